/*
 * Applies a successful top-level comment creation to the moment detail screen. SUCCEED puts the
 * new comment at index 0 and scrolls there, then rebuilds the footer and updates the count label.
 * It then sends an event carrying the moment id. INIT, LOADING and FAILED do nothing.
 */
package com.obtara.picapica.moment.activity

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.obtara.base.bean.CommonListFooter
import com.obtara.common.event.sendEvent
import com.obtara.common.tips.toast
import com.obtara.picapica.moment.databinding.ActivityMomentDetailBinding
import com.obtara.picapica.moment.event.CreateCommentSuccessEvent
import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.FlowCollector

internal class CreateCommentStateCollector(private val activity: MomentDetailActivity) :
    FlowCollector<MomentDetailUIState.CreateCommentState> {
    override suspend fun emit(state: MomentDetailUIState.CreateCommentState) {
        when (state) {
            is MomentDetailUIState.CreateCommentState.INIT, is MomentDetailUIState.CreateCommentState.LOADING -> {}
            is MomentDetailUIState.CreateCommentState.SUCCEED -> {
                toast("评论成功~")
                (activity.dataBinding as ActivityMomentDetailBinding).page.showContent()
                (activity.dataBinding as ActivityMomentDetailBinding).recyclerView.addModels(
                    listOf(
                        state.data
                    ),
                    index = 0
                )
                (activity.dataBinding as ActivityMomentDetailBinding).recyclerView.scrollToPosition(
                    0
                )
                (activity.dataBinding as ActivityMomentDetailBinding).recyclerView.bindingAdapter.apply {
                    // Clearing first and then adding one CommonListFooter leaves a single footer.
                    // It also replaces an EmptyComment footer that DeleteCommentStateCollector
                    // adds once the last comment is gone.
                    clearFooter()
                    addFooter(CommonListFooter())
                }

                // The label shows whatever plusCommentCount returns, so the header and the moment
                // item view show the same number.
                val commentCount = activity.momentItemView?.plusCommentCount()
                activity.tvCommentCount?.text = "评论列表($commentCount)"

                // The event is sent after the list and count here are updated, and it carries the
                // momentId so receivers can tell which moment gained a comment.
                CreateCommentSuccessEvent(activity.momentId).sendEvent()
            }
            is MomentDetailUIState.CreateCommentState.FAILED -> {}
        }
    }
}
