/*
 * Draws a two-arc spinner that turns counter-clockwise. The animator is built and started when the
 * view is constructed, and it rotates the whole view from 0 to -360 degrees once per second,
 * without end. The arc bounds and the sweep-gradient shaders depend on the size, so they are
 * rebuilt in onSizeChanged, and onDraw only strokes the two arcs. Detaching cancels the animator
 * and drops it. Because it is created only at construction, the view stays still if it is attached
 * again.
 */
package com.obtara.base.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obtara.base.R
import com.obtara.common.ext.getDp
import com.obtara.common.utils.ResourceUtils

class CommonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The "rotation" property name is resolved by reflection to View.setRotation, so the spin
     * affects the whole view, including anything drawn under it.
     */
    private var animator: ObjectAnimator? = ObjectAnimator.ofFloat(this, "rotation", 0F, -360F).also {
        it.duration = 1000L
        it.repeatCount = ValueAnimator.INFINITE
        it.interpolator = LinearInterpolator()
        it.start()
    }

    /**
     * Neither arc is drawn with this paint; only its 20px stroke width is read, to inset the arc
     * bounds.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = 20F
            it.strokeCap = Paint.Cap.ROUND
            it.color = Color.WHITE
        }

    private val paintBottom: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = 4.getDp().toFloat()
            it.strokeCap = Paint.Cap.ROUND
            it.color = Color.WHITE
        }

    private val paintTop: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = 4.getDp().toFloat()
            it.strokeCap = Paint.Cap.ROUND
            it.color = Color.WHITE
        }

    private val rect = RectF()

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets every edge by 20px, which leaves room for the 4dp strokes; for a 200x200 view the
        // arcs run on the box 20..180.
        rect.set(paint.strokeWidth, paint.strokeWidth, w - paint.strokeWidth, h - paint.strokeWidth)
        val cx = w / 2F
        val cy = h / 2F
        // The sweep starts at 3 o'clock and runs clockwise, so 0.7 is 252 degrees. The top arc
        // covers 270 to 360 degrees (0.75 to 1.0), which blends white into white_60 and never
        // reaches the transparent part.
        paintTop.shader = SweepGradient(cx, cy, intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE, ResourceUtils.getColor(R.color.white_60)), floatArrayOf(0F, 0.7F, 0.7F, 1F))
        // The bottom arc covers 0 to 180 degrees (0 to 0.5), so it fades from white_60 toward
        // transparent, which gives the tail.
        paintBottom.shader = SweepGradient(cx, cy, intArrayOf(ResourceUtils.getColor(R.color.white_60), Color.TRANSPARENT), floatArrayOf(0F, 0.7F))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweep angles are clockwise from 3 o'clock: one quarter ends at 3 o'clock, and the half
        // covers the lower side.
        canvas.drawArc(rect, 270F, 90F, false, paintTop)
        canvas.drawArc(rect, 0F, 180F, false, paintBottom)
    }

}
