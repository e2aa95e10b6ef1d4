/*
 * Turns a custom message's JSON string into a tip text with an optional action holding link, text
 * and font colour. parseData deserializes the string with jsonToObj, and onProcessCustomMessage
 * copies the payload's content and action into the bean's mutable fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

class TipsActionMessageBean(var content: String = "", var action: Action? = null) :
    BaseCustomMessageBean<TipsActionMessageBean.TipsActionMessage>() {
    data class Action(val link: String = "", val text: String = "", val fontColor: String = "")
    class TipsActionMessage : CustomMessageData<Content>()

    data class Content(val content: String = "", val action: Action? = null)

    override fun parseData(info: String): TipsActionMessage {
        return info.jsonToObj(TipsActionMessage::class.java)
    }

    override fun onProcessCustomMessage(message: TipsActionMessage) {
        // If data is null, content becomes empty and action becomes null, so stale values are
        // never kept.
        content = message.data?.content ?: ""
        action = message.data?.action
    }
}
