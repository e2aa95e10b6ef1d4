/*
 * A ReplacementSpan that measures and draws its text itself. getSize returns the padded width and,
 * through fm, makes the line tall enough for the box. draw puts the box at x, centred on the
 * surrounding text's vertical middle, then places the text in the padded area by textGravity. Both
 * copy size and colour onto a private paint in prepare, so setters called before layout decide how
 * the text looks.
 */
package com.obtara.common.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.style.ReplacementSpan
import android.view.Gravity
import androidx.annotation.ColorInt
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws its text inside a rounded box (a GradientDrawable: solid colour, corner radius, 1dp
 * stroke), padded around the text and centred on the line.
 */
class XDrawableSpan : ReplacementSpan() {
    private val background = GradientDrawable()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textSize = 0f
    private var textGravity = Gravity.CENTER
    private var paddingHorizontal = 0
    private var paddingVertical = 0

    @ColorInt
    var textColor: Int = Color.BLACK

    fun setGradientSolidColor(@ColorInt color: Int) {
        background.setColor(color)
    }

    fun setGradientRadius(radius: Float) {
        background.cornerRadius = radius
    }

    fun setGradientStrokeColor(@ColorInt color: Int) {
        // The stroke is one dp, rounded, and at least 1 px on low densities where one dp would
        // round to 0.
        background.setStroke(max(1, SpanConstants.dp.roundToInt()), color)
    }

    /** Text size in pixels; 0 keeps the size of the surrounding text. */
    fun setTextSize(size: Float) {
        textSize = size
    }

    /** Where the text sits inside the box, as Gravity flags. */
    fun setTextGravity(gravity: Int) {
        textGravity = gravity
    }

    fun paddingHorizontal(padding: Int) {
        paddingHorizontal = padding
    }

    fun paddingVertical(padding: Int) {
        paddingVertical = padding
    }

    private fun prepare(paint: Paint) {
        // Copying the line's paint keeps its typeface and flags; only size and colour are then
        // overridden, and the line's own paint is not changed.
        textPaint.set(paint)
        if (textSize > 0) {
            textPaint.textSize = textSize
        }
        textPaint.color = textColor
    }

    private fun textHeight(): Int {
        val fm = textPaint.fontMetricsInt
        return fm.descent - fm.ascent
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        prepare(paint)
        val textWidth = ceil(textPaint.measureText(text ?: "", start, end)).toInt()
        if (fm != null) {
            // The line grows, around the surrounding text's centre, when the box is taller.
            paint.getFontMetricsInt(fm)
            val boxHeight = textHeight() + paddingVertical * 2
            // For example, ascent -30, descent 10 and a box height of 50 give a centre of -10, a
            // new ascent of -35 and a new descent of 15, so the line grows 5 px each way.
            val center = (fm.ascent + fm.descent) / 2
            fm.ascent = minOf(fm.ascent, center - boxHeight / 2)
            // boxHeight - boxHeight / 2 puts the odd pixel below the centre, so the two halves
            // always add up to boxHeight.
            fm.descent = maxOf(fm.descent, center + boxHeight - boxHeight / 2)
            fm.top = minOf(fm.top, fm.ascent)
            fm.bottom = maxOf(fm.bottom, fm.descent)
        }
        return textWidth + paddingHorizontal * 2
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        prepare(paint)
        val content = text ?: ""
        val textWidth = ceil(textPaint.measureText(content, start, end)).toInt()
        val textHeight = textHeight()
        val boxWidth = textWidth + paddingHorizontal * 2
        val boxHeight = textHeight + paddingVertical * 2
        val outer = paint.fontMetricsInt
        // The same centre rule as in getSize, offset by baseline y, so the box drawn matches the
        // space reserved for it.
        val center = y + (outer.ascent + outer.descent) / 2
        val box = Rect(x.toInt(), center - boxHeight / 2, x.toInt() + boxWidth, center - boxHeight / 2 + boxHeight)
        background.bounds = box
        background.draw(canvas)

        val inner = Rect(box.left + paddingHorizontal, box.top + paddingVertical, box.right - paddingHorizontal, box.bottom - paddingVertical)
        val textRect = Rect()
        Gravity.apply(textGravity, textWidth, textHeight, inner, textRect)
        // The baseline is textRect.top minus ascent, which puts the top of the glyphs on the top
        // of the rect.
        canvas.drawText(content, start, end, textRect.left.toFloat(), (textRect.top - textPaint.fontMetricsInt.ascent).toFloat(), textPaint)
    }
}
