/*
 * Draws a rounded rectangle with a small triangular pointer rising from its top edge, behind its
 * children, filled and outlined with solid colors or linear gradients. Every geometry setter and
 * onSizeChanged go through update(), which rebuilds both shaders, recomputes fillPath and
 * borderPath in calculate() and invalidates. Color setters rebuild only their own shader. onDraw
 * paints the fill and then the stroked border, or a single fill-and-stroke pass of the border path
 * when both use the same colors. Shader endpoints and paths read width and height when they are
 * built, so they are rebuilt on every size change.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.common.ext.getDp
import kotlin.math.sqrt

class IndicatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One Paint is shared by the fill and border draws. drawBorder changes its style and stroke
     * width and then puts them back.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /** 外形圆角 */
    var radius: Int = DEFAULT_RADIUS
        set(value) {
            // Caps the corner radius at half the body height below the indicator, using the height
            // at the time of the call; before the first layout the value is kept as given. For
            // example, height 40, indicator 6 and border 1 give (40 - 6 - 1) shr 1 = 16.
            field = if (height > 0) {
                value.coerceAtMost(((height - indicatorHeight - borderWidth).toInt()) shr 1)
            } else {
                value
            }
            update()
        }

    /** 填充颜色 */
    var fillColor: Int = DEFAULT_FILL_COLOR
        set(value) {
            field = value
            // Setting a single color turns the gradient off, while setting start or end turns it
            // on, so whichever setter ran last decides the mode.
            fillColorGradientUsed = false
            updateFillColor()
            invalidate()
        }

    /** 填充颜色的起始色，设置后就会启用填充颜色的渐变色效果 */
    var fillColorStart: Int = DEFAULT_FILL_COLOR_START
        set(value) {
            field = value
            fillColorGradientUsed = true
            updateFillColor()
            invalidate()
        }

    /** 填充颜色的终止色，设置后就会启用填充颜色的渐变色效果 */
    var fillColorEnd: Int = DEFAULT_FILL_COLOR_END
        set(value) {
            field = value
            fillColorGradientUsed = true
            updateFillColor()
            invalidate()
        }

    /** 填充颜色的渐变方向，默认从左向右 */
    var fillColorDirection: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        set(value) {
            // Changing the direction keeps the current solid or gradient mode and only rebuilds
            // the shader.
            field = value
            updateFillColor()
            invalidate()
        }

    /** 边框颜色 */
    var borderColor: Int = DEFAULT_BORDER_COLOR
        set(value) {
            field = value
            // The border colors follow the same rule as the fill: the last setter used picks solid
            // or gradient.
            borderColorGradientUsed = false
            updateBorderColor()
            invalidate()
        }

    /** 边框颜色的起始色，设置后就会启用边框颜色的渐变色效果 */
    var borderColorStart: Int = DEFAULT_BORDER_COLOR_START
        set(value) {
            field = value
            borderColorGradientUsed = true
            updateBorderColor()
            invalidate()
        }

    /** 边框颜色的终止色，设置后就会启用边框颜色的渐变色效果 */
    var borderColorEnd: Int = DEFAULT_BORDER_COLOR_END
        set(value) {
            field = value
            borderColorGradientUsed = true
            updateBorderColor()
            invalidate()
        }

    /** 边框颜色的渐变方向，默认从左向右 */
    var borderColorDirection: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        set(value) {
            field = value
            updateBorderColor()
            invalidate()
        }

    /** 边框宽度 */
    var borderWidth: Float = DEFAULT_BORDER_WIDTH.toFloat()
        set(value) {
            // Border width and indicator height reshape both paths, so they go through update
            // rather than only a shader rebuild.
            field = value
            update()
        }

    /** 指示器高度 */
    var indicatorHeight: Float = DEFAULT_INDICATOR_HEIGHT.toFloat()
        set(value) {
            field = value
            update()
        }

    /** 指示器位置，取值范围：0f - 1f */
    var indicatorPercent: Float = DEFAULT_INDICATOR_PERCENT
        set(value) {
            // This is a fraction of the width. For example, 0.92 on a 200px view puts the pointer
            // tip at x = 184.
            field = value
            update()
        }

    /** 视图是否使用了边框渐变色样式 */
    private var borderColorGradientUsed = false

    /** 视图是否使用了填充色渐变样式 */
    private var fillColorGradientUsed = false

    /** 填充色渐变着色器 */
    private lateinit var fillShader: Shader

    /** 边框色彩渐变着色器 */
    private lateinit var borderShader: Shader

    /**
     * Both paths are rebuilt by calculate from the current size and drawn by onDraw.
     */
    private val fillPath = Path()
    private val borderPath = Path()

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and without it nothing here would
        // paint.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The paths and gradient endpoints depend on width and height, so any size change
        // recomputes both.
        update()
    }

    override fun onDraw(canvas: Canvas) {
        // 如果边框和填充是同色，则直接在 fill 状态下绘制边框即可
        if (isFillAndBorderUseSameColor()) {
            // FILL_AND_STROKE covers the border path's interior plus its stroke, so one pass gives
            // the same result as a fill followed by a border of the same colors.
            drawBorder(canvas, true)
        } else {
            drawFill(canvas)
            drawBorder(canvas)
        }
        // The shape is drawn before super and before the children, so it sits underneath them.
        super.onDraw(canvas)
    }

    /**
     * This compares the colors each shader actually uses in its mode. For example, a solid fill of
     * 0xFF313131 matches a gradient border only if both the border's start and end equal it.
     */
    private fun isFillAndBorderUseSameColor(): Boolean {
        return when {
            fillColorGradientUsed && borderColorGradientUsed -> {
                fillColorStart == borderColorStart && fillColorEnd == borderColorEnd
            }
            !fillColorGradientUsed && borderColorGradientUsed -> {
                fillColor == borderColorStart && fillColor == borderColorEnd
            }
            fillColorGradientUsed && !borderColorGradientUsed -> {
                fillColorStart == borderColor && fillColorEnd == borderColor
            }
            else -> {
                fillColor == borderColor
            }
        }
    }

    /**
     * 绘制填充内容
     */
    private fun drawFill(canvas: Canvas) {
        paint.shader = fillShader
        canvas.drawPath(fillPath, paint)
    }

    /**
     * 绘制边框内容
     */
    private fun drawBorder(canvas: Canvas, isStyleFillAndStroke: Boolean = false) {
        paint.shader = borderShader
        // The saved style and width are restored after drawing, so the shared paint is back in its
        // earlier state for the next drawFill.
        val style = paint.style
        val strokeWidth = paint.strokeWidth
        paint.style = if (isStyleFillAndStroke) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        canvas.drawPath(borderPath, paint)
        paint.style = style
        paint.strokeWidth = strokeWidth
    }

    /**
     * The shaders are lateinit and are first assigned here or by a color setter, and onDraw reads
     * both.
     */
    private fun update() {
        updateFillColor()
        updateBorderColor()
        calculate()
        invalidate()
    }

    private fun updateFillColor() {
        fillShader = createLinearGradient(
            if (fillColorGradientUsed) fillColorStart else fillColor,
            if (fillColorGradientUsed) fillColorEnd else fillColor,
            fillColorDirection
        )
    }

    private fun updateBorderColor() {
        borderShader = createLinearGradient(
            if (borderColorGradientUsed) borderColorStart else borderColor,
            if (borderColorGradientUsed) borderColorEnd else borderColor,
            borderColorDirection,
        )
    }

    private fun calculate() {
        // With indicator 6 and border 2, halfBorderWidth is 1 and x ≈ 0.414, so s ≈ 5.59. The
        // border pointer's tip is then at (w·p, 1) and its base corners at (w·p ± 5.59, 4.59).
        val x = sqrt(2.0).toFloat() - 1f
        val halfBorderWidth = borderWidth / 2
        val s = indicatorHeight - x * halfBorderWidth
        // radius2 is the corner diameter, the side of each arc's bounding square.
        val radius2 = radius shl 1

        // The border arcs are inset by half the stroke, so a stroke centered on the path stays
        // inside the view. The top arcs start below the indicator band.
        val borderArcRec1 = RectF(
            halfBorderWidth,
            indicatorHeight + halfBorderWidth,
            radius2 + halfBorderWidth,
            radius2 + indicatorHeight + halfBorderWidth
        )
        val borderArcRec2 =
            RectF(
                halfBorderWidth,
                height - radius2 - halfBorderWidth,
                radius2 + halfBorderWidth,
                height - halfBorderWidth
            )
        val borderArcRec3 = RectF(
            width - radius2 - halfBorderWidth,
            indicatorHeight + halfBorderWidth,
            width - halfBorderWidth,
            indicatorHeight + radius2 + halfBorderWidth
        )
        val borderArcRec4 = RectF(
            width - radius2 - halfBorderWidth,
            height - radius2 - halfBorderWidth,
            width - halfBorderWidth,
            height - halfBorderWidth
        )
        val tl = PointF(width * indicatorPercent - s, s - halfBorderWidth)
        val tc = PointF(width * indicatorPercent, halfBorderWidth)
        val tr = PointF(width * indicatorPercent + s, s - halfBorderWidth)
        // The path runs clockwise: top-left arc, the pointer's left base, tip and right base, then
        // the top-right, bottom-right and bottom-left arcs. Each arcTo first draws a straight line
        // from the previous point to the arc's start.
        borderPath.reset()
        borderPath.arcTo(borderArcRec1, 180f, 90f)
        borderPath.lineTo(tl.x, tl.y)
        borderPath.lineTo(tc.x, tc.y)
        borderPath.lineTo(tr.x, tr.y)
        borderPath.arcTo(borderArcRec3, 270f, 90f)
        borderPath.arcTo(borderArcRec4, 0f, 90f)
        borderPath.arcTo(borderArcRec2, 90f, 90f)
        borderPath.close()

        // The fill outline is inset by the full border width, so it lies inside the stroke.
        val fillArcRec1 =
            RectF(borderWidth, indicatorHeight + borderWidth, radius2.toFloat(), indicatorHeight + radius2.toFloat())
        val fillArcRec2 =
            RectF(borderWidth, height - radius2 - borderWidth, radius2.toFloat(), height - borderWidth)
        val fillArcRec3 =
            RectF(
                width - radius2 - borderWidth,
                indicatorHeight + borderWidth,
                width - borderWidth,
                indicatorHeight + radius2.toFloat()
            )
        val fillArcRec4 = RectF(
            width - radius2 - borderWidth,
            height - radius2 - borderWidth,
            width - borderWidth,
            height - borderWidth
        )
        // The fill pointer sits inside the border pointer. With the numbers above, its tip is at y
        // = 2 and its base corners are at w·p ± 5.09, y ≈ 3.59.
        val tl2 = PointF(width * indicatorPercent - s + halfBorderWidth, s - borderWidth)
        val tc2 = PointF(width * indicatorPercent, borderWidth)
        val tr2 = PointF(width * indicatorPercent + s - halfBorderWidth, s - borderWidth)
        fillPath.reset()
        fillPath.arcTo(fillArcRec1, 180f, 90f)
        fillPath.lineTo(tl2.x, tl2.y)
        fillPath.lineTo(tc2.x, tc2.y)
        fillPath.lineTo(tr2.x, tr2.y)
        fillPath.arcTo(fillArcRec3, 270f, 90f)
        fillPath.arcTo(fillArcRec4, 0f, 90f)
        fillPath.arcTo(fillArcRec2, 90f, 90f)
        fillPath.close()
    }

    /**
     * The gradient runs from (left, top) to (right, bottom), and CLAMP extends the end colors
     * beyond those points. Equal start and end colors give a solid color, which is how single
     * colors are drawn.
     */
    private fun createLinearGradient(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation
    ): LinearGradient {
        val rectF = orientation2Rect(orientation)
        return LinearGradient(
            rectF.left,
            rectF.top,
            rectF.right,
            rectF.bottom,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Maps a direction to gradient endpoints in view coordinates. For example, LEFT_RIGHT on a
     * 200x40 view runs from (0,0) to (200,0). TL_BR, the one value not listed, falls to else and
     * runs corner to corner.
     */
    private fun orientation2Rect(orientation: GradientDrawable.Orientation) = when (orientation) {
        GradientDrawable.Orientation.TOP_BOTTOM -> RectF(0f, 0f, 0f, height.toFloat())
        GradientDrawable.Orientation.TR_BL -> RectF(width.toFloat(), 0f, 0f, height.toFloat())
        GradientDrawable.Orientation.RIGHT_LEFT -> RectF(width.toFloat(), 0f, 0f, 0f)
        GradientDrawable.Orientation.BR_TL -> RectF(width.toFloat(), height.toFloat(), 0f, 0f)
        GradientDrawable.Orientation.BOTTOM_TOP -> RectF(0f, height.toFloat(), 0f, 0f)
        GradientDrawable.Orientation.BL_TR -> RectF(0f, height.toFloat(), width.toFloat(), 0f)
        GradientDrawable.Orientation.LEFT_RIGHT -> RectF(0f, 0f, width.toFloat(), 0f)
        else -> RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * The dp defaults are computed once, when the companion object is initialized.
     */
    companion object {
        private const val DEFAULT_FILL_COLOR_START = 0x334049CB
        private const val DEFAULT_FILL_COLOR_END = 0x33EF6362
        private val DEFAULT_RADIUS = getDp(16)
        private const val DEFAULT_FILL_COLOR = 0xFF313131.toInt()
        private val DEFAULT_BORDER_WIDTH = getDp(1)
        private const val DEFAULT_BORDER_COLOR = 0xFF313131.toInt()
        private const val DEFAULT_BORDER_COLOR_START = 0xFF4049CB.toInt()
        private const val DEFAULT_BORDER_COLOR_END = 0xFFEF6362.toInt()
        private val DEFAULT_INDICATOR_HEIGHT = getDp(6)
        /**
         * This default places the pointer near the right end of the top edge.
         */
        private const val DEFAULT_INDICATOR_PERCENT = 0.92f
    }
}
