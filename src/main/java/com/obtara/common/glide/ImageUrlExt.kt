/*
 * Loads the model in this string through Glide on the IO dispatcher and returns the bitmap, or
 * null on any failure.
 */
package com.obtara.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.obtara.common.utils.BaseUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.getBitmapFromUrl(): Bitmap? = withContext(Dispatchers.IO) {
    var result: Bitmap?
    val futureTarget = Glide.with(BaseUtil.getApp())
        .asBitmap()
        .load(this@getBitmapFromUrl)
        .submit()
    try {
        result = futureTarget.get()
    } catch (e: Exception) {
        result = null
    } finally {
        // Runs even when get fails, so the request is always released.
        Glide.with(BaseUtil.getApp()).clear(futureTarget)
    }
    return@withContext result
}
