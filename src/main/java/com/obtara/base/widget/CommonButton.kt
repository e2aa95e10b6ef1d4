/*
 * Fills the rounded text view with a fixed three-stop gradient. The second color sits at 28.6% of
 * the length, because each offset pairs with the color at the same index.
 */
package com.obtara.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.obtara.widget.layout.RoundTextView

class CommonButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundTextView(context, attrs, defStyleAttr) {

    init {
        gradientColors = IntArray(3).apply {
            this[0] = Color.parseColor("#3DE8F3")
            this[1] = Color.parseColor("#8573F6")
            this[2] = Color.parseColor("#F64F77")
        }
        gradientOffsets = FloatArray(3).apply {
            this[0] = 0F
            this[1] = 0.286F
            this[2] = 1F
        }
        setGradientType(5)
    }

}
