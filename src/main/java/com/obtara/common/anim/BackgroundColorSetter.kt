/*
 * Sets an Int value as the view's background color; values of any other type are skipped.
 */
package com.obtara.common.anim

import android.view.View

class BackgroundColorSetter(private val view: View) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as? Int)?.let {
            view.setBackgroundColor(it)
        }
    }
}
