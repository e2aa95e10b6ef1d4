/*
 * Serializable pair of tip and toast texts, each defaulting to empty.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMessageBean(
        val tips: String = "",
        val toast: String = ""
)
