/*
 * Tracks one file upload; equality uses only module and filePath, not the mutable progress fields.
 */
package com.obtara.upload_download.upload

import com.obtara.upload_download.TaskState

data class UploadTask(
    val module: String,
    val filePath: String
) {
    var url = ""
    var progress = 0L
    var total = 0L
    var state = TaskState.PENDING
    var fileId = ""
}
