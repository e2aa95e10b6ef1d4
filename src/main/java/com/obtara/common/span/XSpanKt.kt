/*
 * Builds tag-like text spans on XSpan: each helper calls drawable(text), presets a gradient fill,
 * corner radius, text size and padding, and runs the caller's action last so its settings override
 * these defaults. span() creates an XSpan, applies a builder block to it and returns the
 * SpannableStringBuilder from doIt().
 */
package com.obtara.common.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import androidx.annotation.ColorInt
import com.obtara.common.ext.dpi
import com.obtara.common.ext.toColorInt

/**
 * 文本背景框的Span。
 * ┌──────┐
 * │3131dsad│
 * └──────┘
 * @param borderColor 边框颜色
 * @param solidColor 背景颜色
 * @param radius 圆角半径
 */
fun XSpan.drawableTipBorder(
        text: CharSequence? = null,
        @ColorInt borderColor: Int = "#0EC300".toColorInt(),
        @ColorInt solidColor: Int = Color.WHITE,
        radius: Float = SpanConstants.dp * 10,
        textSize: Float = 10 * SpanConstants.dp,
        action: (XDrawableSpan.() -> Unit) = {}
) = drawable(text) {
    setGradientSolidColor(solidColor)
    setGradientRadius(radius)
    setTextSize(textSize)
    setTextGravity(Gravity.CENTER)
    // Assigned before the stroke call below, which reads textColor at that moment, so the outline
    // matches the text colour.
    textColor = borderColor
    // 边框颜色与文字颜色一致
    setGradientStrokeColor(textColor)
    paddingHorizontal(dpi * 4)
    paddingVertical(dpi * 2)
    // Runs last, so any property it sets wins over the presets above.
    action()
}

/**
 * 文本背景框的Span。
 * ┌──────┐
 * │3131dsad│
 * └──────┘
 * @param solidColor 背景颜色
 * @param radius 圆角半径
 */
fun XSpan.drawableTipFill(
        text: CharSequence? = null,
        @ColorInt solidColor: Int = Color.RED,
        @ColorInt textColor: Int = Color.WHITE,
        radius: Float = SpanConstants.dp * 10,
        textSize: Float = 10 * SpanConstants.dp,
        action: (XDrawableSpan.() -> Unit) = {}
) = drawable(text) {
    setGradientSolidColor(solidColor)
    setGradientRadius(radius)
    setTextSize(textSize)
    paddingHorizontal(dpi * 4)
    paddingVertical(dpi * 2)
    // The explicit receiver is needed because the textColor parameter shadows the span's property.
    this.textColor = textColor
    action()
}

fun span(action: (XSpan.() -> Unit)): SpannableStringBuilder {
    val xSpan = XSpan()
    // The block must finish before doIt() so that everything it adds is in the result.
    action(xSpan)
    return xSpan.doIt()
}
