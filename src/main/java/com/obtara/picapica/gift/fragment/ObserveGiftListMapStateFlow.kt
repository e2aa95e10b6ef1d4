/*
 * Exposes the tab-list part of a GiftBoxUIState flow by passing each UI state through
 * ObserveGiftListMapStateCollector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListMapStateFlow(
    private val flow: Flow<GiftBoxUIState>
) : Flow<GiftBoxUIState.FetchTabListState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.FetchTabListState>) {
        // Upstream collection runs inside this call, so it suspends until the upstream flow
        // completes or is cancelled.
        flow.collect(ObserveGiftListMapStateCollector(collector))
    }
}
