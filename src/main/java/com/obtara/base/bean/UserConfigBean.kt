/*
 * Holds per-user settings and status flags in a data class that kotlinx.serialization can encode
 * and decode.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills any absent key with null, false, an empty string
 * or 0; all properties are var, so a decoded instance can be changed in place.
 */
@Serializable
data class UserConfigBean(
    /**他人主页tab配置*/
    var userHomeMenus: List<MenuBean>? = null,
    /**是否是青少年模式*/
    var teenMode: Boolean = false,
    /**是否是新设备*/
    var isNewDevice: Boolean = false,
    /**用户注册时间*/
    var registerAt: String = "",
    /**恢复身份推荐房间锁room_id*/
    var recoverRoomId: Int = 0,
    /**是否实名认证*/
    var isIdentityAuth: Boolean = false,
    /**是否新用户登录*/
    var isNewUser: Boolean = false,
    /**是否进过房间*/
    var hasEnterRoom: Boolean = false,
    /**1首次弹青春模式设置时间控制、2频率后弹*/
    var indexDistributionWait: Int = 0,
)
