/*
 * Gives a view of the UI state flow that yields only its comment list states, by collecting the
 * upstream through GetMomentCommentListStateMapCollector. It is cold and forwards every value, so
 * consumers must drop repeats themselves.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the comment list states of the upstream UI states.
class GetMomentCommentListStateFlow(
    private val upstream: Flow<MomentDetailUIState>
) : Flow<MomentDetailUIState.GetMomentCommentListState> {
    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.GetMomentCommentListState>) {
        // Every collect call collects the upstream again and forwards only each comment list
        // state.
        upstream.collect(GetMomentCommentListStateMapCollector(collector))
    }
}
