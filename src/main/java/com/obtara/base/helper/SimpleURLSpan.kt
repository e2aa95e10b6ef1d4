/*
 * Replaces a URLSpan with one that adds no link styling and routes clicks itself. Web links go to
 * the in-app web page unless the host contains a fixed domain string. Links starting with "click"
 * run the click callback, and all other links go to PicaPageManager.openLink.
 */
package com.obtara.base.helper

import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.obtara.base.manager.PicaPageManager

class SimpleURLSpan(span: URLSpan, private val isHide: Boolean = false) : URLSpan(span.url) {

    /**
     * Run by a "click" link.
     */
    var click: (() -> Unit)? = null

    /**
     * Left empty without calling super, so the link text gets no underline or link color.
     */
    override fun updateDrawState(ds: TextPaint) {}

    override fun onClick(widget: View) {
        val uri = Uri.parse(url)
        // external web links open in the in-app web page; other links fall through
        if ((url.startsWith("http") || url.startsWith("https"))
            && uri.host?.contains("calf.com") == false
        ) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("hide_title", isHide)
            PicaPageManager.openCommonWebPage(bundle = bundle)
        } else if (url.startsWith("click")) {
            click?.invoke()
        } else {
            PicaPageManager.openLink(url)
        }
    }
}
