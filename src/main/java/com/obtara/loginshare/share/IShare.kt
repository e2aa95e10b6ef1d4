/*
 * Common contract for share clients: shareContent is the entry point, the type-specific methods
 * default to doing nothing, and helpers build transaction ids and load images. Because it is
 * sealed, every implementation must sit in this package and module.
 */
package com.obtara.loginshare.share

import android.graphics.Bitmap
import com.obtara.common.glide.getBitmapFromUrl
import com.obtara.common.utils.ImageUtils

sealed interface IShare {
    fun shareContent(shareContent: ShareContent)

    fun shareTxt(shareContent: ShareContent) {}

    fun shareImage(shareContent: ShareContent) {}

    fun shareWebPage(shareContent: ShareContent) {}

    fun shareVideo(shareContent: ShareContent) {}

    fun buildTransaction(type: String): String {
        // For example, "img" at 1234 ms gives "img_1234". Calls made in the same millisecond
        // produce the same id.
        return type + "_" + System.currentTimeMillis()
    }

    suspend fun getBitmap(imageUrl: String): Bitmap? {
        return if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            // 是URL地址
            imageUrl.getBitmapFromUrl()
        } else {
            // 可能是文件路径或者content uri
            ImageUtils.getBitmap(imageUrl)
        }
    }
}
