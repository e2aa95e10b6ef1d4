/*
 * Holds a magic gift custom message. parseData decodes the JSON payload into MagicGiftMessage, and
 * onProcessCustomMessage copies the user id and the gift id, icon and name into this bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

/**
 * 魔法礼物消息
 */
class MagicGiftMessageBean(
    var userId: Long = 0,

    var giftId: Long = 0,

    var giftIcon: String = "",

    var giftName: String = ""
) : BaseCustomMessageBean<MagicGiftMessageBean.MagicGiftMessage>() {

    override fun parseData(info: String): MagicGiftMessage {
        return info.jsonToObj(MagicGiftMessage::class.java)
    }

    override fun onProcessCustomMessage(message: MagicGiftMessage) {
        // When data is null, both ids become 0 and the icon and name become empty strings.
        userId = message.data?.userId ?: 0
        giftId = message.data?.magicGiftId ?: 0
        giftIcon = message.data?.magicGiftIcon ?: ""
        giftName = message.data?.magicGiftName ?: ""
    }

    class MagicGiftMessage : CustomMessageData<Content>()

    data class Content(
        val userId: Long,
        val magicGiftId: Long,
        val magicGiftIcon: String,
        val magicGiftName: String
    )
}
