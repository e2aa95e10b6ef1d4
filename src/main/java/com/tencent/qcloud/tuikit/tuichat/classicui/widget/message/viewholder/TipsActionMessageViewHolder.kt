/*
 * Shows a tips message as HTML, with an optional HTML action line below it that opens the action's
 * link when tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsActionMessageBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ClickUtils

class TipsActionMessageViewHolder(itemView: View) : MessageBaseHolder<TipsActionMessageBean>(itemView) {
    private var tipsTv: TextView
    private var actionTv: TextView

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_tips_action
    }

    override fun layoutViews(msg: TipsActionMessageBean, position: Int) {
        // Runs the base layout first, then fills this holder's own views.
        super.layoutViews(msg, position)
        TextViewUtil.setHtml(tipsTv, msg.content)

        val action = msg.action
        // The action line shows only when the action and its text are non-null and the text is
        // non-empty.
        val show = !action?.text.isNullOrEmpty()
        if (show) {
            actionTv.show()
            TextViewUtil.setHtml(actionTv, action?.text ?: "")
        } else {
            actionTv.hide()
        }
        // Registered on each bind whether or not the action line is shown; a null action or link
        // reaches openLink as an empty string.
        ClickUtils.onSingleClick(actionTv) {
            PicaPageManager.openLink(msg.action?.link ?: "")
        }
    }

    init {
        tipsTv = itemView.findViewById(R.id.tipsTv)
        actionTv = itemView.findViewById(R.id.actionTv)
    }
}
