/*
 * Wraps a tab-list state flow so that its collectors receive only SUCCEED states.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListFilterFlow(
    private val flow: Flow<GiftBoxUIState.FetchTabListState>
) : Flow<GiftBoxUIState.FetchTabListState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.FetchTabListState>) {
        // Each collect call wraps its own collector, so no filter state is shared between
        // collectors.
        flow.collect(ObserveGiftListFilterCollector(collector))
    }
}
