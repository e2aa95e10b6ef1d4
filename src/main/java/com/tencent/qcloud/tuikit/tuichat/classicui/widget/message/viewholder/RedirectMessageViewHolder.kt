/*
 * Binds a redirect message card with an icon, HTML text chosen by whether the current user sent
 * the message, and an optional link line that opens the action's link through PicaPageManager.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedirectMessageBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.common.utils.ClickUtils
import kotlin.text.toLongOrNull

class RedirectMessageViewHolder(itemView: View) : MessageContentHolder<RedirectMessageBean>(itemView) {
    private var iconIv: ImageView
    private var contentTv: TextView
    private var linkTv: TextView

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_redirect
    }

    override fun layoutVariableViews(msg: RedirectMessageBean, position: Int) {
        iconIv.load(msg.image)
        val sender = msg.sender.toLongOrNull()
        val str = if (AccountManager.isMe(sender ?: 0L)) {
            msg.reContent
        } else {
            msg.content
        }
        TextViewUtil.setHtml(contentTv, str)

        // Held in a local val so the click lambda below can use action.link as non-null.
        val action = msg.action
        // Both branches set visibility, so a recycled holder does not keep the link line from an
        // earlier message.
        if (action == null) {
            linkTv.hide()
        } else {
            linkTv.show()
            linkTv.text = msg.action?.text
            ClickUtils.onSingleClick(linkTv) {
                PicaPageManager.openLink(action.link)
            }
        }
    }

    /**
     * Assigns the views declared above without initializers; layoutVariableViews relies on these
     * lookups.
     */
    init {
        iconIv = itemView.findViewById(R.id.iconIv)
        contentTv = itemView.findViewById(R.id.contentTv)
        linkTv = itemView.findViewById(R.id.linkTv)
    }
}
