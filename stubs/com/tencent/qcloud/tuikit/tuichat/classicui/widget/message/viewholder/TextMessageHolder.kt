// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: the row of a text
// message (and of a message of a kind the chat doesn't know), a bubble of text.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean

class TextMessageHolder(itemView: View) : MessageContentHolder<TextMessageBean>(itemView) {
    private val textView = TextView(itemView.context).apply {
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        textSize = 15f
        setTextColor(Color.WHITE)
        msgContentFrame.addView(this)
    }

    override fun getVariableLayout(): Int = 0

    override fun layoutVariableViews(msg: TextMessageBean, position: Int) {
        textView.text = msg.text
        textView.background = GradientDrawable().apply {
            cornerRadius = 12 * textView.resources.displayMetrics.density
            setColor(if (msg.isSelf) Color.parseColor("#8573F6") else Color.parseColor("#3A3A3A"))
        }
    }
}
