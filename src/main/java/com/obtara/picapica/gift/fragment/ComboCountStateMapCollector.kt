/*
 * Forwards each gift box UI state's comboCountState to the wrapped collector, one emission per
 * upstream value, without filtering.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ComboCountStateMapCollector(private val collector: FlowCollector<GiftBoxUIState.ComboCountState>):
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.comboCountState)
    }
}
