/*
 * Applies a successful top-level comment deletion to the moment detail screen. The activity
 * removes the row at deletePosition, and an event is sent for the moment. The count label is then
 * updated, and the footer is rebuilt to match whether any comments remain. INIT, LOADING and
 * FAILED do nothing.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.utils.bindingAdapter
import com.obtara.base.bean.CommonListFooter
import com.obtara.common.event.sendEvent
import com.obtara.common.tips.toast
import com.obtara.picapica.moment.bean.EmptyComment
import com.obtara.picapica.moment.databinding.ActivityMomentDetailBinding
import com.obtara.picapica.moment.event.DeleteCommentSuccessEvent
import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCommentStateCollector(private val activity: MomentDetailActivity) :
    FlowCollector<MomentDetailUIState.DeleteCommentState> {
    override suspend fun emit(state: MomentDetailUIState.DeleteCommentState) {
        when (state) {
            is MomentDetailUIState.DeleteCommentState.INIT, is MomentDetailUIState.DeleteCommentState.LOADING -> {}
            is MomentDetailUIState.DeleteCommentState.SUCCEED -> {
                toast("删除成功~")

                activity.deleteComment(state.deletePosition)

                DeleteCommentSuccessEvent(activity.momentId).sendEvent()

                // The label shows whatever minusCommentCount returns, so the header and the moment
                // item view show the same number.
                val commentCount = activity.momentItemView?.minusCommentCount()
                activity.tvCommentCount?.text = "评论列表($commentCount)"

                // Clearing only when a footer exists and then adding one leaves exactly one footer
                // after each deletion.
                if ((activity.dataBinding as ActivityMomentDetailBinding).recyclerView.bindingAdapter.footerCount > 0) {
                    (activity.dataBinding as ActivityMomentDetailBinding).recyclerView.bindingAdapter.clearFooter()
                }

                (activity.dataBinding as ActivityMomentDetailBinding).recyclerView.bindingAdapter.apply {
                    // The check runs after deleteComment. So deleting the last comment, going from
                    // 1 row to 0, shows EmptyComment in place of the list footer.
                    if (mutable.isEmpty()) {
                        addFooter(EmptyComment())
                    } else {
                        addFooter(CommonListFooter())
                    }
                }
            }
            is MomentDetailUIState.DeleteCommentState.FAILED -> {}
        }
    }
}
