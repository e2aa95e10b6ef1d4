/*
 * Immutable holder for a single room identifier string, inRoomId.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

data class CustomStatusBean(
    val inRoomId:String,
)
