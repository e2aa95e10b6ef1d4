/*
 * Loads bitmaps from resources, file paths, or content and file uris, and compresses a bitmap to
 * JPEG bytes under a size limit.
 */
package com.obtara.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream

object ImageUtils {

    /** The bitmap of a drawable resource (one that exists: the callers fall back to it). */
    @JvmStatic
    fun getBitmap(resId: Int): Bitmap = BitmapFactory.decodeResource(BaseUtil.getResources(), resId)

    /** The bitmap of a file path or a content/file uri, null when it can't be read. */
    @JvmStatic
    fun getBitmap(path: String): Bitmap? {
        if (!path.startsWith("content://") && !path.startsWith("file://")) return BitmapFactory.decodeFile(path)
        return runCatching {
            BaseUtil.getApp().contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }

    /** JPEG bytes of the bitmap, lowering the quality until they fit in maxBytes. */
    @JvmStatic
    fun bitmap2Bytes(bitmap: Bitmap, maxBytes: Int): ByteArray {
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Quality steps 100, 90 and so on down to 10 and stops there, so at 10 the bytes are
            // answered even when larger than maxBytes. With maxBytes 50000 and sizes 120000, 80000
            // and 45000, the third try, at quality 80, is answered.
            if (out.size() <= maxBytes || quality <= 10) return out.toByteArray()
            quality -= 10
        }
    }
}
