/*
 * Shows a TextView's text cut to maxLine lines with a clickable expand label, and toggles between
 * that and the full text with a collapse label. The chained setters return this and change fields
 * that show reads, so they take effect only if called before show. show measures the text with
 * StaticLayout and builds two spannables that share one ClickableSpan. The view's isSelected flag
 * records which version is showing. mClickHandled stops the view's own click listener from
 * treating a tap on the label as a normal click.
 */
package com.obtara.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.obtara.common.ext.dp
import kotlin.text.trimIndent

class ExpandTextView(var context: Context) {
    var onNormalTextClick: (() -> Unit)? = null
    var onNormalTextLongClick: (() -> Unit)? = null

    private var maxLine: Int = 2
    private var margin: Int = 0
    private var colorStr: String = "#59a9f8"
    private var expandStr: String = "展开"
    private var closeStr: String = "收起"

    fun setMaxLine(maxLine: Int): ExpandTextView {
        this.maxLine = maxLine
        return this
    }

    fun setMargin(margin: Int): ExpandTextView {
        this.margin = margin
        return this
    }

    fun setColorStr(colorStr: String): ExpandTextView {
        this.colorStr = colorStr
        return this
    }

    fun setFoldStr(foldStr: String): ExpandTextView {
        this.closeStr = foldStr
        return this
    }

    fun setExpandStr(expandStr: String): ExpandTextView {
        this.expandStr = expandStr
        return this
    }
    private var mClickHandled = false

    fun show(expandTextView: TextView, content: String) {
        expandTextView.text = content.trimIndent()
        val paint = expandTextView.paint
        // Available width is the full screen width minus margin, with margin given in dp.
        val width = context.resources.displayMetrics.widthPixels - margin.dp
        // Measures the untrimmed content with the TextView's own paint.
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width).build()
        val lineCount = layout.lineCount
        if (lineCount > maxLine) {
            //通过第 maxLine 行的起始位置，获得前 maxLine 行对应的字符个数
            val content2 = content + "\t\t" + closeStr
            val expandSpannableBuilder = SpannableStringBuilder(content2)

            // Example: with maxLine 2 and line index 2 starting at offset 40, this keeps the first
            // 37 characters before the ellipsis and the expand label are appended.
            val content3 = content.substring(
                    0,
                    layout.getLineStart(maxLine) - 1 - 2
            ) //减1 ，多出一个 0 的角标;减去省略号的2个字符
            val content4 = content3 + "...  " + expandStr
            val closeSpannableBuilder = SpannableStringBuilder(content4)

            // One span serves both builders: when isSelected is true, the collapsed text is
            // showing, so a click swaps in the other builder and flips the flag.
            val close = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Makes the next call to the TextView's click listener return early, so a tap
                    // on the label does not also trigger onNormalTextClick.
                    mClickHandled = true
                    if (expandTextView.isSelected){
                        expandTextView.text = expandSpannableBuilder
                        expandTextView.isSelected = false
                    }else{
                        expandTextView.text = closeSpannableBuilder
                        expandTextView.isSelected = true
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The color is parsed on every draw, and an unparseable colorStr throws
                    // IllegalArgumentException.
                    ds.color = Color.parseColor(colorStr)
                    ds.isUnderlineText = false
                }
            }

            // The span covers only the last two characters, which is the length of the default
            // labels.
            expandSpannableBuilder.setSpan(
                    close,
                    content2.length - 2,
                    content2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            closeSpannableBuilder.setSpan(
                    close,
                    content4.length - 2,
                    content4.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            expandTextView.setOnClickListener {
                if (mClickHandled) {
                    mClickHandled = false
                    return@setOnClickListener
                }
                onNormalTextClick?.invoke()
            }

            expandTextView.setOnLongClickListener {
                onNormalTextLongClick?.invoke()
                // Returning true consumes the long press.
                true
            }

            // Starts collapsed, and isSelected is set true to match.
            expandTextView.text = closeSpannableBuilder
            // Needed for the ClickableSpan to receive taps.
            expandTextView.movementMethod = LinkMovementMethod.getInstance()
            expandTextView.isSelected = true
        } else {
            // Text that fits is shown untrimmed, with no spans or new listeners.
            expandTextView.text = content
        }
    }
}
