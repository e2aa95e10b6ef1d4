/*
 * Turns HTML strings into styled text for a TextView and makes the links in it clickable.
 * htmlToSpan parses the HTML and replaces each URLSpan with a SimpleURLSpan that carries the
 * isHide flag and the click callback. setHtml displays that result and chooses a movement method
 * from the spans it contains. setHtmlHighLight exposes setHtml to data binding.
 */
package com.obtara.base.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.obtara.base.helper.NoSelectLinkMovementMethod
import com.obtara.base.helper.SimpleURLSpan
import com.obtara.common.utils.AndroidVersion

import kotlin.jvm.JvmStatic

object TextViewUtil {

    @JvmStatic
    fun setHtml(
        textView: TextView?,
        html: String,
        isHide: Boolean = false,
        click: (() -> Unit)? = null
    ) {
        textView?.let {
            val spanned = htmlToSpan(html, isHide, click)
            if (spanned == null) {
                textView.text = ""
            } else {
                textView.text = spanned

                textView.movementMethod.let {
                    // An existing LinkMovementMethod is left alone. Otherwise
                    // NoSelectLinkMovementMethod is set when at least one SimpleURLSpan exists,
                    // and the method is cleared to null when none do.
                    if (it == null || it !is LinkMovementMethod) {
                        val spans: Array<out SimpleURLSpan> = spanned.getSpans(
                            0,
                            spanned.length,
                            SimpleURLSpan::class.java
                        )
                        if (spans.isNullOrEmpty()) {
                            textView.movementMethod = null
                        } else {
                            textView.movementMethod = NoSelectLinkMovementMethod
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun htmlToSpan(
        html: String,
        isHide: Boolean = false,
        click: (() -> Unit)? = null
    ): Spanned? {
        // API 24 and later use the overload that takes a legacy-mode flag; older versions use the
        // one-argument form.
        val spanned: Spanned? =
            if (AndroidVersion.atLeast(24)) Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(html)

        // A SpannableStringBuilder result is edited in place; any other Spanned is copied so its
        // spans can be set and removed.
        val spanBulider = if (spanned is SpannableStringBuilder) {
            spanned
        } else {
            spanned?.let {
                SpannableStringBuilder(it)
            }
        }

        var spans: Array<URLSpan>? = spanned?.getSpans(0, spanned.length, URLSpan::class.java)

        if (spanned != null && !spans.isNullOrEmpty()) {
            spans.forEach {
                val urlSpan = SimpleURLSpan(it, isHide)
                urlSpan.click = click
                // Start, end and flags are read from the parsed text, so each SimpleURLSpan covers
                // exactly the range of the URLSpan it replaces, which is then removed.
                spanBulider?.setSpan(
                    urlSpan, spanned.getSpanStart(it),
                    spanned.getSpanEnd(it),
                    spanned.getSpanFlags(it)
                )
                spanBulider?.removeSpan(it)
            }
        }

        return spanBulider
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlText"], requireAll = false)
    fun setHtmlHighLight(v: TextView, html: String) {
        setHtml(v, html)
    }
}
