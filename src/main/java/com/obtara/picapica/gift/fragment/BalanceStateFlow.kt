/*
 * Turns a flow of gift box UI states into a flow of their balance states by wrapping the
 * downstream collector in BalanceStateMapCollector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceStateFlow(private val upstream: Flow<GiftBoxUIState>):
    Flow<GiftBoxUIState.BalanceState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.BalanceState>) {
        upstream.collect(BalanceStateMapCollector(collector))
    }
}
