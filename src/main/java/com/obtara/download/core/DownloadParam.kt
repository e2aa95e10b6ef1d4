/*
 * Since tag is the URL alone, params that differ only in saveName or savePath still map to one
 * task in the TaskManager.
 */
package com.obtara.download.core

import com.obtara.download.utils.getFileNameFromUrl

/**
 * What to download and where: [url] into the folder [savePath] as [saveName] (the URL's file name
 * when empty). Tasks with the same [tag] (the URL) are one task.
 */
data class DownloadParam(
    val url: String,
    val saveName: String = "",
    val savePath: String,
) {
    fun tag(): String = url

    fun fileName(): String = saveName.ifEmpty { getFileNameFromUrl(url) }
}
