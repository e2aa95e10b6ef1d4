package com.obtara.download

import com.obtara.download.core.DownloadConfig
import com.obtara.download.core.DownloadParam
import com.obtara.download.core.DownloadTask
import kotlinx.coroutines.CoroutineScope

/**
 * A download of [param] in [coroutineScope]. The task manager of [config] keeps one task per tag:
 * a second download of the same url gets the task already there, so both wait on one transfer.
 */
fun download(
    coroutineScope: CoroutineScope,
    param: DownloadParam,
    config: DownloadConfig = DownloadConfig()
): DownloadTask = config.taskManager.add(DownloadTask(coroutineScope, param, config))
