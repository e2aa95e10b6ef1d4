/*
 * Writes an Int value into the view's layout height; requestLayout still runs when the value is
 * not an Int.
 */
package com.obtara.common.anim

import android.view.View

class HeightSetter(private val view: View) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as? Int)?.let {
            view.layoutParams.height = it
        }
        view.requestLayout()
    }
}
