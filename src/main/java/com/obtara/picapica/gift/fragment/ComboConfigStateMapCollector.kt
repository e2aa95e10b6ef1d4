/*
 * Forwards each gift box UI state's comboConfigState to the wrapped collector, one emission per
 * upstream value, without filtering.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ComboConfigStateMapCollector(private val collector: FlowCollector<GiftBoxUIState.ComboConfigState>):
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.comboConfigState)
    }
}
