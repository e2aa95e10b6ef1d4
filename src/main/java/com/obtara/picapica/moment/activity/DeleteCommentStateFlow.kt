/*
 * Narrows the full MomentDetailUIState stream to its comment-deletion field by wrapping the
 * caller's collector in DeleteCommentStateMapCollector.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentStateFlow(
    private val flow: Flow<MomentDetailUIState>,
) : Flow<MomentDetailUIState.DeleteCommentState> {

    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.DeleteCommentState>) {
        flow.collect(DeleteCommentStateMapCollector(collector))
    }
}
