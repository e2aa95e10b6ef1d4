package com.obtara.picapica.home.bean

import kotlinx.serialization.Serializable

/**
 * 首页分发数据，根据type类型展示
 * @param type 类型
 * @param privateChatData ：私聊数据
 * @param roomData ：房间数据
 * @param duration ：持续时间
 * @param waitNextDistribute ：距下次分发的间隔时长
 */
@Serializable
data class HomeDistributeBean(
    var type: String,
    var duration: Int,
    var waitNextDistribute: Long,
    var roomData: DistributeRoom? = null,
    var privateChatData: DistributeChat? = null
)
