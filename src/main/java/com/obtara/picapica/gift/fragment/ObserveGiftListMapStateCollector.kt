/*
 * Reduces each full GiftBoxUIState to its fetchTabListState and forwards it, once for each
 * upstream value.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListMapStateCollector(
    private val collector: FlowCollector<GiftBoxUIState.FetchTabListState>
) : FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        // No deduplication happens here, so an unchanged tab-list state is emitted again.
        collector.emit(value.fetchTabListState)
    }
}
