/*
 * A FrameLayout that draws its own background as a GradientDrawable: a solid or two-colour
 * gradient fill, an optional border, and either one corner radius or four separate ones. Styled
 * attributes fill the private fields once in init. Every setter then changes a field and calls
 * setBackground(), which builds a new drawable from all the fields. Touch events switch the fill
 * between the normal and pressed colours. On the first draw, onDraw can work out a radius from the
 * view's size.
 */
package com.obtara.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.obtara.common.ext.getDp
import com.obtara.widget.R

/**
 * 圆角Layout
 */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A value of 0 means "not set", so setBackground skips the solid fill. A fully transparent
     * colour (0) therefore can't be used as the fill colour.
     */
    private var backColor: Int = 0
    private var endColor: Int = 0
    private var startColor: Int = 0
    private var borderWidth: Int = 0
    private var borderColor: Int = 0
    private var downColor: Int = 0
    private var radius: Float = 0f
    /**
     * One-time flag that onDraw reads and clears. It replaces radius with a value based on the
     * view's size.
     */
    private var isRadius: Boolean = false
    private var isDown: Boolean = false
    private var radiusLeftTop: Float = 0f
    private var radiusLeftBottom: Float = 0f
    private var radiusRightTop: Float = 0f
    private var radiusRightBottom: Float = 0f
    private var gradientType: Int = 0
    var gradientColors: IntArray? = null
    var gradientOffsets: FloatArray? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0).apply {
            backColor = getColor(R.styleable.RoundLayout_rd_backColor, 0)
            endColor = getColor(R.styleable.RoundLayout_rd_endColor, 0)
            startColor = getColor(R.styleable.RoundLayout_rd_startColor, 0)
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
            val gradientColorsStr = getString(R.styleable.RoundLayout_rd_gradientColors)
            if (!gradientColorsStr.isNullOrEmpty()) {
                // Colours are separated by dashes, and each piece goes through Color.parseColor,
                // which throws on text it can't parse. Trailing empty pieces are dropped, so
                // "#FF0000-#00FF00-" gives two colours.
                gradientColors = gradientColorsStr.split("-")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .map { Color.parseColor(it) }
                    .toIntArray()
            }
            val gradientOffsetsStr = getString(R.styleable.RoundLayout_rd_gradientOffset)
            if (!gradientOffsetsStr.isNullOrEmpty()) {
                // Same dash format as the colours. For example, "0-0.5-1" gives [0.0, 0.5, 1.0]; a
                // piece that isn't a number makes toFloat throw.
                gradientOffsets = gradientOffsetsStr.split("-")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .map { it.toFloat() }.toFloatArray()
            }
            // The typed array must not be read after recycle(), so every attribute is copied into
            // a field first.
            recycle()
        }
        setBackground()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isRadius) {
            // The flag is cleared before setBackground() so the size-based radius is worked out
            // only on the first draw. Later size changes keep that first value.
            isRadius = false
            // Takes one and a half times the shorter side, plus 1, using integer division. For
            // width 300 and height 100, that is 100 + 50 + 1 = 151, which is more than half the
            // height.
            radius = if (width > height) {
                (height + height / 2 + 1).toFloat()
            } else {
                (width + width / 2 + 1).toFloat()
            }
            setBackground()
        }
    }

    private fun setBackground() {
        val drawable = GradientDrawable()
        if (backColor != 0) {
            // When isDown is true the pressed colour is used instead. If downColor was never set,
            // that colour is 0.
            drawable.setColor(if (isDown) downColor else backColor)
        }
        // Applies only when both ends are non-zero. The gradient colours are set after the solid
        // colour, so the gradient replaces it in the drawable.
        if (endColor != 0 && startColor != 0) {
            drawable.orientation = getGradientType()
            drawable.colors = intArrayOf(startColor, endColor)
        }
        if (borderWidth != 0) {
            drawable.setStroke(borderWidth, borderColor)
        }
        // A positive uniform radius takes priority. The four corner values are used only when
        // radius is 0 or less.
        if (radius > 0) {
            drawable.cornerRadius = radius
        } else {
            // GradientDrawable expects x and y radii for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left.
            drawable.cornerRadii = floatArrayOf(
                radiusLeftTop, radiusLeftTop, // 左上角
                radiusRightTop, radiusRightTop, // 右上角
                radiusRightBottom, radiusRightBottom, // 右下角
                radiusLeftBottom, radiusLeftBottom // 左下角
            )
        }
        // Calls View's setBackground(Drawable) directly; the private no-argument setBackground
        // here is a different overload.
        super.setBackground(drawable)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only reacts when both the normal and pressed colours are set. Each event that reaches
        // this method, including moves, rebuilds the drawable. The return value comes from super,
        // so the view's clickable state decides whether later events arrive.
        if (backColor != 0 && downColor != 0) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isDown = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDown = false
            }
            setBackground()
        }
        return super.onTouchEvent(event)
    }

    /**
     * @return 渐变方向
     */
    private fun getGradientType(): GradientDrawable.Orientation {
        // Values outside 0 to 7 fall back to TOP_BOTTOM. Each step of 1 turns the direction by 45
        // degrees; for example, 6 gives LEFT_RIGHT.
        var gradientType = GradientDrawable.Orientation.TOP_BOTTOM
        when (this.gradientType) {
            0 -> gradientType = GradientDrawable.Orientation.TOP_BOTTOM
            1 -> gradientType = GradientDrawable.Orientation.TR_BL
            2 -> gradientType = GradientDrawable.Orientation.RIGHT_LEFT
            3 -> gradientType = GradientDrawable.Orientation.BR_TL
            4 -> gradientType = GradientDrawable.Orientation.BOTTOM_TOP
            5 -> gradientType = GradientDrawable.Orientation.BL_TR
            6 -> gradientType = GradientDrawable.Orientation.LEFT_RIGHT
            7 -> gradientType = GradientDrawable.Orientation.TL_BR
            else -> {
            }
        }
        return gradientType
    }

    /**
     * 设置背景颜色
     *
     * @param backColor 颜色
     */
    open fun setBackColor(@ColorInt backColor: Int) {
        this.backColor = backColor
        setBackground()
    }

    /**
     * 设置渐变色
     *
     * @param startColor 渐变开始颜色
     * @param endColor   渐变结束颜色
     */
    open fun setStartEndColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // Clears the solid colour so only the gradient fills the background. That call already
        // rebuilds the drawable, so it is then built a second time.
        setBackColor(0)
        setBackground()
    }

    /**
     * 设置边缘颜色
     *
     * @param borderColor 颜色
     */
    open fun setBorderColor(@ColorInt borderColor: Int) {
        this.borderColor = borderColor
        setBackground()
    }

    /**
     * 设置边缘宽度
     *
     * @param borderWidth 宽度
     */
    open fun setBorderWidth(borderWidth: Int) {
        // The width goes through getDp before it is stored, while the XML value is stored as read.
        this.borderWidth = getDp(borderWidth)
        setBackground()
    }

    /**
     * 设置按下颜色
     *
     * @param downColor 颜色
     */
    open fun setDownColor(@ColorInt downColor: Int) {
        this.downColor = downColor
        setBackground()
    }

    /**
     * 设置渐变方向
     *
     * @param gradientType 方向
     */
    open fun setGradientType(gradientType: Int) {
        this.gradientType = gradientType
        setBackground()
    }

    /**
     * 设置圆角
     *
     * @param radius 圆角
     */
    open fun setRadius(radius: Float) {
        // If getDp returns 0 or less, the four corner radii take over.
        this.radius = getDp(radius)
        setBackground()
    }

    /**
     * 设置四个圆角
     *
     * @param radiusLeftTop     左上角
     * @param radiusLeftBottom  左下角
     * @param radiusRightTop    右上角
     * @param radiusRightBottom 右下角
     */
    open fun setRadiusCorners(
        radiusLeftTop: Float, radiusLeftBottom: Float, radiusRightTop: Float, radiusRightBottom: Float
    ) {
        // A corner set here is drawn only while the uniform radius is 0 or less.
        this.radiusLeftTop = getDp(radiusLeftTop)
        this.radiusLeftBottom = getDp(radiusLeftBottom)
        this.radiusRightTop = getDp(radiusRightTop)
        this.radiusRightBottom = getDp(radiusRightBottom)
        setBackground()
    }

    /**
     * 设置左上角圆角
     *
     * @param radiusLeftTop 左上角
     */
    open fun setRadiusLeftTop(radiusLeftTop: Float) {
        this.radiusLeftTop = getDp(radiusLeftTop)
        setBackground()
    }

    /**
     * 设置左下角圆角
     *
     * @param radiusLeftBottom 左下角
     */
    open fun setRadiusLeftBottom(radiusLeftBottom: Float) {
        this.radiusLeftBottom = getDp(radiusLeftBottom)
        setBackground()
    }

    /**
     * 设置右上角圆角
     *
     * @param radiusRightTop 右上角
     */
    open fun setRadiusRightTop(radiusRightTop: Float) {
        this.radiusRightTop = getDp(radiusRightTop)
        setBackground()
    }

    /**
     * 设置右下角圆角
     *
     * @param radiusRightBottom 右下角
     */
    open fun setRadiusRightBottom(radiusRightBottom: Float) {
        this.radiusRightBottom = getDp(radiusRightBottom)
        setBackground()
    }

    /**
     * 设置是否按下
     *
     * @param isDown 是
     */
    open fun setIsDown(isDown: Boolean) {
        // Changes the fill only when backColor is non-zero, because setBackground checks backColor
        // before choosing a colour.
        this.isDown = isDown
        setBackground()
    }
}
