package com.obtara.log

import com.dianping.logan.LoganConfig

/**
 * What LoganKit needs: the Logan config, the folder of the day files, the upload URL, and the
 * headers sent with the file of a given day ("yyyy-MM-dd").
 */
class LoganKitConfig(
    val loganConfig: LoganConfig,
    val logPath: String,
    val uploadUrl: String,
    val headers: (String) -> Map<String, String>
)
