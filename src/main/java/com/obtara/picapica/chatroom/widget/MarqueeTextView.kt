/*
 * Scrolls its single line with a linear Scroller that the view owns. startScroll posts start after
 * the first delay. scrollOnce measures how far the text overflows and starts one scroll, then
 * posts end for when the scroll finishes, and end restarts or resets it. The paused flag is shared
 * by all three, so a runnable that fires after resetScroll does nothing.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import com.obtara.picapica.chatroom.R

/**
 * A one-line text that scrolls from right to left once its text is wider than the view: after
 * scroll_first_delay ms, at one width per scroll_interval ms; with scroll_mode 0 it starts over
 * when done, with 1 it stops (and, with fill_after_scroll, stays at the end).
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val scroller = Scroller(context, android.view.animation.LinearInterpolator())
    private var interval = 10000
    private var firstDelay = 1000
    private var mode = MODE_FOREVER
    private var fillAfter = true
    private var paused = true
    private val start = Runnable { scrollOnce() }
    private val end = Runnable {
        if (paused) return@Runnable
        if (mode == MODE_FOREVER) {
            scrollTo(0, 0)
            scrollOnce()
        } else if (!fillAfter) {
            scrollTo(0, 0)
        }
    }

    init {
        setSingleLine()
        context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView).apply {
            interval = getInt(R.styleable.MarqueeTextView_scroll_interval, interval)
            firstDelay = getInt(R.styleable.MarqueeTextView_scroll_first_delay, firstDelay)
            mode = getInt(R.styleable.MarqueeTextView_scroll_mode, mode)
            fillAfter = getBoolean(R.styleable.MarqueeTextView_fill_after_scroll, fillAfter)
            recycle()
        }
        // The TextView drives scrollX from this Scroller, so startScroll plus invalidate is enough
        // to animate.
        setScroller(scroller)
    }

    fun startScroll() {
        paused = false
        // Removing a pending start first keeps repeated calls from stacking scrolls.
        removeCallbacks(start)
        postDelayed(start, firstDelay.toLong())
    }

    fun resetScroll() {
        paused = true
        removeCallbacks(start)
        removeCallbacks(end)
        scroller.abortAnimation()
        scrollTo(0, 0)
    }

    private fun scrollOnce() {
        if (paused) return
        val textWidth = paint.measureText(text.toString()).toInt()
        // This is the overflow beyond the content box. For example, 600px of text in a 300px view
        // with 20px padding on each side gives 340.
        val distance = textWidth - (width - paddingLeft - paddingRight)
        if (distance <= 0) return
        // Speed is one full view width per interval: distance 340, width 300 and interval 10000
        // give 11333 ms. Long math keeps interval times distance from overflowing.
        val duration = if (width > 0) (interval.toLong() * distance / width).toInt() else interval
        scroller.startScroll(0, 0, distance, 0, duration)
        invalidate()
        postDelayed(end, duration.toLong())
    }

    override fun onDetachedFromWindow() {
        resetScroll()
        super.onDetachedFromWindow()
    }

    companion object {
        const val MODE_FOREVER = 0
        const val MODE_ONCE = 1
    }
}
