/*
 * Presents a MomentListUIState flow as a flow of banner-list sub-states. Each collect call
 * subscribes to upstream through a new ObserveGetBannerMapCollector, so every upstream value is
 * forwarded.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveGetBannerMapFlow(private val upstream: Flow<MomentListUIState>) :
    Flow<MomentListUIState.GetMomentBannerListState> {
    override suspend fun collect(collector: FlowCollector<MomentListUIState.GetMomentBannerListState>) {
        upstream.collect(ObserveGetBannerMapCollector(collector))
    }
}
