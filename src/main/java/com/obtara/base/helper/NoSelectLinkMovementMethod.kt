/*
 * Replaces LinkMovementMethod's handling of down and up touches: it finds the ClickableSpan under
 * the finger itself and clears the selection instead of setting one.
 */
package com.obtara.base.helper

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Opens a tapped link like LinkMovementMethod, but never highlights it: the text keeps no
 * selection. A touch outside every link is not consumed, so it reaches the views around the text.
 */
object NoSelectLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val layout = widget.layout ?: return false
        // Converts the touch point to text-layout coordinates by subtracting the padding and
        // adding the scroll; for example, x 120 with 16 of left padding and no scroll gives 104.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        Selection.removeSelection(buffer)
        if (link == null) {
            return false
        }
        // Down only claims the gesture; the link under the finger when it lifts is the one that
        // fires.
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget)
        }
        return true
    }
}
