/*
 * Holds a gift custom message. parseData decodes the JSON payload into GiftMessage, and
 * onProcessCustomMessage copies its text fields and gift into this bean, using empty text when the
 * data is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.base.bean.GiftMessageContent
import com.obtara.base.bean.SendGiftEventData
import com.obtara.common.ext.jsonToObj

/**
 * 礼物消息
 */
class GiftMessageBean(
    var content: String = "",

    var reContent: String = "",

    var gift: SendGiftEventData.GiftInfo? = null
) : BaseCustomMessageBean<GiftMessageBean.GiftMessage>() {

    override fun parseData(info: String): GiftMessage {
        return info.jsonToObj(GiftMessage::class.java)
    }

    override fun onProcessCustomMessage(message: GiftMessage) {
        content = message.data?.content ?: ""
        reContent = message.data?.reContent ?: ""
        // gift stays null when data or its gift is missing.
        gift = message.data?.gift
    }

    class GiftMessage : CustomMessageData<GiftMessageContent>()
}
