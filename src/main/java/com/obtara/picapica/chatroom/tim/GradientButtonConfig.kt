/*
 * Describes a serializable button style and paints it onto a TextView as a rounded
 * GradientDrawable with a solid or diagonal-gradient fill, a border and the label text.
 */
package com.obtara.picapica.chatroom.tim

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.obtara.common.ext.getDp
import kotlinx.serialization.Serializable

@Serializable
data class GradientButtonConfig(
    val bgColor: List<String>,
    val text: String,
    val borderColor: String,
) {

    fun bindView(button: TextView) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = getDp(10).toFloat()
        // One color gives a solid fill; any other count, empty included, takes the gradient
        // branch.
        if (bgColor.size == 1) {
            drawable.setColor(Color.parseColor(bgColor[0]))
        } else {
            drawable.orientation = GradientDrawable.Orientation.TL_BR
            drawable.colors = bgColor.map { Color.parseColor(it) }.toIntArray()
        }
        // Stroke width is 1 raw pixel, not dp; Color.parseColor throws IllegalArgumentException on
        // an unrecognized color string.
        drawable.setStroke(1, Color.parseColor(borderColor))
        button.background = drawable
        button.text = text
    }

}
