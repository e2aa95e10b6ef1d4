/*
 * EditText that keeps the cursor at the end of the text and consumes any touch-down that comes
 * within 500 ms of the previous one. onSelectionChanged moves each new selection back to the end.
 */
package com.obtara.picapica.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class MyEditText : AppCompatEditText {
    /**
     * Time in milliseconds of the last ACTION_DOWN. It is updated even when that touch is
     * consumed, so steady fast taps keep being consumed.
     */
    private var lastTime: Long = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = getText()
        /*光标永远保持在文字的最后*/
        setSelection(text!!.length)
    }

    //重写onTouchEvent ，如果两次点击时间间隔少于500ms，点击事件拦截，不移动光标
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            // For example, downs at 1000 and 1400 ms: the second one returns true and never
            // reaches EditText.
            if (currentTime - lastTime < 500) {
                lastTime = currentTime
                return true
            } else {
                lastTime = currentTime
            }
        }
        return super.onTouchEvent(event)
    }
}
