/*
 * Adapts a comment list state collector so that it receives whole UI states, letting the flow
 * above collect the upstream with it; it keeps no state.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

// Passes the comment list state of each UI state downstream.
class GetMomentCommentListStateMapCollector(
    private val downstream: FlowCollector<MomentDetailUIState.GetMomentCommentListState>
) : FlowCollector<MomentDetailUIState> {
    override suspend fun emit(value: MomentDetailUIState) {
        // Each UI state yields one emission, even when the comment list state is unchanged.
        downstream.emit(value.getMomentCommentListState)
    }
}
