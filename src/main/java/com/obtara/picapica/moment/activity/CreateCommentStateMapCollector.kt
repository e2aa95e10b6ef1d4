/*
 * Passes the createCommentState field of every full UI state to the wrapped collector. Repeated
 * values are passed on, not filtered.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

class CreateCommentStateMapCollector(
    private val unsafeFlow: FlowCollector<MomentDetailUIState.CreateCommentState>,
) : FlowCollector<MomentDetailUIState> {
    override suspend fun emit(value: MomentDetailUIState) {
        unsafeFlow.emit(value.createCommentState)
    }
}
