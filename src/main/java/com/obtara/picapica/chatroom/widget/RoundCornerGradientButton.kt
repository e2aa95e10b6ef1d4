/*
 * Draws a pill-shaped button as a rounded-end fill path, then the button's own text, then a
 * stroked border path on top. XML attributes read once in init set the solid colours, the optional
 * center colour and its position, both gradient directions and the border width. Shaders and paths
 * depend on the view's size, so update() builds them from onSizeChanged, and because both shaders
 * are lateinit this must happen before the first draw. When selected, fill and border use
 * multi-stop linear gradients; when not selected, each is a two-stop gradient of one colour, which
 * paints it solid.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obtara.picapica.chatroom.R

/**
 * Pill-shaped button that draws its text on a gradient fill inside a border. When selected it uses
 * the start/center/end gradients; when not selected it uses fillColor and borderColor as solid
 * colours.
 */
class RoundCornerGradientButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Shared by drawFill and drawBorder; each sets its own shader first, and drawBorder restores
     * style and stroke width so the fill keeps the paint's default FILL style.
     */
    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * Read in onDraw, so it must be set by updateFillColor (through update() or setSelected)
     * before the first draw.
     */
    private lateinit var fillShader: Shader
    private lateinit var borderShader: Shader
    /**
     * 内部填充色的路径
     */
    private val fillPath: Path = Path()
    /**
     * 边框路径
     */
    private val borderPath: Path = Path()

    /**
     * 是否有中心点
     */
    private var hasFillCenterColor = true
    /**
     * False only when the start colour is given in XML without a center colour; the colour and
     * position getters below then return two stops instead of three.
     */
    private var hasBorderCenterColor = true


    /*********************************** 没有选中时的颜色  ***********************************/
    /**
     * 没有选中时的填充颜色
     */
    private var fillColor = DEFAULT_FILL_COLOR

    /**
     * 没有选中时的边框颜色
     */
    private var borderColor = DEFAULT_BORDER_COLOR


    /*********************************** 选中时的渐变色颜色及位置  ***********************************/

    /**
     * 选中时填充的三种渐变颜色
     */
    private var fillColorStart = DEFAULT_FILL_COLOR_START
    private var fillColorCenter = DEFAULT_FILL_COLOR_CENTER
    private var fillColorEnd = DEFAULT_FILL_COLOR_END
    /**
     * Its length always matches fillPositions because both test the same flag, and LinearGradient
     * needs colours and positions of equal length.
     */
    val fillColors: IntArray
        get() = if (hasFillCenterColor) intArrayOf(
            fillColorStart,
            fillColorCenter,
            fillColorEnd
        ) else intArrayOf(fillColorStart, fillColorEnd)

    /**
     * 选中时边框的三种渐变颜色
     */
    private var borderColorStart = DEFAULT_BORDER_COLOR_START
    private var borderColorCenter = DEFAULT_BORDER_COLOR_CENTER
    private var borderColorEnd = DEFAULT_BORDER_COLOR_END
    val borderColors: IntArray
        get() = if (hasBorderCenterColor) intArrayOf(
            borderColorStart,
            borderColorCenter,
            borderColorEnd
        ) else intArrayOf(borderColorStart, borderColorEnd)

    /**
     * 选中时渐变色中间点位置
     */
    private var fillCenterPosition = DEFAULT_FILL_CENTER_POSITION
    private var borderCenterPosition = DEFAULT_BORDER_CENTER_POSITION
    /**
     * Stops at 0, the center fraction and 1; with the default 0.286 the center colour sits a
     * little over a quarter of the way along the gradient.
     */
    val fillPositions: FloatArray
        get() = if (hasFillCenterColor) floatArrayOf(0F, fillCenterPosition, 1F) else floatArrayOf(0F, 1F)
    val borderPositions: FloatArray
        get() = if (hasBorderCenterColor) floatArrayOf(0F, borderCenterPosition, 1F) else floatArrayOf(0F, 1F)

    /**
     * 渐变方向
     */
    private var fillOrientation = DEFAULT_FILL_ORIENTATION
    private var borderOrientation = DEFAULT_BORDER_ORIENTATION
    private var _borderWidth = DEFAULT_BORDER_WIDTH.toFloat()
    /**
     * Setting it rebuilds shaders and both paths and redraws, since the path insets are derived
     * from the width.
     */
    var borderWidth: Float
        get() = _borderWidth
        set(value) {
            _borderWidth = value
            update()
        }

    init {
        this.setLayerType(LAYER_TYPE_SOFTWARE, paint)
        init(context, attrs, defStyleAttr)
        // White when selected, otherwise white at alpha 0xCC; setSelected applies the same rule
        // later.
        setTextColor(if (isSelected) Color.WHITE else 0xccffffff.toInt())
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val t = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundCornerGradientButton, defStyleAttr, 0
        )
        /***** 待填充相关  *****/
        /**
         * 未被选中时的填充颜色
         */
        fillColor = t.getColor(R.styleable.RoundCornerGradientButton_fill_color, DEFAULT_FILL_COLOR)

        /**
         * 双渐变时颜色参数单独设置
         */
        fillColorStart = t.getColor(R.styleable.RoundCornerGradientButton_fill_color_start, DEFAULT_FILL_COLOR_START)
        // Example: fill_color_start set and fill_color_center missing gives false, a two-stop
        // gradient; with no start attribute the flag stays true and three stops are used, even if
        // only the end is set.
        hasFillCenterColor = !(t.hasValue(R.styleable.RoundCornerGradientButton_fill_color_start)
                && !t.hasValue(R.styleable.RoundCornerGradientButton_fill_color_center))
        // Center colour and position are read only for three-stop gradients; otherwise the fields
        // keep their defaults and the getters ignore them.
        if (hasFillCenterColor) {
            fillColorCenter = t.getColor(
                R.styleable.RoundCornerGradientButton_fill_color_center,
                DEFAULT_FILL_COLOR_CENTER
            )
            fillCenterPosition =
                t.getFloat(R.styleable.RoundCornerGradientButton_fill_center_position, DEFAULT_FILL_CENTER_POSITION)
        }
        fillColorEnd = t.getColor(R.styleable.RoundCornerGradientButton_fill_color_end, DEFAULT_FILL_COLOR_END)

        /***** 待绘制边框相关  *****/
        /**
         * 未被选中的边框颜色
         */
        borderColor = t.getColor(R.styleable.RoundCornerGradientButton_border_color, DEFAULT_BORDER_COLOR)

        /**
         * 双渐变时颜色参数
         */
        borderColorStart = t.getColor(R.styleable.RoundCornerGradientButton_border_color_start, DEFAULT_BORDER_COLOR_START)
        // Same rule as the fill flag, written in the other form: two stops only when start is
        // given without center.
        hasBorderCenterColor = !t.hasValue(R.styleable.RoundCornerGradientButton_border_color_start) || t.hasValue(
            R.styleable.RoundCornerGradientButton_border_color_center
        )
        if (hasBorderCenterColor) {
            borderColorCenter = t.getColor(
                R.styleable.RoundCornerGradientButton_border_color_center,
                DEFAULT_BORDER_COLOR_CENTER
            )
            borderCenterPosition = t.getFloat(
                R.styleable.RoundCornerGradientButton_border_center_position,
                DEFAULT_BORDER_CENTER_POSITION
            )
        }
        borderColorEnd =
            t.getColor(R.styleable.RoundCornerGradientButton_border_color_end, DEFAULT_BORDER_COLOR_END)


        // Stored as the raw integer; parseOrientation maps 0 to 7 and treats any other value as
        // left to right.
        fillOrientation = t.getInt(R.styleable.RoundCornerGradientButton_fill_color_orientation, DEFAULT_FILL_ORIENTATION)

        borderOrientation = t.getInt(R.styleable.RoundCornerGradientButton_border_color_orientation, DEFAULT_BORDER_ORIENTATION)

        /**
         * 边框宽度
         */
        _borderWidth = t.getDimensionPixelSize(R.styleable.RoundCornerGradientButton_border_width, DEFAULT_BORDER_WIDTH).toFloat()

        // The border width read above falls back to 2 raw pixels, not dp, because
        // getDimensionPixelSize returns its default unchanged; every attribute read must happen
        // before the typed array is recycled here.
        t.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This is where shaders and paths first get built with a real size, because both gradients
        // span the width and height and the paths use them.
        update()
    }

    override fun onDraw(canvas: Canvas) {
        // The fill is drawn first, so the text lies on it.
        drawFill(canvas)
        super.onDraw(canvas)
        // The border is drawn last, on top of the fill and the text.
        drawBorder(canvas)
    }

    private fun drawFill(canvas: Canvas) {
        paint.setShader(fillShader)
        canvas.drawPath(fillPath, paint)
    }

    /**
     * 绘制边框
     *
     * @param canvas
     * @param isStyleFillAndStroke
     */
    private fun drawBorder(canvas: Canvas, isStyleFillAndStroke: Boolean = false) {
        paint.setShader(borderShader)
        // Saved and restored below because the same paint also draws the fill, which relies on the
        // FILL style.
        val oldStyle = paint.style
        val oldStrokeWidth = paint.strokeWidth

        // STROKE centres the stroke on borderPath, which is inset by half the width, so the whole
        // stroke stays inside the view.
        paint.style = if (isStyleFillAndStroke) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        canvas.drawPath(borderPath, paint)

        // 还原
        paint.style = oldStyle
        paint.strokeWidth = oldStrokeWidth

    }

    /**
     * 重新生成渐变色和路径并重绘
     */
    private fun update() {
        // Shaders and paths are rebuilt before invalidate so the next onDraw sees both.
        updateFillColor()
        updateBorderColor()
        calculate()
        invalidate()
    }

    private fun calculate() {


        // Half the stroke width, because the border path runs along the stroke's centre line.
        val borderRadius: Float = borderWidth / 2
        // The diameter of each rounded end. Example: height 40 and borderWidth 2 give borderRadius
        // 1 and diameter 38, so the left cap rect is (1,1,39,39) and the right one is
        // (w-39,1,w-1,39).
        val halfLength: Float = height.toFloat() - borderWidth

        val leftLRect: RectF = RectF().apply {
            left = borderRadius
            top = borderRadius
            right = borderRadius + halfLength
            bottom = borderRadius + halfLength
        }

        val rightRect: RectF = RectF().apply {
            left = width - halfLength - borderRadius
            top = borderRadius
            right = width - borderRadius
            bottom = borderRadius + halfLength
        }

        borderPath.reset()
        // Sweeps 180° from the bottom (90°) through the left side to the top; the next arcTo first
        // draws a straight line to its own start, which forms the top edge, and close() adds the
        // bottom edge.
        borderPath.arcTo(leftLRect, 90f, 180f)
        borderPath.arcTo(rightRect, 270f, 180f)
        borderPath.close()

        // Fill rects are inset by the full border width, so with height 40 and width 2 the left
        // fill cap is (2,2,38,38) and starts exactly at the stroke's inner edge.
        val leftLRectFill: RectF = RectF().apply {
            left = borderWidth
            top = borderWidth
            right = halfLength
            bottom = halfLength
        }

        val rightRectFill: RectF = RectF().apply {
            left = width - halfLength
            top = borderWidth
            right = width - borderWidth
            bottom = halfLength
        }

        // 绘制
        fillPath.reset()
        fillPath.arcTo(leftLRectFill, 90f, 180f)
        fillPath.arcTo(rightRectFill, 270f, 180f)
        fillPath.close()


    }

    private fun updateFillColor() {
        // Unselected passes the same colour twice, which paints a solid colour through the same
        // gradient code and direction.
        fillShader = if (isSelected) {
            createLinearGradient(fillColors, fillPositions, parseOrientation(fillOrientation))
        } else {
            val colors = intArrayOf(fillColor, fillColor)
            createLinearGradient(colors, floatArrayOf(0F, 1F), parseOrientation(fillOrientation))
        }
    }

    private fun updateBorderColor() {
        borderShader = if (isSelected) {
            createLinearGradient(borderColors, borderPositions, parseOrientation(borderOrientation))
        } else {
            val colors = intArrayOf(borderColor, borderColor)
            createLinearGradient(colors, floatArrayOf(0F, 1F), parseOrientation(borderOrientation))
        }
    }


    /**
     * 解析出渐变方向
     *
     * @param orientation
     * @return
     */
    private fun parseOrientation(orientation: Int): GradientDrawable.Orientation {
        // The default attribute value 5 maps to BL_TR, bottom-left to top-right.
        return when (orientation) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * @param colors      渐变色颜色
     * @param positions   渐变色位置
     * @param orientation 渐变方向
     */
    private fun createLinearGradient(colors: IntArray, positions: FloatArray, orientation: GradientDrawable.Orientation): LinearGradient {
        // The RectF holds the gradient's start point (left, top) and end point (right, bottom),
        // not a box.
        val rectF = orientation2Rect(orientation)
        return LinearGradient(
            rectF.left, rectF.top,
            rectF.right, rectF.bottom,
            colors,
            positions, Shader.TileMode.CLAMP
        )
    }

    /**
     * orientation 渐变颜色方向转换为矩形区域
     * LinearGradient 就是在矩形区域内绘制渐变效果
     *
     * @param orientation
     * @return
     */
    private fun orientation2Rect(orientation: GradientDrawable.Orientation): RectF {
        // Uses the current size, so shaders must be rebuilt whenever the size changes, which
        // onSizeChanged does through update().
        val w = width.toFloat()
        val h = height.toFloat()
        return when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> {
                RectF(0f, 0f, 0f, h)
            }
            GradientDrawable.Orientation.TR_BL -> {
                RectF(w, 0f, 0f, h)
            }
            GradientDrawable.Orientation.RIGHT_LEFT -> {
                // Example: on a 200-wide view RIGHT_LEFT runs from (200,0) to (0,0), so the start
                // colour sits on the right edge.
                RectF(w, 0f, 0f, 0f)
            }
            GradientDrawable.Orientation.BR_TL -> {
                RectF(w, h, 0f, 0f)
            }
            GradientDrawable.Orientation.BOTTOM_TOP -> {
                RectF(0f, h, 0f, 0f)
            }
            GradientDrawable.Orientation.BL_TR -> {
                RectF(0f, h, w, 0f)
            }
            GradientDrawable.Orientation.LEFT_RIGHT -> {
                RectF(0f, 0f, w, 0f)
            }
            else -> {
                RectF(0f, 0f, w, h)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Only the shaders are rebuilt here; the paths depend on size and border width alone, not
        // on selection.
        updateFillColor()
        updateBorderColor()
        setTextColor(if (selected) Color.WHITE else 0xccffffff.toInt())
    }

    /**
     * 设置选择状态下的填充色相关
     */
    fun setSelectedColorFill(colorStart: Int,
                             colorCenter: Int = colorStart,
                             colorEnd: Int = colorStart) {
        // New values take effect the next time the shaders are rebuilt, through setSelected,
        // borderWidth or a size change; whether the center colour is used still follows the flag
        // read from XML.
        this.fillColorStart = colorStart
        this.fillColorCenter = colorCenter
        this.fillColorEnd = colorEnd
    }

    /**
     * 设置选择状态下的边框颜色相关
     */
    fun setSelectedColorBorder(colorStart: Int,
                               colorCenter: Int = colorStart,
                               colorEnd: Int = colorStart) {
        this.borderColorStart = colorStart
        this.borderColorCenter = colorCenter
        this.borderColorEnd = colorEnd
    }

    /**
     * 设置未选择状态下的填充色相关
     */
    fun setUnselectedColorFill(color: Int) {
        // Like the selected-state setters, this only stores the colour for the next shader
        // rebuild.
        this.fillColor = color
    }

    /**
     * 设置未选择状态下的边框颜色相关
     */
    fun setUnselectedColorBorder(color: Int) {
        this.borderColor = color
    }

    companion object {
        private const val DEFAULT_FILL_COLOR = 0x0AFFFFFF
        /**
         * The fill start, center and end defaults carry the same colour bits as the border
         * defaults, with alpha 0x80 instead of 0xFF.
         */
        private const val DEFAULT_FILL_COLOR_START = 0x803DE8F3.toInt()
        private const val DEFAULT_FILL_COLOR_CENTER = 0x808573F6.toInt()
        private const val DEFAULT_FILL_COLOR_END = 0x80F64F77.toInt()

        private const val DEFAULT_BORDER_COLOR = 0x0AFFFFFF
        private const val DEFAULT_BORDER_COLOR_START = 0xFF3DE8F3.toInt()
        private const val DEFAULT_BORDER_COLOR_CENTER = 0xFF8573F6.toInt()
        private const val DEFAULT_BORDER_COLOR_END = 0xFFF64F77.toInt()

        /**
         * The fraction of the gradient length at which the center colour sits.
         */
        private const val DEFAULT_FILL_CENTER_POSITION = 0.286f
        private const val DEFAULT_BORDER_CENTER_POSITION = 0.286f

        /**
         * Orientation codes for parseOrientation; 5 means bottom-left to top-right.
         */
        private const val DEFAULT_FILL_ORIENTATION = 5
        private const val DEFAULT_BORDER_ORIENTATION = 5

        /**
         * 默认边框宽度
         */
        private const val DEFAULT_BORDER_WIDTH = 2
    }

}
