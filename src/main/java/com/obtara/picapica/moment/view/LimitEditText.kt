/*
 * A text field with a live "length/limit" counter, whose limit and hint come from the limitSize
 * and hintContent XML attributes, with the limit defaulting to 10. The view registers itself as
 * the field's TextWatcher, so every edit updates the counter and cuts off text past the limit.
 */
package com.obtara.picapica.moment.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtara.net.utils.TipUtils
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.databinding.LayoutLimitEditBinding

class LimitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    private var limitSize: Int = 0

    private var hintContent: String? = null

    val binding: LayoutLimitEditBinding = LayoutLimitEditBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LimitEditText).apply {
            limitSize = getInt(R.styleable.LimitEditText_limitSize, 10)
            hintContent = getString(R.styleable.LimitEditText_hintContent)
            recycle()
        }
        binding.edit.apply {
            addTextChangedListener(this@LimitEditText)
            hint = hintContent
        }
        binding.tvLimit.text = "0/$limitSize"
    }

    fun getText(): String {
        return binding.edit.text.toString()
    }

    /**
     * This counts raw length, spaces included. With limit 10 and 14 characters pasted, the counter
     * shows 10/10, a toast appears, and characters 10 to 13 are deleted. That delete re-enters
     * this method, which sees length 10 and writes 10/10 again.
     */
    override fun afterTextChanged(s: Editable) {
        val length = s.length
        if (length <= limitSize) {
            binding.tvLimit.text = "$length/$limitSize"
        } else {
            binding.tvLimit.text = "$limitSize/$limitSize"
            TipUtils.toast("已超过最大字数限制~")
            s.delete(limitSize, length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

}
