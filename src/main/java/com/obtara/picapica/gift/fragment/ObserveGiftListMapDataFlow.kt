/*
 * Turns a tab-list state flow into a flow of the TabListBean for the fragment's current page,
 * which is null when that page has no entry.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListMapDataFlow(
    private val flow: Flow<GiftBoxUIState.FetchTabListState>,
    private val fragment: GiftBoxListFragment
) : Flow<TabListBean?> {
    override suspend fun collect(collector: FlowCollector<TabListBean?>) {
        // Upstream must emit only SUCCEED states, for example by passing through
        // ObserveGiftListFilterFlow first, because the collector casts every value.
        flow.collect(ObserveGiftListMapDataCollector(collector, fragment))
    }
}
