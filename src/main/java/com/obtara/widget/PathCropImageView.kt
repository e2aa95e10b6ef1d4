/*
 * Draws its drawable clipped to a vector path that is scaled to fit the padded area, and strokes a
 * second scaled copy of that path with a gradient border. transformPath derives both copies from
 * path, borderWidth, borderMargin, padding and view size; it runs from those three setters and on
 * a changed layout, and does nothing while the view has no size. onDraw fills bitmapPath through a
 * BitmapShader of the drawable and strokes borderPath with the gradient paint. PathOutline also
 * clips the view to path, and a null path falls back to plain ImageView drawing.
 */
package com.obtara.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.obtara.common.ext.getDp

import kotlin.math.roundToInt

class PathCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stays transparent with no shader until drawBitmapAndBorder has a drawable to turn into a
     * BitmapShader.
     */
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
        strokeWidth = defaultBorderWidth
    }

    /**
     * スケール表示にパスを使用しています。
     */
    var path: Path? = Path().apply {
        // デフォルトの形状（74×74）
        moveTo(74f, 37f)
        // Four cubic segments join the midpoints of the sides of a 0..74 box, so only the shape
        // matters; transformPath rescales it to the view.
        cubicTo(74f, 61.0551f, 61.0551f, 74f, 37f, 74f)
        cubicTo(12.9449f, 74f, 0f, 61.0551f, 0f, 37f)
        cubicTo(0f, 12.9449f, 12.9449f, 0f, 37f, 0f)
        cubicTo(61.0551f, 0f, 74f, 12.9449f, 74f, 37f)
        close()
    }
        set(value) {
            field = value
            clipToOutline = value != null
            // The getter returns the value just stored, so the outline uses the new path; null
            // makes PathOutline use its fallback outline.
            outlineProvider = PathOutline(path)
            path?.let { transformPath(it) }
            invalidate()
        }

    /**
     * ボーダーの太さを調整できます。
     */
    var borderWidth = defaultBorderWidth
        set(value) {
            field = value
            borderPaint.strokeWidth = value
            // A null path ends the setter here, after the stroke width has already been updated.
            transformPath(path ?: return)
        }

    /**
     * 左右(上下)ボーダーのマージンを調整できます。
     */
    var borderMargin = defaultBorderMargin
        set(value) {
            field = value
            transformPath(path ?: return)
        }

    private var bitmapShader: Shader? = null

    /**
     * Defaults to white-to-white, so a solid white border shows unless setBorderColors changes it.
     */
    private var borderColors: IntArray? = defaultBorderColors
    private var borderPositions: FloatArray? = null
    private var borderOrientation: GradientDrawable.Orientation = defaultBorderOrientation
    private var borderShader: Shader? = null
    private var bitmapPath = Path()
    private var borderPath = Path()
    private var lastDrawable: Drawable? = null
    /**
     * Set only when a new drawable is seen, which happens before the first read because
     * lastDrawable starts null.
     */
    private lateinit var bitmap: Bitmap

    init {
        clipToOutline = path != null
        outlineProvider = PathOutline(path)
        // The view is still unsized here, so this gradient has zero length; onLayout rebuilds it
        // once the size is known.
        setBorderColors(borderColors, borderPositions, borderOrientation)
    }

    private fun borderShader(value: Shader?) {
        borderShader = value
        if (value == null) {
            borderPaint.shader = null
            borderPaint.color = Color.TRANSPARENT
        } else {
            borderPaint.shader = borderShader
            // A paint with a shader still takes its alpha from the color, so opaque black lets the
            // gradient show fully, while transparent hides the stroke.
            borderPaint.color = Color.BLACK
        }
    }

    /**
     * ボーダーカラーを調整できます。
     */
    fun setBorderColors(
        colors: IntArray?,
        positions: FloatArray? = null,
        orientation: GradientDrawable.Orientation = defaultBorderOrientation
    ) {
        borderColors = colors
        borderPositions = positions
        borderOrientation = orientation
        borderColors()
    }

    private fun borderColors() {
        borderShader = if (borderColors == null) {
            null
        } else {
            createLinearGradient(borderColors!!, borderPositions, borderOrientation)
        }
        borderShader(borderShader)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            path?.let { transformPath(it) }
            // The gradient endpoints come from the view size, so a layout change needs a new
            // shader as well as new paths.
            borderColors()
        }
    }

    private fun transformPath(path: Path) {
        if (width <= 0 || height <= 0) {
            return
        }
        val pathBounds = RectF()

        this.bitmapPath.reset()
        this.bitmapPath.addPath(path)
        this.bitmapPath.computeBounds(pathBounds, true)
        val pathWidth = pathBounds.width()
        val pathHeight = pathBounds.height()

        // The fill is inset by the border and margin on each side; for a 100×100 view with zero
        // padding, border 3, margin 3 and the 74×74 default, the scale is 88/74 ≈ 1.19.
        var scaleFactor =
            ((width - 2 * this.borderWidth - 2 * borderMargin - paddingLeft - paddingRight) / pathWidth).coerceAtMost(
                (height - 2 * this.borderWidth - 2 * borderMargin - paddingTop - paddingBottom) / pathHeight
            )

        if (scaleFactor != 1f) {
            val matrix = Matrix()
            matrix.setScale(scaleFactor, scaleFactor, pathBounds.centerX(), pathBounds.centerY())
            // Scaling about the bounds centre keeps that centre fixed, and this shift equals the
            // padded box centre minus the bounds centre; in the example (100-74)/2 - 0 = 13 moves
            // 37 to 50.
            matrix.postTranslate(
                paddingLeft + (width - paddingLeft - paddingRight - pathBounds.width()) / 2f - pathBounds.left,
                paddingTop + (height - paddingTop - paddingBottom - pathBounds.height()) / 2f - pathBounds.top
            )
            bitmapPath.transform(matrix)
        }

        borderPath.reset()
        borderPath.addPath(path)

        // A stroke is centred on its path, so subtracting one border width keeps half the stroke
        // inside each edge; in the example (100-3)/74 puts the stroke centre at radius 48.5, its
        // inner edge at 47, leaving the margin of 3 to the fill edge at 44.
        scaleFactor = ((width - this.borderWidth - paddingLeft - paddingRight) / pathWidth).coerceAtMost(
            (height - this.borderWidth - paddingTop - paddingBottom) / pathHeight
        )
        if (scaleFactor != 1f) {
            val matrix = Matrix()
            matrix.setScale(scaleFactor, scaleFactor, pathBounds.centerX(), pathBounds.centerY())
            matrix.postTranslate(
                paddingLeft + (width - paddingLeft - paddingRight - pathBounds.width()) / 2f - pathBounds.left,
                paddingTop + (height - paddingTop - paddingBottom - pathBounds.height()) / 2f - pathBounds.top
            )
            borderPath.transform(matrix)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With no path the ImageView draws normally; otherwise super.onDraw is skipped and the
        // image appears only through the shader.
        if (path == null) {
            super.onDraw(canvas)
        } else {
            val saveCount = canvas.saveCount
            canvas.save()
            drawBitmapAndBorder(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawBitmapAndBorder(canvas: Canvas) {
        val curDrawable = drawable
        // Without a drawable nothing is drawn, not even the border, since both draw calls sit in
        // the other branch.
        if (null == curDrawable) {
            bitmapShader = null
            bitmapPaint.shader = null
            bitmapPaint.color = Color.TRANSPARENT
        } else {
            // The bitmap and shader are rebuilt only when the drawable differs from the last one
            // drawn; a size change alone keeps the existing bitmap.
            if (curDrawable != lastDrawable) {
                bitmap = drawable2Bitmap(curDrawable)
                bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                bitmapPaint.shader = bitmapShader
                bitmapPaint.color = Color.BLACK
            }

            // The shader samples from the canvas origin, so the canvas is shifted to centre the
            // bitmap and the paths are added at the opposite offset to stay in view coordinates; a
            // 100-wide view with an 88-wide bitmap shifts by 6 and adds paths at -6.
            val translateX = (this@PathCropImageView.width - bitmap.width) / 2f
            val translateY = (this@PathCropImageView.height - bitmap.height) / 2f
            canvas.translate(translateX, translateY)

            canvas.drawPath(Path().apply {
                addPath(bitmapPath, -translateX, -translateY)
            }, bitmapPaint)

            if (borderWidth != 0f) {
                canvas.drawPath(Path().apply {
                    this.addPath(borderPath, -translateX, -translateY)
                }, borderPaint)
            }

        }
        // Recording null too means that setting a drawable again after clearing it rebuilds the
        // bitmap.
        lastDrawable = curDrawable
    }

    private fun drawable2Bitmap(drawable: Drawable): Bitmap {
        // The target matches the fill path's size from transformPath, so the bitmap fits inside
        // the clipped shape.
        val targetWidth = (width - 2 * this.borderWidth - 2 * borderMargin - paddingLeft - paddingRight).roundToInt()
        val targetHeight = (height - 2 * this.borderWidth - 2 * borderMargin - paddingTop - paddingBottom).roundToInt()
        var bitmap: Bitmap
        // ボーダーとマージンを除いた領域に収まるサイズのビットマップを作成します。
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
            // The bitmap is kept as is when either side already equals the target.
            if (bitmap.width != targetWidth && bitmap.height != targetHeight) {
                val (width, height) = calculateSize(targetWidth, targetHeight, bitmap.width, bitmap.height)
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        } else {
            val (width, height) = calculateSize(
                targetWidth, targetHeight, drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
        }
        return bitmap
    }

    private fun calculateSize(
        targetWidth: Int, targetHeight: Int, drawableWidth: Int, drawableHeight: Int
    ): Pair<Int, Int> {
        val widthRatio = targetWidth.toFloat() / drawableWidth
        val heightRatio = targetHeight.toFloat() / drawableHeight
        // Taking the smaller ratio fits the drawable inside the target and keeps its aspect; an
        // 88×88 target and a 200×100 drawable give min(0.44, 0.88) = 0.44, so 88×44.
        val finalScaleRatio = widthRatio.coerceAtMost(heightRatio)
        val width = (drawableWidth * finalScaleRatio).roundToInt()
        val height = (drawableHeight * finalScaleRatio).roundToInt()
        return Pair(width, height)
    }

    private fun createLinearGradient(
        colors: IntArray, positions: FloatArray?, orientation: GradientDrawable.Orientation
    ): LinearGradient {
        val rect = orientation2Rect(orientation)
        return LinearGradient(
            rect.left, rect.top, rect.right, rect.bottom, colors, positions, Shader.TileMode.CLAMP
        )
    }

    /**
     * The RectF only carries a start point (left, top) and an end point (right, bottom), so left
     * may exceed right; TR_BL, for example, runs from (width, 0) to (0, height).
     */
    private fun orientation2Rect(orientation: GradientDrawable.Orientation): RectF {
        val x0: Float
        val y0: Float
        val x1: Float
        val y1: Float
        when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> {
                x0 = 0f
                y0 = 0f
                x1 = 0f
                y1 = height.toFloat()
            }

            GradientDrawable.Orientation.TR_BL -> {
                x0 = width.toFloat()
                y0 = 0f
                x1 = 0f
                y1 = height.toFloat()
            }

            GradientDrawable.Orientation.RIGHT_LEFT -> {
                x0 = width.toFloat()
                y0 = 0f
                x1 = 0f
                y1 = 0f
            }

            GradientDrawable.Orientation.BR_TL -> {
                x0 = width.toFloat()
                y0 = height.toFloat()
                x1 = 0f
                y1 = 0f
            }

            GradientDrawable.Orientation.BOTTOM_TOP -> {
                x0 = 0f
                y0 = height.toFloat()
                x1 = 0f
                y1 = 0f
            }

            GradientDrawable.Orientation.BL_TR -> {
                x0 = 0f
                y0 = height.toFloat()
                x1 = width.toFloat()
                y1 = 0f
            }

            GradientDrawable.Orientation.LEFT_RIGHT -> {
                x0 = 0f
                y0 = 0f
                x1 = width.toFloat()
                y1 = 0f
            }

            else -> {
                // Covers the remaining TL_BR case, from the top-left to the bottom-right corner.
                x0 = 0f
                y0 = 0f
                x1 = width.toFloat()
                y1 = height.toFloat()
            }
        }
        return RectF(x0, y0, x1, y1)
    }

    companion object {
        private val defaultBorderWidth = getDp(1.5f)
        private val defaultBorderMargin = getDp(1.5f)
        private val defaultBorderColors = intArrayOf(Color.WHITE, Color.WHITE)
        private val defaultBorderOrientation = GradientDrawable.Orientation.LEFT_RIGHT
    }
}
