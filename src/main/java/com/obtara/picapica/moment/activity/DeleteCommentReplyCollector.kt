/*
 * Narrows each full detail UI state to its deleteCommentReplyState and hands that to the wrapped
 * collector.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentReplyCollector<T>(private val collector: FlowCollector<MomentDetailUIState.DeleteCommentReplyState>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a MomentDetailUIState throws
        // ClassCastException.
        var result = (value as MomentDetailUIState).deleteCommentReplyState
        collector.emit(result)
    }


}
