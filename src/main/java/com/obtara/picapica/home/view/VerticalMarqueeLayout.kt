/*
 * A ViewAnimator that shows one child at a time and moves to the next with vertical animations on
 * a timer. setMarqueeList replaces the children and the interval, startTimer posts a runnable that
 * reposts itself, and stopTimer removes it; curIndex tracks the shown child for onShowLast.
 */
package com.obtara.picapica.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import com.obtara.picapica.home.R
import kotlin.math.max

class VerticalMarqueeLayout : ViewAnimator {

    companion object {
        private const val DEFAULT_TIMER = 4000L
    }

    internal var curIndex = 0
    var onShowLast: ((Int, Int) -> Unit)? = null

    private var started = false
    internal var delayTime = DEFAULT_TIMER
    internal val views = mutableListOf<View>()

    /**
     * Lazy so the runnable can repost itself; with 3 views, curIndex runs 0, 1, 2, 0.
     */
    internal val marqueeRunnable: Runnable by lazy {
        Runnable {
            if (views.size > 1) {
                curIndex = (curIndex + 1) % views.size
                onShowLast?.invoke(curIndex, views.size)
                showNext()
            }
            postDelayed(marqueeRunnable, delayTime)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.vertical_marquee_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.vertical_marquee_out)
    }

    fun setMarqueeList(initViews: List<View>, delayTime: Long = DEFAULT_TIMER) {
        curIndex = 0
        views.clear()
        views.addAll(initViews)
        removeAllViews()
        // Kept at 100 ms or more, so 50 becomes 100; ViewAnimator's removeAllViews shows the first
        // child again, which matches curIndex 0.
        this.delayTime = max(100L, delayTime)
        initViews.forEach {
            addView(it)
        }
    }

    fun startTimer() {
        // A list with fewer than two views never starts the timer, so a later list needs another
        // call.
        if (!started && views.size > 1) {
            postDelayed(marqueeRunnable, delayTime)
            started = true
        }
    }

    fun stopTimer() {
        removeCallbacks(marqueeRunnable)
        started = false
    }

}
