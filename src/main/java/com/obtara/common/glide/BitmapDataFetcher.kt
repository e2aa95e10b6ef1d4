/*
 * Stores bitmaps as PNG files named by key plus ".dat" in Glide's photo cache directory and
 * decodes them back. saveData and loadData build the same path from a key, so a bitmap is read
 * back with the key it was saved under. clearCache deletes every ".dat" file there, which includes
 * files written by DataFetcher, since it uses the same directory and suffix. Write and decode
 * errors are printed and swallowed.
 */
package com.obtara.common.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bumptech.glide.Glide
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 缓存一些需要快速加载展示的bitmap
 */
object BitmapDataFetcher {

    private const val CACHE_FILE_SUFFIX = ".dat"
    private val cacheDir: File? = Glide.getPhotoCacheDir(BaseUtil.getApp())

    fun saveData(key: String, data: Bitmap) {
        val targetFile = File(cacheDir, "$key$CACHE_FILE_SUFFIX")
        FileUtils.createOrExistsFile(targetFile)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(targetFile)
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            data.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success or failure, but an IOException thrown by close itself is not caught
            // and reaches the caller.
            fos?.close()
        }
    }

    fun loadData(key: String): Bitmap? {
        val targetFile = File(cacheDir, "$key$CACHE_FILE_SUFFIX")
        if (!targetFile.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(targetFile)
            // Returns null when the file can't be decoded, so a corrupt file reads the same as a
            // missing one.
            BitmapFactory.decodeStream(fis)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            fis?.close()
        }
    }

    fun clearCache() {
        // listFiles returns null when the path is not a readable directory, which the safe call on
        // files handles.
        val files = cacheDir?.listFiles { pathname ->
            pathname.isFile && pathname.name.endsWith(CACHE_FILE_SUFFIX)
        }
        files?.forEach {
            it.delete()
        }
    }
}
