/*
 * A horizontal input row with the area code, the number field and a clear button, inflated into
 * this layout. A TextWatcher sends every user edit through onInput. onInput strips non-digits,
 * caps the digits at the length for the country code, and has LoginUtils group them. It writes the
 * result back with the cursor after the same digit. The formatting flag keeps that write-back from
 * re-entering onInput. isDelete is captured before each edit and tells the grouping whether
 * characters were removed.
 */
package com.obtara.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.login.databinding.ViewLoginPhoneEdittextBinding

/**
 * 手机号输入框：区号 + 手机号（按区号分组显示，如 "138 0013 8000"）+ 清除按钮
 */
class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface InputPhoneNumberListener {
        fun onSelectCountryNumberViewClick()

        fun onContentInput(hasContent: Boolean)

        /**
         * True once the number has all its digits (11 for +86), false again when one is deleted.
         */
        fun onFinishInputPhoneNumber(isFinish: Boolean)
    }

    private val binding: ViewLoginPhoneEdittextBinding

    private var listener: InputPhoneNumberListener? = null

    /** Set while the watcher writes the grouped number back, so it does not handle its own change. */
    private var formatting = false
    /**
     * True when the last user edit took out more characters than it put in; a backspace has count
     * 1 and after 0.
     */
    private var isDelete = false

    val phoneNumberTextView: EditText
        get() = binding.phoneNumberEt

    /** The area code without "+", e.g. "86". */
    private val countryCode: String
        get() = binding.areaNumberTv.text.toString().removePrefix("+")

    /**
     * An empty or any other code allows 10 digits; only "86" allows 11.
     */
    private val numberLength: Int
        get() = if (countryCode == "86") 11 else 10

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // attachToRoot true adds the merge layout's views straight into this LinearLayout.
        binding = ViewLoginPhoneEdittextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.areaNumberTv.setOnClickListener { listener?.onSelectCountryNumberViewClick() }
        // Clearing goes through setPhoneNumber, so the watcher runs, hides this button and reports
        // no content.
        binding.cancelInputIv.setOnClickListener { setPhoneNumber("") }
        binding.phoneNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not updated during the widget's own write-back, so the flag keeps describing the
                // user's edit.
                if (!formatting) isDelete = after < count
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                onInput(s)
            }
        })
    }

    private fun onInput(text: Editable) {
        // selectionStart is -1 when the field has no selection, so it is clamped to 0.
        val cursor = binding.phoneNumberEt.selectionStart.coerceAtLeast(0)
        // Digits past the limit are dropped; a twelfth digit pasted under "86" is lost.
        val digits = text.filter { it.isDigit() }.take(numberLength).toString()
        val grouped = LoginUtils.processPhoneNumberForDiffCountry(countryCode, digits, cursor, isDelete)
        if (grouped != text.toString()) {
            // The cursor stays after the same digit it was after.
            val digitsBefore = text.subSequence(0, cursor.coerceAtMost(text.length)).count { it.isDigit() }
            var position = 0
            var seen = 0
            // Stops once digitsBefore digits have been passed. With 3 digits before the cursor and
            // grouped "138 0013", position ends at 3, just after the "8" and before the space.
            while (position < grouped.length && seen < digitsBefore) {
                if (grouped[position].isDigit()) seen++
                position++
            }
            // setText fires the watcher again; the flag makes afterTextChanged return at once, and
            // it is reset only after the selection is set.
            formatting = true
            binding.phoneNumberEt.setText(grouped)
            binding.phoneNumberEt.setSelection(position.coerceAtMost(grouped.length))
            formatting = false
        }
        // Runs after every user edit, even when the text needed no regrouping.
        if (digits.isEmpty()) binding.cancelInputIv.hide() else binding.cancelInputIv.show()
        listener?.onContentInput(digits.isNotEmpty())
        // Sent on every edit, so true repeats while the number stays complete.
        listener?.onFinishInputPhoneNumber(digits.length >= numberLength)
    }

    fun setListener(listener: InputPhoneNumberListener) {
        this.listener = listener
    }

    fun setCancelIcon(@DrawableRes icon: Int) {
        binding.cancelInputIv.setImageResource(icon)
    }

    /** The digits of the number, without the grouping spaces. */
    fun getPhoneNumber(): String = binding.phoneNumberEt.text.filter { it.isDigit() }.toString()

    fun setPhoneNumber(phoneNumber: String) {
        // Reset so the new text counts as an insertion. setText then triggers the watcher, which
        // regroups the text and caps its digits.
        isDelete = false
        binding.phoneNumberEt.setText(phoneNumber)
        // The length is read after the watcher has regrouped the text, so the cursor lands at the
        // end of the final text.
        binding.phoneNumberEt.setSelection(binding.phoneNumberEt.text.length)
    }
}
