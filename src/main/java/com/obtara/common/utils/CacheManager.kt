/*
 * Measures and empties the app's internal cache directory, plus its external cache when external
 * storage is mounted, walking both trees recursively through the File extensions below. Sizes are
 * summed in bytes and turned into a short KB or MB string. Clearing also empties the gift MP4
 * cache directory.
 */
package com.obtara.common.utils

import android.app.Activity
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheManager {

    val CACHE_DIR_GIFT_MP4 = DirectoryUtils.getAppExternalCacheStorage() + "/GiftMp4/"

    /**
     * 获取缓存大小
     *
     * @return 返回缓存大小
     */
    fun getCacheSize(activity: Activity): String {
        // A null externalCacheDir, or storage that is not mounted, adds 0 bytes.
        val cacheSize = activity.cacheDir.size() + if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) activity.externalCacheDir?.size() ?: 0L else 0L

        return getFormatSize(cacheSize)
    }

    /**
     * 清除缓存
     */
    fun clearCache(activity: Activity) {
        activity.cacheDir.clearFile()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) activity.externalCacheDir?.clearFile()
        // 清除礼物Mp4缓存
        runCatching {
            // runCatching drops any exception thrown while clearing this directory.
            File(CACHE_DIR_GIFT_MP4).clearFile()
        }
    }

    /**
     * 格式化文件大小
     */
    private fun getFormatSize(size: Long): String {
        if (size <= 0) return "0M"
        // Below 1024 bytes the result is in KB, e.g. 512 bytes gives "0.50KB"; otherwise it is in
        // MB, e.g. 3,145,728 bytes gives "3.00MB".
        val number = size / 1024f //byte->KB
        return if (number < 1) {
            number.toString().toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        } else {
            (number / 1024).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
    }

    /**
     * 计算文件夹下的文件大小
     */
    fun File.size(): Long {
        var size = 0L
        try {
            if (this.isFile) size += length()
            if (this.isDirectory) {
                val children = listFiles()
                if (children != null) {
                    for (child in children) {
                        size += child.size()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 清空文件夹文件
     */
    fun File.clearFile() {
        // Deletes files only; directories, including this one, are kept.
        if (this.isFile) delete()
        if (this.isDirectory) {
            val children = listFiles()
            if (children != null) {
                for (child in children) {
                    child.clearFile()
                }
            }
        }
    }

}
