/*
 * EditText that shows a clear icon at its right edge while it has text and clears the text when a
 * touch is released over that icon's horizontal strip. A TextWatcher switches the icon on or off
 * as the text changes, and a focus change shows it only when the field is focused and non-empty.
 * The clearDrawable setter fills in 16dp bounds when none are set, because setCompoundDrawables
 * draws a drawable with its existing bounds.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obtara.base.R
import com.obtara.common.ext.dp

class ClearableEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var clearDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_edittext_close)!!.apply {
        setBounds(0, 0, 16.dp, 16.dp)
    }
        set(drawable) {
            // A drawable that already has bounds keeps them, and null hides the icon; the new
            // value only shows on the next text or focus change.
            field = drawable?.apply {
                if (bounds.isEmpty) {
                    bounds = Rect(0, 0, 16.dp, 16.dp)
                }
            }
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Passing null for all four sides also removes any other compound drawables.
                if (s.isNullOrEmpty()) {
                    setCompoundDrawables(null, null, null, null)
                } else {
                    setCompoundDrawables(null, null, clearDrawable, null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Index 2 is the right-hand drawable, so this is non-null only while the clear icon is
        // showing.
        if (compoundDrawables[2] != null) {
            if (event?.action == MotionEvent.ACTION_UP) {
                // With width = 300, a 32px icon, 10px padding and 8px compound padding, a release
                // at x ≥ 250 clears the text.
                if (event.x >= width - compoundDrawables[2].bounds.width()
                        - paddingRight - compoundDrawablePadding) {
                    text?.clear()
                    // Returning here means super.onTouchEvent does not see this release.
                    return performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // The icon shows only while the field is focused and has text, so losing focus always
        // hides it.
        val drawable = if (focused && text != null && !text.isNullOrEmpty()) clearDrawable else null
        setCompoundDrawables(null, null, drawable, null)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

}
