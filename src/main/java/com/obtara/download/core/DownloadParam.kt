package com.obtara.download.core

import com.obtara.download.utils.getFileNameFromUrl
import java.io.File

/**
 * What to fetch and where to keep it: [saveName] in the folder [savePath]; a blank name takes the
 * last segment of the url.
 */
data class DownloadParam(
    val url: String,
    val saveName: String = "",
    val savePath: String = ""
) {
    /** Tasks are told apart by their url. */
    fun tag(): String = url

    fun file(): File = File(savePath, saveName.ifBlank { getFileNameFromUrl(url) })
}
