/*
 * Exposes only the delete-reply part of an upstream detail UI state flow: each collect subscribes
 * upstream through a DeleteCommentReplyCollector that extracts that sub-state.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentReplyFlow(private val unsafeTransformInlined: Flow<MomentDetailUIState>): Flow<MomentDetailUIState.DeleteCommentReplyState> {
    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.DeleteCommentReplyState>) {
        // Forwards on every upstream emission, so an unchanged sub-state is emitted again.
        unsafeTransformInlined.collect(DeleteCommentReplyCollector(collector));
    }
}
