/*
 * Derives save names from URLs, and logs throwables at warn level under the tag Download.
 */
package com.obtara.download.utils

import android.util.Log
import java.security.MessageDigest

private const val TAG = "Download"

/**
 * The file name a URL's download is saved under: its last path segment (without query or
 * fragment); a URL whose path ends in "/" gets the MD5 of the URL.
 */
fun getFileNameFromUrl(url: String): String {
    val path = url.substringBefore('#').substringBefore('?')
    val name = path.substringAfterLast('/')
    if (name.isNotEmpty() && !path.endsWith("://$name")) return name
    return MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Writes the throwable and its stack to the log. */
fun Throwable.log() {
    Log.w(TAG, Log.getStackTraceString(this))
}
