/*
 * Serializable wrapper that nests one ErrorMessageBean under the errorMsg property.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

import kotlinx.serialization.Serializable

@Serializable
class LocalCustomData (
        val errorMsg: ErrorMessageBean
)
