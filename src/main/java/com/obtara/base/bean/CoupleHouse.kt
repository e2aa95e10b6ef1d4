/*
 * Serializable room display data; each field defaults to empty or zero, so missing keys still
 * decode.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class CoupleHouse(
    //房间名称
    var title: String = "",
    //房间等级
    var level: Int = 0,
    //房间图标
    var icon: String = "",
    //房间点赞数
    var likeCount: Int = 0
)
