/*
 * Decodes a notice custom message from JSON and copies its content and reContent text onto this
 * bean, using empty strings when the data block is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

/**
 * 通知消息
 */
class NoticeMessageBean(
    var content: String = "",
    var reContent: String = "",
) : BaseCustomMessageBean<NoticeMessageBean.NoticeMessage>() {
    override fun parseData(info: String): NoticeMessage {
        return info.jsonToObj(NoticeMessage::class.java)
    }

    override fun onProcessCustomMessage(message: NoticeMessage) {
        // A missing data object leaves both fields empty rather than null.
        content = message.data?.content ?: ""
        reContent = message.data?.reContent ?: ""
    }

    data class Data(
        val content: String = "",
        val reContent: String = "",
    )

    class NoticeMessage : CustomMessageData<Data>()
}
