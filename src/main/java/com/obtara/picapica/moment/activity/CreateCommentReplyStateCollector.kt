/*
 * Handles the reply-creation part of the moment detail screen's state. Only SUCCEED has an effect:
 * it shows a toast and passes the new reply to the activity. INIT, LOADING and FAILED do nothing.
 */
package com.obtara.picapica.moment.activity

import com.obtara.common.tips.toast
import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateCommentReplyStateCollector(private val activity: MomentDetailActivity) :
    FlowCollector<MomentDetailUIState.CreateCommentReplyState> {
    override suspend fun emit(state: MomentDetailUIState.CreateCommentReplyState) {
        when (state) {
            is MomentDetailUIState.CreateCommentReplyState.INIT, is MomentDetailUIState.CreateCommentReplyState.LOADING -> {}
            is MomentDetailUIState.CreateCommentReplyState.SUCCEED -> {
                toast("评论成功~")
                // The reply list change is made by the activity's addLocalCommentReply; this
                // collector only hands over state.data.
                activity.addLocalCommentReply(state.data)
            }
            is MomentDetailUIState.CreateCommentReplyState.FAILED -> {}
        }
    }
}
