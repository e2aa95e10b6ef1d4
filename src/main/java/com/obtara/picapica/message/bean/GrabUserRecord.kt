package com.obtara.picapica.message.bean

import com.obtara.base.bean.MagicGift
import com.obtara.base.bean.User
import kotlinx.serialization.Serializable

/**
 * 抢女友 用户输出记录
 */
@Serializable
data class GrabUserRecord(
    val createdAt: String = "",
    val gift: MagicGift = MagicGift(),
    val id: Long = 0L,
    val user: User = User()
)
