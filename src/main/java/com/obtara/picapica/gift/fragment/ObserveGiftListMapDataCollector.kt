package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListMapDataCollector(
    private val collector: FlowCollector<TabListBean?>,
    private val fragment: GiftBoxListFragment
) : FlowCollector<GiftBoxUIState.FetchTabListState> {
    override suspend fun emit(value: GiftBoxUIState.FetchTabListState) {
        // Throws ClassCastException on any non-SUCCEED state, so upstream must filter first.
        // currentPageId is read at each emission, and a missing page emits null.
        val fetchGiftListState = value as GiftBoxUIState.FetchTabListState.SUCCEED
        // Looks up the tab list of the fragment's current page in the loaded page map
        collector.emit(fetchGiftListState.data.first[fragment.currentPageId])
    }
}
