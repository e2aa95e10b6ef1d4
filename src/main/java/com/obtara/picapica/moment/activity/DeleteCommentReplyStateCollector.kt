/*
 * Applies a successful reply deletion. After a toast, the activity removes the reply either from
 * its local-only additions or by list position, and deletePosition chooses which. All other states
 * do nothing.
 */
package com.obtara.picapica.moment.activity

import com.obtara.common.tips.toast
import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCommentReplyStateCollector(private val activity: MomentDetailActivity) :
    FlowCollector<MomentDetailUIState.DeleteCommentReplyState> {
    override suspend fun emit(state: MomentDetailUIState.DeleteCommentReplyState) {
        when (state) {
            is MomentDetailUIState.DeleteCommentReplyState.INIT, is MomentDetailUIState.DeleteCommentReplyState.LOADING -> {}
            is MomentDetailUIState.DeleteCommentReplyState.SUCCEED -> {
                toast("删除成功~")

                // -1 marks a reply that only exists locally
                if (state.deletePosition == -1) {
                    activity.deleteLocalCommentReply(state.commentReplyId)
                    // Returning here skips the positional removal, so a local-only reply is
                    // removed once, by id alone.
                    return
                }

                // Every deletePosition other than -1 reaches this call, along with the reply id.
                activity.deleteRemoteCommentReply(state.commentReplyId, state.deletePosition)
            }
            is MomentDetailUIState.DeleteCommentReplyState.FAILED -> {}
        }
    }
}
