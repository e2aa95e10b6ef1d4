/*
 * Builds its own background from the rd_* attributes, which init reads once into fields;
 * setBackground makes a new GradientDrawable from those fields each time it is called. Touches
 * flip isDown and rebuild the drawable so the pressed colour shows. The first dispatchDraw turns
 * rd_isRadius into a radius taken from the measured size. The drawable takes a solid or pressed
 * colour, an optional two-colour gradient and an optional border, with either one radius for all
 * corners or four separate ones.
 */
package com.obtara.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.widget.R

/**
 * 圆角ConstraintLayout: its background is built from the rd_* attributes, like the other Round
 * layouts.
 */
open class RoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var backColor = 0
    private var endColor = 0
    private var startColor = 0
    private var borderWidth = 0
    private var borderColor = 0
    private var downColor = 0
    private var radius = 0f
    private var isRadius = false
    private var isDown = false
    private var radiusLeftTop = 0f
    private var radiusLeftBottom = 0f
    private var radiusRightTop = 0f
    private var radiusRightBottom = 0f
    private var gradientType = 0

    init {
        // A colour of 0 means "not set", as in the other Round layouts.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0).apply {
            backColor = getColor(R.styleable.RoundLayout_rd_backColor, 0)
            endColor = getColor(R.styleable.RoundLayout_rd_endColor, 0)
            startColor = getColor(R.styleable.RoundLayout_rd_startColor, 0)
            // The dimension is truncated, so a 1.5px border becomes 1px.
            borderWidth = getDimension(R.styleable.RoundLayout_rd_borderWidth, 0f).toInt()
            borderColor = getColor(R.styleable.RoundLayout_rd_borderColor, 0)
            downColor = getColor(R.styleable.RoundLayout_rd_downColor, 0)
            radius = getDimension(R.styleable.RoundLayout_rd_radius, 0f)
            isRadius = getBoolean(R.styleable.RoundLayout_rd_isRadius, false)
            isDown = getBoolean(R.styleable.RoundLayout_rd_isDown, false)
            radiusLeftTop = getDimension(R.styleable.RoundLayout_rd_radiusLeftTop, 0f)
            radiusLeftBottom = getDimension(R.styleable.RoundLayout_rd_radiusLeftBottom, 0f)
            radiusRightTop = getDimension(R.styleable.RoundLayout_rd_radiusRightTop, 0f)
            radiusRightBottom = getDimension(R.styleable.RoundLayout_rd_radiusRightBottom, 0f)
            // An unset type reads as 0 and falls to TOP_BOTTOM in getGradientType.
            gradientType = getInt(R.styleable.RoundLayout_rd_gradientType, 0)
            recycle()
        }
        setBackground()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A ConstraintLayout skips onDraw unless it has a background, so the one-shot full
        // rounding is done here, once the size is known.
        if (isRadius) {
            // Cleared first so this runs only once; a later size change keeps the radius computed
            // here.
            isRadius = false
            // The radius is 1.5 times the shorter side plus 1, always more than half of that side:
            // a 200x60 view gets 60 + 30 + 1 = 91, and a side of 61 gives 61 + 30 + 1 = 92 by
            // integer division.
            radius = (if (width > height) height + height / 2 + 1 else width + width / 2 + 1).toFloat()
            setBackground()
        }
        super.dispatchDraw(canvas)
    }

    private fun setBackground() {
        val drawable = GradientDrawable()
        // Nothing is filled when backColor is 0; otherwise isDown picks downColor over backColor.
        if (backColor != 0) drawable.setColor(if (isDown) downColor else backColor)
        // The gradient is set after the solid colour, so when both gradient colours are given the
        // gradient replaces it.
        if (endColor != 0 && startColor != 0) {
            drawable.orientation = getGradientType()
            drawable.colors = intArrayOf(startColor, endColor)
        }
        if (borderWidth != 0) drawable.setStroke(borderWidth, borderColor)
        // A positive radius wins over the four corner radii. cornerRadii takes an x,y pair per
        // corner in the order top-left, top-right, bottom-right, bottom-left, and all zeros give
        // square corners.
        if (radius > 0) drawable.cornerRadius = radius else drawable.cornerRadii = floatArrayOf(
            radiusLeftTop, radiusLeftTop,
            radiusRightTop, radiusRightTop,
            radiusRightBottom, radiusRightBottom,
            radiusLeftBottom, radiusLeftBottom
        )
        super.setBackground(drawable)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The pressed colour needs both colours set.
        if (backColor != 0 && downColor != 0) {
            // Moves and other actions leave isDown as it is, but the drawable is still rebuilt.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isDown = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDown = false
            }
            setBackground()
        }
        return super.onTouchEvent(event)
    }

    /**
     * rd_gradientType 0 to 7 steps counter-clockwise from top-to-bottom.
     */
    private fun getGradientType(): GradientDrawable.Orientation = when (gradientType) {
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        6 -> GradientDrawable.Orientation.LEFT_RIGHT
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
}
