/*
 * Passes the deleteCommentState field of every full UI state to the wrapped collector. Repeated
 * values are passed on, not filtered.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentStateMapCollector(
    private val unsafeFlow: FlowCollector<MomentDetailUIState.DeleteCommentState>,
) : FlowCollector<MomentDetailUIState> {
    override suspend fun emit(value: MomentDetailUIState) {
        unsafeFlow.emit(value.deleteCommentState)
    }
}
