/*
 * Appends spanned pieces to one SpannableStringBuilder; doIt returns that same builder, not a
 * copy, so later appends change what it returned.
 */
package com.obtara.common.span

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds a SpannableStringBuilder piece by piece; doIt() returns the result.
 */
class XSpan {
    private val builder = SpannableStringBuilder()

    /**
     * Appends text drawn by an XDrawableSpan (a rounded box behind the text), set up by action.
     * Empty or null text appends nothing.
     */
    fun drawable(text: CharSequence?, action: XDrawableSpan.() -> Unit): XSpan {
        if (text.isNullOrEmpty()) {
            return this
        }
        val span = XDrawableSpan()
        span.action()
        val start = builder.length
        builder.append(text)
        // EXCLUSIVE_EXCLUSIVE keeps later appended text outside this span, so each drawable piece
        // covers only its own characters.
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun doIt(): SpannableStringBuilder = builder
}
