/*
 * Reads one query parameter of a URL: for a URL ending ?id=7&x=1 and key id, it answers "7".
 */
package com.obtara.common.utils

import android.net.Uri

object UrlParseUtils {

    /** The value of the url's query parameter key, null when absent or the url can't be read. */
    @JvmStatic
    fun getQueryParameter(url: String?, key: String): String? =
        runCatching { Uri.parse(url ?: return null).getQueryParameter(key) }.getOrNull()
}
