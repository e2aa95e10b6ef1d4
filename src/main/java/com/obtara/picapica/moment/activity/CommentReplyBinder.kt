/*
 * Binds a reply row: it reuses or creates the row's ItemCommentLocalReplyBinding, attaches the
 * activity's click handler, renders the reply content through ExpandTextView, and colours the
 * parent username by whether the replied-to user is the current account.
 */
package com.obtara.picapica.moment.activity

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.obtara.base.manager.AccountManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.databinding.ItemCommentLocalReplyBinding
import com.obtara.widget.ExpandTextView

class CommentReplyBinder(private val activity: MomentDetailActivity) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // A cached binding is reused; otherwise the generated static bind(View) is called by
        // reflection once and stored on the holder for later binds.
        val binding = (holder.viewBinding ?: ItemCommentLocalReplyBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, holder.itemView)
            .let { it as ItemCommentLocalReplyBinding }
            .also { holder.viewBinding = it }) as ItemCommentLocalReplyBinding
        binding.click = activity.OnClick()
        val tvComment = holder.findView<TextView>(R.id.tv_comment)
        (holder._data as? CommentReplyModel)?.let {
            val expandTextView = ExpandTextView(tvComment.context).apply {
                setMargin(107)
                // Long presses on the plain text go to the same handler as row long clicks.
                onNormalTextLongClick = {
                    activity.onCommentLongClick(holder)
                }
            }
            expandTextView.show(tvComment, it.content)
        }

        // A missing parent or owner gives null, which matches only when getUserId() is also null.
        val parentIsSelf = (holder._data as? CommentReplyModel)?.parent?.owner?.id == AccountManager.getUserId()
        if(parentIsSelf){
            holder.findView<TextView>(R.id.tv_reply_parent_username).setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white_60))
        }else{
            holder.findView<TextView>(R.id.tv_reply_parent_username).setTextColor(ResourceUtils.getColor(R.color.color_replay_user))
        }


    }
}
