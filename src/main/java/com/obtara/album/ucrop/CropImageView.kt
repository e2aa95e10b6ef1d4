/*
 * Draws one bitmap through a Matrix that maps picture pixels to view pixels, under a frame that
 * layoutPicture centres in the view at the chosen ratio. One-finger drags translate the matrix and
 * the scale detector zooms it; after each change, keepFrameCovered shifts the picture back over
 * the frame. cropRect inverts the matrix to turn the frame into picture pixels, and crop copies
 * those pixels out. The matrix, frame and minScale are rebuilt whenever the bitmap, the ratio or
 * the view size changes, which also throws away any pan or zoom.
 */
package com.obtara.album.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The crop screen's picture under a fixed frame: the picture is dragged and pinched beneath it
 * (never leaving part of the frame empty), and [crop] cuts out what the frame covers, in the
 * picture's own pixels.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Null until setImageBitmap is called. Drawing and layout return early while it is null, but
     * crop and cropRect throw.
     */
    private var bitmap: Bitmap? = null
    /**
     * Maps picture pixels to view pixels. Only uniform scales and translations are ever applied to
     * it, so MSCALE_X alone gives the scale.
     */
    private val matrix = Matrix()
    private val frame = RectF()
    private var aspectX = 0f
    private var aspectY = 0f
    /**
     * The zoom's upper bound, as a multiple of minScale.
     */
    private var maxScaleMultiplier = 10f
    /**
     * The smallest scale at which the picture still covers the frame. layoutPicture sets it.
     */
    private var minScale = 1f

    var showFrame = true
    var showGrid = true
    var circleDimmed = false

    /**
     * toInt is needed because this hex literal is beyond Int's range, so Kotlin types it as a
     * Long.
     */
    private val dimPaint = Paint().apply { color = 0x8C000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // One density-independent pixel wide.
        strokeWidth = resources.displayMetrics.density
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Pinch zoom goes through scaleBy about the gesture's focus, so the point under the fingers
     * stays put.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Lays the picture out again, which discards any earlier pan or zoom.
        layoutPicture()
    }

    /** A frame of [x]:[y]; 0:0 is the picture's own ratio. */
    fun setAspectRatio(x: Float, y: Float) {
        aspectX = x
        aspectY = y
        layoutPicture()
    }

    fun setMaxScaleMultiplier(multiplier: Float) {
        // Values below 1 would put the upper bound under minScale, and coerceIn throws on an empty
        // range. Clamping to 1 prevents that.
        maxScaleMultiplier = max(1f, multiplier)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Layout needs the view's size, so a bitmap set before measuring gets laid out here.
        layoutPicture()
    }

    /**
     * A custom ratio is used only when both parts are positive; otherwise the bitmap's own width
     * over height is used, e.g. 4000x3000 gives 1.333.
     */
    private fun ratio(bitmap: Bitmap): Float =
        if (aspectX > 0 && aspectY > 0) aspectX / aspectY else bitmap.width.toFloat() / bitmap.height

    /** The frame in the middle of the view; the picture covering it, centred. */
    private fun layoutPicture() {
        // Returns early until there is both a bitmap and a measured size; whichever of
        // setImageBitmap and onSizeChanged comes second completes the layout.
        val bitmap = bitmap ?: return
        if (width == 0 || height == 0) return
        // A 16 dp margin on every side.
        val padding = 16 * resources.displayMetrics.density
        val availableW = width - 2 * padding
        val availableH = height - 2 * padding
        val ratio = ratio(bitmap)
        // Fits the frame to the width first, then shrinks it to the height if it is too tall. For
        // example, a 1080x1920 view at density 3 leaves 984x1824, and a 1:1 ratio gives a 984x984
        // frame, which fits.
        var frameW = availableW
        var frameH = frameW / ratio
        if (frameH > availableH) {
            frameH = availableH
            frameW = frameH * ratio
        }
        frame.set((width - frameW) / 2, (height - frameH) / 2, (width + frameW) / 2, (height + frameH) / 2)
        // Takes the larger of the two fits, so the picture fills the frame rather than fitting
        // inside it. A 4000x3000 picture under a 984x984 frame gives max(0.246, 0.328) = 0.328, so
        // the picture is 1312x984 and overflows sideways.
        minScale = max(frameW / bitmap.width, frameH / bitmap.height)
        matrix.setScale(minScale, minScale)
        // Centres the scaled picture on the frame's centre.
        matrix.postTranslate(frame.centerX() - bitmap.width * minScale / 2, frame.centerY() - bitmap.height * minScale / 2)
        invalidate()
    }

    /**
     * Reading MSCALE_X alone is valid only because no rotation or skew is ever put on the matrix.
     */
    private fun currentScale(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        val scale = currentScale()
        // Clamps the target to [minScale, minScale * maxScaleMultiplier], then post-scales by
        // target/scale about the focus, so the result lands exactly on the clamped value.
        val target = (scale * factor).coerceIn(minScale, minScale * maxScaleMultiplier)
        matrix.postScale(target / scale, target / scale, focusX, focusY)
        // Zooming out about an off-centre focus can leave a frame edge uncovered, so the picture
        // is shifted back.
        keepFrameCovered()
    }

    /** Moves the picture back so that it covers the whole frame. */
    private fun keepFrameCovered() {
        val bitmap = bitmap ?: return
        // The bitmap's full rectangle in view coordinates, to compare against the frame.
        val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(bounds)
        var dx = 0f
        var dy = 0f
        // Shifts each axis by the gap on its uncovered side. At a scale of at least minScale the
        // picture is at least as large as the frame, so only one side per axis can be uncovered at
        // a time.
        if (bounds.left > frame.left) dx = frame.left - bounds.left
        if (bounds.right < frame.right) dx = frame.right - bounds.right
        if (bounds.top > frame.top) dy = frame.top - bounds.top
        if (bounds.bottom < frame.bottom) dy = frame.bottom - bounds.bottom
        matrix.postTranslate(dx, dy)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Pans only with one finger and no pinch in progress, so a pinch doesn't also drag.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                keepFrameCovered()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, tracking continues from the remaining pointer so the next
                // move doesn't jump: if index 0 lifts, tracking moves to 1; otherwise it moves to
                // 0.
                val rest = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(rest)
                lastY = event.getY(rest)
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    /** What the frame covers, in the picture's pixels (the centre of the picture before layout). */
    fun cropRect(): android.graphics.Rect {
        val bitmap = bitmap!!
        val rect = RectF()
        // Before the first layout the frame is empty, so the largest ratio-shaped rectangle
        // centred in the picture is used. For example, 4000x3000 at 1:1 gives 3000x3000 starting
        // at x 500.
        if (frame.isEmpty) {
            val ratio = ratio(bitmap)
            var w = bitmap.width.toFloat()
            var h = w / ratio
            if (h > bitmap.height) {
                h = bitmap.height.toFloat()
                w = h * ratio
            }
            rect.set((bitmap.width - w) / 2, (bitmap.height - h) / 2, (bitmap.width + w) / 2, (bitmap.height + h) / 2)
        } else {
            val inverse = Matrix()
            // The inverse turns the frame's view coordinates into picture pixels.
            matrix.invert(inverse)
            inverse.mapRect(rect, frame)
        }
        // Rounds and clamps so the rectangle lies inside the bitmap and is at least 1 pixel each
        // way, as createBitmap requires.
        val left = rect.left.roundToInt().coerceIn(0, bitmap.width - 1)
        val top = rect.top.roundToInt().coerceIn(0, bitmap.height - 1)
        val right = rect.right.roundToInt().coerceIn(left + 1, bitmap.width)
        val bottom = rect.bottom.roundToInt().coerceIn(top + 1, bitmap.height)
        return android.graphics.Rect(left, top, right, bottom)
    }

    fun crop(): Bitmap {
        val rect = cropRect()
        // The result is at the decoded bitmap's resolution, not the view's.
        return Bitmap.createBitmap(bitmap!!, rect.left, rect.top, rect.width(), rect.height())
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = bitmap ?: return
        canvas.drawBitmap(bitmap, matrix, bitmapPaint)
        if (frame.isEmpty) return
        val outside = Path().apply {
            // An even-odd fill of the view rectangle plus the frame (or its oval) paints only the
            // area outside the frame.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (circleDimmed) addOval(frame, Path.Direction.CW) else addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(outside, dimPaint)
        if (showFrame) canvas.drawRect(frame, framePaint)
        if (showGrid) {
            // Two lines each way split the frame into thirds.
            for (i in 1..2) {
                val x = frame.left + frame.width() * i / 3
                val y = frame.top + frame.height() * i / 3
                canvas.drawLine(x, frame.top, x, frame.bottom, framePaint)
                canvas.drawLine(frame.left, y, frame.right, y, framePaint)
            }
        }
    }

    companion object {
        /** The longest side a picture is decoded at. */
        const val MAX_SIDE = 2048

        /**
         * Doubles the sample until the longer side divided by it is at most MAX_SIDE, capped at
         * 64. For 6000x4000 it tries 1, then 2 (3000, still too long), then 4 (1500), and returns
         * 4.
         */
        fun sampleSize(width: Int, height: Int): Int {
            var sample = 1
            while (max(width, height) / sample > MAX_SIDE) sample *= 2
            return min(sample, 64)
        }
    }
}
