/*
 * Describes one download; equals, hashCode and copy use only module, filePath and fileId, never
 * progress, total or state.
 */
package com.obtara.upload_download.download

import com.obtara.upload_download.TaskState

/**
 * module 用来标记某一个功能模块
 */
data class DownloadTask(
    val module: String,
    val filePath: String,
    val fileId: String
) {
    var progress: Long = 0
    var total: Long = 0
    var state: TaskState = TaskState.PENDING
}
