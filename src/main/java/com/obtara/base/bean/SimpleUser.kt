package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * 用户信息
 */
@Serializable
data class SimpleUser(
    var age: Int = 0,
    var avatar: Avatar = Avatar(),
    var gender: Int = 0,
    var id: Long = 0L,
    var inRoom: Boolean = false,         // 是否在房间内
    var inRoomId: Long = 0L,         // 如果在房间内，是哪个房间
    var level: Int = 0,
    var nickname: String = "",
    var online: Boolean = false,
    var phone: String = "",
    var signature: String = "",
    var username: String = ""
)
