/*
 * Adapts a detail state collector so that it receives whole UI states, which lets
 * GetMomentDetailStateFlow collect its upstream; it keeps no state.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

// Passes the detail state of each UI state downstream.
class GetMomentDetailStateMapCollector(
    private val downstream: FlowCollector<MomentDetailUIState.GetMomentDetailState>
) : FlowCollector<MomentDetailUIState> {
    override suspend fun emit(value: MomentDetailUIState) {
        // Every upstream value gives exactly one downstream emission; repeated states are not
        // filtered out.
        downstream.emit(value.getMomentDetailState)
    }
}
