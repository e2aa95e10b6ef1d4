package com.obtara.base.bean

/**
 * 送礼时写入IM 的礼物信息
 */
data class GiftMessageContent(
    val content: String = "",
    val reContent: String = "",
    val giver: ChatUser,
    val receiver: ChatUser,
    val gift: SendGiftEventData.GiftInfo
)
