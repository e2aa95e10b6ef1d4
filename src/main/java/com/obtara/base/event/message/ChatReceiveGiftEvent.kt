package com.obtara.base.event.message

import com.obtara.base.bean.GiftMessageContent

/**
 * 收到礼物消息事件
 */
data class ChatReceiveGiftEvent(val giftMsg: GiftMessageContent) : ChatEvent()
