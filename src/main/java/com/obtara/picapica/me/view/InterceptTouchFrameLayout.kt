/*
 * FrameLayout whose onInterceptTouchEvent returns true while shouldIntercept is set, which takes
 * touches away from its children. Otherwise the default FrameLayout decision applies.
 */
package com.obtara.picapica.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var shouldIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return shouldIntercept || super.onInterceptTouchEvent(ev)
    }
}
