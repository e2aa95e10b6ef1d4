/*
 * CoordinatorLayout that enlarges a header view when the user pulls down while that view sits at
 * the top of the screen, then animates it back on release. dispatchTouchEvent looks at every event
 * before normal dispatch. On a move it turns the pull distance into a zoom amount; on an up it
 * starts replyImage, which animates the zoom back to zero. setZoom grows the zoom view's width and
 * height by the same ratio, shifts it left by half the extra width to keep it centred, and fires
 * onViewScale or onViewReset. setZoomView must be called before any touch arrives.
 */
package com.obtara.picapica.me.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.obtara.common.utils.ScreenUtils

class ScaleCoordinatorLayout : CoordinatorLayout {
    /**
     * Fraction of finger travel that turns into extra width; for example, a 100 px pull adds 60
     * px.
     */
    private val mScrollRate = 0.6f
    private val mReplyRate = 0.3f//最大拉伸距离/回弹时间（值越小回弹越快）
    private var mZoomView: View? = null

    /**
     * Touch Y where the current pull started. It is re-read from ev.y on each move until a zoom
     * begins.
     */
    private var firstPosition = 0f
    /**
     * Base size captured from the first non-zero measurement. Every scale ratio is computed
     * against it.
     */
    private var mZoomViewWidth = 0
    private var mZoomViewHeight = 0
    private var isScrollDown = false
    private var isScrolling = false

    var onViewScale: () -> Unit = {}
    var onViewReset: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setZoomView(mZoomView: View?) {
        this.mZoomView = mZoomView
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val intArray = IntArray(2)
        mZoomView!!.getLocationOnScreen(intArray)
        val y = intArray[1]
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)

        // The size is captured on the first touch after measurement. While it stays zero, setZoom
        // does nothing.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            mZoomViewWidth = mZoomView!!.measuredWidth
            mZoomViewHeight = mZoomView!!.measuredHeight
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // Pulls are handled only while the zoom view's top is at screen y 0 or exactly at
                // the status bar height.
                if (y == 0 || y - statusBarHeight == 0) {
                    isScrollDown = false
                    //解决图片跳到第一个Y的问题
                    if (!isScrolling) {
                        // If this layout is itself scrolled, the event passes through unchanged
                        // and no pull starts.
                        if (scrollY != 0) {
                            return super.dispatchTouchEvent(ev)
                        } else {
                            firstPosition = ev.y
                        }
                    }
                    // For example, firstPosition 300 and ev.y 400 give a delta of 60.
                    val delta = ((ev.y - firstPosition) * mScrollRate).toInt()
                    // An upward drag marks scroll-down, so the next ACTION_UP skips the reset
                    // animation unless a zoom is in progress.
                    if (delta < 0) {
                        isScrollDown = true
                    } else {
                        isScrolling = true
                        setZoom(delta.toFloat())
                    }
                }
            }
            // A reset runs unless the gesture was only an upward drag with no zoom in progress.
            MotionEvent.ACTION_UP -> if (!isScrollDown || isScrolling) {
                isScrolling = false
                replyImage()
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun replyImage() {
        // Extra width currently applied; animating from this value down to 0 shrinks the view
        // back.
        val dis = (mZoomView!!.measuredWidth - mZoomViewWidth).toFloat()
        // For example, 200 px of extra width gives a 60 ms animation.
        val duration = (dis * mReplyRate).toLong()
        val anim = ValueAnimator.ofFloat(dis, 0.0f).setDuration(duration)
        anim.addUpdateListener { animation -> setZoom(animation.animatedValue as Float) }
        anim.start()
    }


    private fun setZoom(zoom: Float) {
        // No change is made until a base size has been captured.
        if (mZoomViewWidth > 0 && mZoomViewHeight > 0) {
            if (zoom > 0) {
                onViewScale.invoke()
            } else if (zoom == 0f) {
                onViewReset.invoke()
            }

            val params = mZoomView!!.layoutParams as ViewGroup.MarginLayoutParams
            val width = mZoomViewWidth
            // For example, a 1000×500 base with a zoom of 60 gives a scale of 1.06, a size of
            // 1060×530 and a left margin of -30.
            val scale = (width + zoom) / width
            params.width = (width * scale).toInt()
            params.height = (mZoomViewHeight * scale).toInt()
            //设置图片缩放居中
            params.setMargins(-(params.width - mZoomViewWidth) / 2, 0, 0, 0)
            mZoomView!!.layoutParams = params
        }
    }
}
