/*
 * Shows a gift message as HTML text next to the gift's icon. The text is reContent when the
 * current user sent the message and content otherwise, so sender and receiver read different
 * wording.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.glide.load

class GiftMessageViewHolder(itemView: View) : MessageContentHolder<GiftMessageBean>(itemView) {

    private val contentTv = itemView.findViewById<TextView>(R.id.contentTv)

    private val giftIv = itemView.findViewById<ImageView>(R.id.giftIv)

    override fun getVariableLayout(): Int = R.layout.custom_message_gift

    override fun layoutVariableViews(msg: GiftMessageBean, position: Int) {
        // A sender id that does not parse as a number becomes 0L, which is then checked like any
        // other id.
        val content = if (AccountManager.isMe(msg.sender.toLongOrNull() ?: 0L)) {
            msg.reContent
        } else {
            msg.content
        }
        TextViewUtil.setHtml(contentTv, content)
        // gift is nullable, so a message without a gift passes a null icon to load.
        giftIv.load(msg.gift?.icon)
    }

}
