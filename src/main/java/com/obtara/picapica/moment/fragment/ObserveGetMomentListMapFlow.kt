/*
 * Presents a MomentListUIState flow as a flow of moment-list sub-states. Each collect call
 * subscribes to upstream through a new ObserveGetMomentListMapCollector, so every upstream value
 * reaches the downstream collector.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveGetMomentListMapFlow(private val upstream: Flow<MomentListUIState>) :
    Flow<MomentListUIState.GetMomentListState> {
    override suspend fun collect(collector: FlowCollector<MomentListUIState.GetMomentListState>) {
        upstream.collect(ObserveGetMomentListMapCollector(collector))
    }
}
