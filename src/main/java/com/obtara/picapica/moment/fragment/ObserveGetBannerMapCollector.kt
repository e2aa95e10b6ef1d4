/*
 * Takes each full MomentListUIState, picks out its banner-list sub-state and passes it on; it is
 * the collector that ObserveGetBannerMapFlow uses.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import kotlinx.coroutines.flow.FlowCollector

class ObserveGetBannerMapCollector(
    private val downstream: FlowCollector<MomentListUIState.GetMomentBannerListState>
) : FlowCollector<MomentListUIState> {
    override suspend fun emit(value: MomentListUIState) {
        downstream.emit(value.getMomentBannerListState)
    }
}
