/*
 * A bottom comment bar whose reply button passes the trimmed field text to onSend. The view is its
 * own focus and text listener: gaining focus shows the reply button and keyboard, while losing it
 * clears the field and hides both. Each edit is held to 200 characters. Callers move between these
 * states with requestInputFocus and clearInputFocus.
 */
package com.obtara.picapica.moment.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.tips.toast
import com.obtara.common.utils.SoftKeyboardUtils
import com.obtara.picapica.moment.databinding.LayoutBottomInputBinding

class BottomInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    val binding = LayoutBottomInputBinding.inflate(LayoutInflater.from(context), this, true)

    var onSend: ((String) -> Unit)? = null

    init {
        binding.btnReply.setOnClickListener {
            // Whitespace-only input counts as empty and only raises a toast, so onSend never
            // receives an empty string.
            val inputText = getInputText()
            if (TextUtils.isEmpty(inputText)) {
                toast("请输入内容~")
            } else {
                onSend?.invoke(inputText)
            }
        }
        binding.etComment.onFocusChangeListener = this
        binding.etComment.addTextChangedListener(this)
    }

    fun getInputText() = binding.etComment.text.toString().trim()

    fun clearInputFocus() {
        // If the field had focus, clearFocus runs onFocusChange, which empties it. The hint is
        // then reset, dropping any reply name set by setTextHint.
        binding.etComment.clearFocus()
        binding.etComment.hint = "说点什么吧"
    }

    fun requestInputFocus() {
        binding.etComment.requestFocus()
    }

    fun setTextHint(hintUserName: String?) {
        // A null name leaves the current hint unchanged.
        hintUserName?.let {
            binding.etComment.hint = "回复: $hintUserName"
        }
    }

    private fun hideSoftInput() {
        try {
            // This runs on focus loss, so any unsent text is discarded.
            binding.etComment.setText("")
            binding.btnReply.hide()
            SoftKeyboardUtils.hideSoftInput(binding.etComment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSoftInput() {
        try {
            binding.btnReply.show()
            binding.etComment.showSoftInput()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            showSoftInput()
        } else {
            hideSoftInput()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        val tempStr = binding.etComment.text.toString().trim()

        // The cap is checked on trimmed text, so the replacement also drops leading and trailing
        // spaces: 205 characters become the first 200. setText re-enters this watcher, which then
        // sees exactly 200 and stops, and the cursor is placed at the end of the kept text.
        if (tempStr.length > 200) {
            toast("已超过最大字数限制~")
            val s1 = tempStr.substring(0, 200)
            binding.etComment.setText(s1)
            binding.etComment.setSelection(200)
        }
    }

}
