/*
 * Takes each full MomentListUIState, picks out its moment-list sub-state and passes it on; it is
 * the collector that ObserveGetMomentListMapFlow uses.
 */
package com.obtara.picapica.moment.fragment

import com.obtara.picapica.moment.state.MomentListUIState
import kotlinx.coroutines.flow.FlowCollector

class ObserveGetMomentListMapCollector(
    private val downstream: FlowCollector<MomentListUIState.GetMomentListState>
) : FlowCollector<MomentListUIState> {
    override suspend fun emit(value: MomentListUIState) {
        downstream.emit(value.getMomentListState)
    }
}
