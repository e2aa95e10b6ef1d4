/*
 * Forwards clicks to the lambda. updateDrawState skips the super call, which is what would apply
 * the link colour and underline.
 */
package com.obtara.picapica.chatroom.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span that keeps the text's own colour and draws no underline. */
class NoUnderlineClickableSpan(private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
