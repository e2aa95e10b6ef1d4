/*
 * Forwards each gift box UI state's balanceState to the wrapped collector, one emission per
 * upstream value.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class BalanceStateMapCollector(private val collector: FlowCollector<GiftBoxUIState.BalanceState>):
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.balanceState)
    }
}
