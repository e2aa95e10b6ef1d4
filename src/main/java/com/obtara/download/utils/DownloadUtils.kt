package com.obtara.download.utils

import android.util.Log

private const val TAG = "download"

/** The last path segment of [url], without its query or fragment: "https://h/a/b.mp4?x=1" gives "b.mp4". */
fun getFileNameFromUrl(url: String): String =
    url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')

fun String.log() {
    Log.i(TAG, this)
}

fun Throwable.log() {
    Log.e(TAG, message ?: javaClass.name, this)
}
