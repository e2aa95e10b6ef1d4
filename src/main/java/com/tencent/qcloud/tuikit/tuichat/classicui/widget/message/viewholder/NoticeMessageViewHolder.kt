/*
 * Shows a notice message as HTML in one text view, using reContent when the current user sent it
 * and content otherwise.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.NoticeMessageBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.utils.TextViewUtil
import kotlin.text.toLongOrNull

class NoticeMessageViewHolder(itemView: View) : MessageBaseHolder<NoticeMessageBean>(itemView) {
    private val noticeTv: TextView = itemView.findViewById(R.id.noticeTv)

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_notice
    }

    override fun layoutViews(msg: NoticeMessageBean, position: Int) {
        // A sender id that is not a number becomes 0L before the isMe check; unlike the
        // tips-action holder, this override does not call super.layoutViews.
        val str = if (AccountManager.isMe(msg.sender.toLongOrNull() ?: 0L)) {
            msg.reContent
        } else {
            msg.content
        }
        TextViewUtil.setHtml(noticeTv, str)
    }
}
