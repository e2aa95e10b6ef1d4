/*
 * Draws a LinearLayout's background as a GradientDrawable built from XML attributes or setters: a
 * solid fill, a pressed fill, a two-color gradient, a border, and either one corner radius or four
 * separate ones. The init block reads the RoundLayout styleable into private fields. Every setter
 * writes its field and then calls setBackground, which builds a fresh drawable from all current
 * fields, so each change shows at once. onTouchEvent toggles isDown to swap in the pressed color.
 * onDraw can replace the radius once, after the view has a size.
 */
package com.obtara.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.obtara.common.ext.getDp
import com.obtara.widget.R

open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    var gradientColors: IntArray? = null
    var gradientOffsets: FloatArray? = null

    /**
     * Zero means no solid fill. It also turns off pressed-color handling in onTouchEvent.
     */
    private var backColor = 0

    private var endColor = 0
    private var startColor = 0
    private var borderWidth = 0
    private var borderColor = 0
    private var downColor = 0
    private var radius = 0f
    /**
     * When true, the first onDraw replaces radius with a value derived from the view's size.
     */
    private var isRadius = false
    private var isDown = false
    private var radiusLeftTop = 0f
    private var radiusLeftBottom = 0f
    private var radiusRightTop = 0f
    private var radiusRightBottom = 0f
    /**
     * An index from 0 to 7 that getGradientType maps to an orientation; any other value falls back
     * to top-to-bottom.
     */
    private var gradientType = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0).run {
            backColor = getColor(R.styleable.RoundLayout_rd_backColor, 0)
            endColor = getColor(R.styleable.RoundLayout_rd_endColor, 0)
            startColor = getColor(R.styleable.RoundLayout_rd_startColor, 0)
            // getDimension returns pixels; the value is truncated to an Int because setStroke
            // takes an Int.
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
            gradientType = getInt(R.styleable.RoundLayout_rd_gradientType, 0)


            // A value such as "#FF0000-#0000FF" splits on each dash into two entries, and each is
            // parsed with Color.parseColor, which throws on a malformed color. Trailing empty
            // pieces left by a final dash are dropped.
            getString(R.styleable.RoundLayout_rd_gradientColors)?.let {
                if (it.isNotEmpty()) {
                    it.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray().let { colors ->
                        gradientColors = IntArray(colors.size)
                        for (i in colors.indices) gradientColors!![i] = Color.parseColor(colors[i])
                    }
                }
            }

            // Parsed the same way as the colors, but each piece goes through toFloat, so a
            // non-numeric piece throws NumberFormatException.
            getString(R.styleable.RoundLayout_rd_gradientOffset)?.let {
                if (it.isNotEmpty()) {
                    it.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray().let { offsets ->
                        gradientOffsets = FloatArray(offsets.size)
                        for (i in offsets.indices) gradientOffsets!![i] = offsets[i].toFloat()
                    }
                }
            }



            // Releases the TypedArray, so no attribute can be read from it after this point.
            recycle()
        }
        setBackground()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isRadius) {
            isRadius = false
            // Uses the shorter side, times 1.5, plus 1, with integer division. For example, width
            // 300 and height 100 give 100 + 50 + 1 = 151. isRadius is cleared first so this runs
            // only on the first draw.
            radius = (if (width > height) height + height / 2 + 1 else width + width / 2 + 1).toFloat()
            setBackground()
        }
    }

    /**
     * 设置背景，边框，圆角
     */
    private fun setBackground() {
        val drawable = GradientDrawable()
        // The pressed color is used only while isDown is set and a back color exists.
        if (backColor != 0) drawable.setColor(if (isDown) downColor else backColor)
        if (endColor != 0 && startColor != 0) {
            // The colors are assigned after the solid color, so the gradient is what is drawn when
            // both are set.
            drawable.orientation = getGradientType()
            drawable.colors = intArrayOf(startColor, endColor)
        }
        if (borderWidth != 0) drawable.setStroke(borderWidth, borderColor)
        // A positive radius rounds all corners alike. Otherwise the array holds x,y pairs
        // clockwise from top-left: top-left, top-right, bottom-right, bottom-left.
        if (radius > 0) drawable.cornerRadius = radius else drawable.cornerRadii = floatArrayOf(
            radiusLeftTop,
            radiusLeftTop,
            radiusRightTop,
            radiusRightTop,
            radiusRightBottom,
            radiusRightBottom,
            radiusLeftBottom,
            radiusLeftBottom
        )
        super.setBackground(drawable)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pressed tracking needs both a back color and a down color; without them, touches go
        // straight to LinearLayout.
        return if (backColor == 0 || downColor == 0) {
            super.onTouchEvent(event)
        } else {
            // Every event, including moves, rebuilds the drawable. ACTION_CANCEL clears the
            // pressed state when the gesture is taken away.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isDown = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDown = false
            }
            setBackground()
            super.onTouchEvent(event)
        }
    }

    open fun setBackColor(backColor: Int) {
        this.backColor = backColor
        setBackground()
    }

    open fun setStartEndColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // Clearing backColor removes the solid fill so the gradient stands alone. It also disables
        // the pressed color in onTouchEvent.
        this.setBackColor(0)
        setBackground()
    }

    open fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        setBackground()
    }

    open fun setBorderWidth(borderWidth: Int) {
        // Passed through getDp, unlike the XML values, which getDimension already gives in pixels.
        // The radius setters below do the same.
        this.borderWidth = getDp(borderWidth)
        setBackground()
    }

    open fun setDownColor(downColor: Int) {
        this.downColor = downColor
        setBackground()
    }

    open fun setGradientType(gradientType: Int) {
        this.gradientType = gradientType
        setBackground()
    }

    open fun setRadius(radius: Float) {
        this.radius = getDp(radius)
        setBackground()
    }

    open fun setRadiusCorners(
        radiusLeftTop: Float,
        radiusLeftBottom: Float,
        radiusRightTop: Float,
        radiusRightBottom: Float
    ) {
        this.radiusLeftTop = getDp(radiusLeftTop)
        this.radiusLeftBottom = getDp(radiusLeftBottom)
        this.radiusRightTop = getDp(radiusRightTop)
        this.radiusRightBottom = getDp(radiusRightBottom)
        setBackground()
    }

    open fun setRadiusLeftTop(radiusLeftTop: Float) {
        this.radiusLeftTop = getDp(radiusLeftTop)
        setBackground()
    }

    open fun setRadiusLeftBottom(radiusLeftBottom: Float) {
        this.radiusLeftBottom = getDp(radiusLeftBottom)
        setBackground()
    }

    open fun setRadiusRightTop(radiusRightTop: Float) {
        this.radiusRightTop = getDp(radiusRightTop)
        setBackground()
    }

    open fun setRadiusRightBottom(radiusRightBottom: Float) {
        this.radiusRightBottom = getDp(radiusRightBottom)
        setBackground()
    }

    open fun setIsDown(isDown: Boolean) {
        this.isDown = isDown
        setBackground()
    }

    private fun getGradientType(): GradientDrawable.Orientation {
        // Each step moves the gradient's start a further 45 degrees around the view. For example,
        // 2 gives RIGHT_LEFT and 6 gives LEFT_RIGHT.
        return when (gradientType) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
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
}
