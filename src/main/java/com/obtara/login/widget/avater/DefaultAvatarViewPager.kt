/*
 * Wraps a ViewPager2 inflated from register_vp_layout; taps on the cover views at its sides become
 * animated fake drags. bind fills the adapter, creating one if none is set, and jumps without
 * animation to a page near the middle of the looped range. getCurrentPosition maps the current
 * page back to a list index. Transformers are collected in one CompositePageTransformer that init
 * sets once, so ones added later still apply. Only one slide runs at a time: scroller stays
 * non-null until its animation ends.
 */
package com.obtara.login.widget.avater

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.obtara.login.R

/**
 * The preset-avatar chooser of the profile page: a pager of round avatars with its neighbours
 * showing at the sides. The centred one is the chosen one ([getCurrentPosition]); tapping a side
 * one slides it to the centre over [setSlowScrollDuration]'s time.
 */
class DefaultAvatarViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager: ViewPager2
    private val transformers = CompositePageTransformer()
    /**
     * Milliseconds.
     */
    private var slowScrollDuration = 300L
    private var resetIndex = 0
    private var scroller: ValueAnimator? = null

    var adapter: DefaultAvatarAdapter? = null
        set(value) {
            field = value
            pager.adapter = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.register_vp_layout, this, true)
        pager = findViewById(R.id.view_pager2)
        // Keeps two pages on each side laid out, so the neighbours can be drawn.
        pager.offscreenPageLimit = 2
        pager.setPageTransformer(transformers)
        (pager.getChildAt(0) as RecyclerView).clipChildren = false
        // The left cover goes back one page and the right cover forward one.
        findViewById<View>(R.id.leftCoverView).setOnClickListener { slideBy(-1) }
        findViewById<View>(R.id.rightCoverView).setOnClickListener { slideBy(1) }
    }

    fun setSlowScrollDuration(duration: Int) {
        slowScrollDuration = duration.toLong()
    }

    fun addPageTransformer(transformer: ViewPager2.PageTransformer) {
        transformers.addTransformer(transformer)
    }

    /** The avatar centred when [bind] is next called. */
    fun setResetIndex(index: Int) {
        resetIndex = index
    }

    /** Shows [urls] with the avatar of the reset index in the centre. */
    fun bind(urls: List<String>) {
        // Assigning through the property also hands the new adapter to the pager.
        val adapter = adapter ?: DefaultAvatarAdapter().also { adapter = it }
        adapter.setData(urls)
        if (urls.isEmpty()) return
        // Divides before it multiplies. With 5 URLs, 1000 / 2 * 5 = 2500, a page that shows avatar
        // 0. A resetIndex of 3, clamped to 0..4, gives page 2503.
        val middle = DefaultAvatarAdapter.LOOPS / 2 * urls.size
        pager.setCurrentItem(middle + resetIndex.coerceIn(0, urls.size - 1), false)
    }

    /** The index (into the bound list) of the centred avatar. */
    fun getCurrentPosition(): Int {
        val count = adapter?.realCount() ?: 0
        // Page 2503 with 5 avatars gives index 3.
        return if (count == 0) 0 else pager.currentItem % count
    }

    /** Slides [pages] pages on (negative: back) with a drag of [setSlowScrollDuration]'s length. */
    private fun slideBy(pages: Int) {
        // Ignores the tap while a slide runs, when there are no pages, or when the pager will not
        // start a fake drag.
        if (scroller != null || (adapter?.itemCount ?: 0) == 0 || !pager.beginFakeDrag()) return
        // A negative drag moves forward, so pages 1 drags by minus one full pager width.
        val distance = -pages * pager.width.toFloat()
        var dragged = 0f
        scroller = ValueAnimator.ofFloat(0f, distance).apply {
            duration = slowScrollDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // fakeDragBy takes increments, so each frame passes only the change since the
                // previous frame.
                pager.fakeDragBy(value - dragged)
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Ending the drag lets the pager settle on a page, and clearing scroller
                    // allows the next slide.
                    pager.endFakeDrag()
                    scroller = null
                }
            })
            start()
        }
    }
}
