/*
 * Turns colour text from data into a colour int, falling back to transparent rather than throwing.
 */
package com.obtara.picapica.chatroom.util

import android.graphics.Color

object ColorUtils {
    /**
     * Parses "#RRGGBB", "#AARRGGBB" or the same without "#"; anything else gives transparent.
     */
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.TRANSPARENT
        val text = if (color.startsWith("#")) color else "#$color"
        // For example, "FF0000" becomes "#FF0000", which is opaque red. "red" becomes "#red",
        // which fails to parse and yields transparent.
        return runCatching { Color.parseColor(text) }.getOrDefault(Color.TRANSPARENT)
    }
}
