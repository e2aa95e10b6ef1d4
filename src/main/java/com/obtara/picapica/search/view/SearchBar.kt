/*
 * Wraps a search text field that shows its clear icon only while text is present, cuts input
 * longer than maxInputLength, and reports submit, cancel and clear through callbacks. The bar
 * registers itself as the field's text watcher and editor action listener in init, so
 * afterTextChanged and onEditorAction drive that behaviour.
 */
package com.obtara.picapica.search.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.softinput.showSoftInput
import com.obtara.common.tips.toast
import com.obtara.picapica.search.databinding.LayoutSearchBarBinding

class SearchBar : ConstraintLayout, TextWatcher, TextView.OnEditorActionListener {

    private val binding =
        LayoutSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    //取消搜索
    var onCancel: (() -> Unit)? = null
    //清空搜索框
    var onClearInput: (() -> Unit)? = null
    //搜索框按词搜索动作
    var onSearch: ((String) -> Unit)? = null

    /**
     * Zero or negative, as by default, disables the length check.
     */
    var maxInputLength = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding.tvCancel.setOnClickListener {
            onCancel?.invoke()
        }
        binding.editSearch.apply {
            addTextChangedListener(this@SearchBar)
            setOnEditorActionListener(this@SearchBar)
        }
        binding.ivClearInput.setOnClickListener {
            // Emptying the field fires afterTextChanged, which hides the clear icon before
            // onClearInput runs.
            binding.editSearch.setText("")
            onClearInput?.invoke()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    //检测最大输入长度
    private fun checkMaxInputLength() {
        if (maxInputLength > 0) {
            val text = binding.editSearch.text.toString()
            if (text.length > maxInputLength) {
                // This setText re-enters afterTextChanged, but the text now fits, so it stops
                // there; with a limit of 10 and 15 pasted characters, the first 10 stay, the
                // cursor goes to the end and one toast shows.
                binding.editSearch.setText(text.substring(0, maxInputLength))
                binding.editSearch.setSelection(maxInputLength)
                toast("最多输入 $maxInputLength 个字符~")
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.isEmpty()) binding.ivClearInput.hide()
        else {
            binding.ivClearInput.show()
            checkMaxInputLength()
        }
    }

    /**
     * The search action is consumed even when the trimmed text is blank, so a whitespace-only
     * query does nothing; other actions return false for default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = v.text.toString().trim()
            if (keyword == "") {
                true
            } else {
                onSearch?.invoke(keyword)
                true
            }
        } else {
            false
        }
    }

    fun setSearchText(keyword: String) {
        binding.editSearch.setText(keyword)
        binding.editSearch.setSelection(keyword.length)
    }

    fun getSearchText(): String {
        return binding.editSearch.text.toString().trim()
    }

    fun showInputMethod() {
        binding.editSearch.showSoftInput()
    }


}
