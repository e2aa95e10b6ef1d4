/*
 * Types into a PhoneNumberEditText on a Robolectric activity by inserting and deleting characters
 * at the cursor of its inner EditText. After each step it checks the spaced text, the digits-only
 * number, the finish callback and the clear button. The listener records every
 * onFinishInputPhoneNumber value, so the last entry reflects the latest edit.
 */
package com.obtara.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.obtara.login.widget.PhoneNumberEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The phone field groups a +86 number 3-4-4 as it is typed, and its digits are the number. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberEditTextTest {

    /**
     * Every isFinish value the field reports, in order; the test reads only the last entry.
     */
    private val finished = mutableListOf<Boolean>()

    private val field = run {
        PhoneNumberEditText(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
            setListener(object : PhoneNumberEditText.InputPhoneNumberListener {
                override fun onSelectCountryNumberViewClick() = Unit
                override fun onContentInput(hasContent: Boolean) = Unit
                override fun onFinishInputPhoneNumber(isFinish: Boolean) {
                    finished += isFinish
                }
            })
        }
    }
    private val input: EditText = field.phoneNumberTextView

    /**
     * Inserts one character at a time at the current selection, so the field's formatting runs
     * after each keystroke; "138" becomes "138 " once the third digit lands.
     */
    private fun type(text: String) = text.forEach { input.text.insert(input.selectionStart, it.toString()) }

    /**
     * Removes the character just before the cursor; the cursor must not be at position 0.
     */
    private fun backspace() = input.text.delete(input.selectionStart - 1, input.selectionStart)

    @Test
    fun groupsTheNumberAsItIsTypedAndDeleted() {
        type("138")
        assertEquals("138 ", input.text.toString())
        type("0013")
        assertEquals("138 0013 ", input.text.toString())
        type("8000")
        assertEquals("138 0013 8000", input.text.toString())
        // getPhoneNumber drops the group spaces: "138 0013 8000" gives the 11 digits
        // "13800138000".
        assertEquals("13800138000", field.getPhoneNumber())
        assertEquals(true, finished.last())
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.cancelInputIv).visibility)

        // A twelfth digit is not taken.
        type("9")
        assertEquals("138 0013 8000", input.text.toString())

        backspace()
        assertEquals("138 0013 800", input.text.toString())
        assertEquals(false, finished.last())
        // Deleting goes back over a group's space like over a digit.
        repeat(4) { backspace() }
        assertEquals("138 0013", input.text.toString())
        assertEquals("1380013", field.getPhoneNumber())

        // Tapping the clear icon empties the field and hides the icon again.
        field.findViewById<View>(R.id.cancelInputIv).performClick()
        assertEquals("", input.text.toString())
        assertEquals(View.GONE, field.findViewById<View>(R.id.cancelInputIv).visibility)
    }
}
