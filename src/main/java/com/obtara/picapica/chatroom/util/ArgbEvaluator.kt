/*
 * Each channel is shifted out, masked to 8 bits, moved toward the end value by the clamped
 * fraction and packed back.
 */
package com.obtara.picapica.chatroom.util

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives [start], 1 gives [end].
 */
class ArgbEvaluator {
    fun evaluate(fraction: Float, start: Int, end: Int): Int {
        val f = fraction.coerceIn(0f, 1f)
        fun channel(shift: Int): Int {
            val a = (start shr shift) and 0xFF
            val b = (end shr shift) and 0xFF
            // Example: a=0, b=255, f=0.5 gives 0+127=127, since toInt drops the fraction.
            return (a + ((b - a) * f).toInt()) and 0xFF
        }
        return (channel(24) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
}
