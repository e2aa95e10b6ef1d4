/*
 * Narrows the full MomentDetailUIState stream to its comment-creation field by wrapping the
 * caller's collector in CreateCommentStateMapCollector.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateCommentStateFlow(
    private val flow: Flow<MomentDetailUIState>,
) : Flow<MomentDetailUIState.CreateCommentState> {

    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.CreateCommentState>) {
        flow.collect(CreateCommentStateMapCollector(collector))
    }
}
