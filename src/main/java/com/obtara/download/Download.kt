package com.obtara.download

import com.obtara.download.core.DownloadConfig
import com.obtara.download.core.DownloadParam
import com.obtara.download.core.DownloadTask
import kotlinx.coroutines.CoroutineScope

/**
 * The download task of [param] in [coroutineScope]; a task already kept by the config's task
 * manager for the same tag is answered instead of a new one. It runs on
 * [DownloadTask.suspendStart].
 */
fun download(
    coroutineScope: CoroutineScope,
    param: DownloadParam,
    config: DownloadConfig = DownloadConfig(),
): DownloadTask = config.taskManager.add(DownloadTask(coroutineScope, param, config))

