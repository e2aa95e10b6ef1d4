/*
 * Narrows the full MomentDetailUIState stream to its reply-creation field by wrapping the caller's
 * collector in CreateCommentReplyStateMapCollector.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateCommentReplyStateFlow(
    private val flow: Flow<MomentDetailUIState>,
) : Flow<MomentDetailUIState.CreateCommentReplyState> {

    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.CreateCommentReplyState>) {
        // Nothing runs until collect is called, and each collect starts a new collection of the
        // source flow.
        flow.collect(CreateCommentReplyStateMapCollector(collector))
    }
}
