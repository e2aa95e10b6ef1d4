/*
 * Binds each row of the moment detail list by its layout type. Header rows are delegated to the
 * activity, comment rows get a nested list of local replies, and remote-reply rows get a tinted
 * parent username. Click handlers store the row's holder in activity.currentViewHolder before
 * calling the activity, so the activity knows which row the action is for. Any row that has a
 * tv_comment view then renders its text through an ExpandTextView.
 */
package com.obtara.picapica.moment.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.manager.AccountManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.databinding.ItemCommentBinding
import com.obtara.picapica.moment.databinding.ItemCommentRemoteReplyBinding
import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.widget.ExpandTextView

class CommentItemBinder(private val activity: MomentDetailActivity) : (BindingAdapter.BindingViewHolder) -> Unit{

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.item_moment_detail_header) {
            with(activity) { holder.bindDetailHeader() }
        } else if (holder.itemViewType == R.layout.item_comment) {
            val binding = holder.getBinding<ItemCommentBinding>()
            binding.click = activity.OnClick()
            // The nested reply list is set up again on every bind. Its models come from the row's
            // localReplyList, so a comment row's model must be a CommentModel.
            holder.findView<RecyclerView>(R.id.rv_reply).linear().setup {
                addType<CommentReplyModel>(R.layout.item_comment_local_reply)
                onBind(CommentReplyBinder(activity))
                onClick(R.id.tv_reply_reply) {
                    // This stores the outer comment row, not the nested reply row that was tapped.
                    activity.currentViewHolder = holder
                    activity.dataBinding.bottomInputLayout.requestInputFocus()
                    // If the reply model is missing, focus is still requested, but no hint is set
                    // and no intent is sent.
                    getModelOrNull<CommentReplyModel>()?.let {
                        activity.dataBinding.bottomInputLayout.setTextHint(it.owner?.nickname)
                        activity.viewModel.sendUiIntent(MomentDetailUIIntent.CreateCommentReplyIntent(it.commentId,it.id))
                    }
                }
                onLongClick(R.id.clComment) {
                    activity.currentViewHolder = holder
                    getModel<CommentReplyModel>().let {
                        activity.showDeleteCommentDialog(it.owner?.id, MomentDetailUIIntent.DeleteLocalCommentReplyIntent(it.id))
                    }
                }
            }.models = (holder.model as CommentModel).localReplyList

        } else if (holder.itemViewType == R.layout.item_comment_remote_reply) {
            val binding = holder.getBinding<ItemCommentRemoteReplyBinding>()
            binding.click = activity.OnClick()
            // 回复的是当前用户时，用户名显示为白色
            val isShowWhite = (holder.getModelOrNull<CommentReplyModel>()?.parent?.owner?.id == (AccountManager.getUserId()))
            if (isShowWhite) {
                holder.findView<TextView>(R.id.tv_reply_parent_username).setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white_60))
            } else {
                holder.findView<TextView>(R.id.tv_reply_parent_username)
                    .setTextColor(ResourceUtils.getColor(R.color.color_replay_user))
            }

        }

        // This runs for every view type, and layouts without tv_comment are skipped.
        holder.itemView.findViewById<TextView>(R.id.tv_comment)?.let { view ->
            holder.getModelOrNull<CommentModel>()?.let { model ->
                ExpandTextView(view.context).apply {
                    setMargin(79)
                    onNormalTextLongClick = {
                        //长按 ExpandTextView 的文字
                        activity.onCommentLongClick(holder)
                    }
                    show(view, model.content)
                }
            }

            holder.getModelOrNull<CommentReplyModel>()?.let { model ->
                ExpandTextView(view.context).apply {
                    setMargin(107)
                    onNormalTextLongClick = {
                        activity.onCommentLongClick(holder)
                    }
                    show(view, model.content)
                }
            }

        }

    }
}
