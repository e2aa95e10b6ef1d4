/*
 * Decodes a redirect custom message from JSON into RedirectMessage, then copies its text, image
 * and action onto this bean's mutable fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

class RedirectMessageBean(
    var content: String = "",
    var reContent: String = "",
    var image: String = "",
    var action: RedirectAction? = null,
) : BaseCustomMessageBean<RedirectMessageBean.RedirectMessage>() {
    override fun parseData(info: String): RedirectMessage {
        return info.jsonToObj(RedirectMessage::class.java)
    }

    /**
     * Strings fall back to empty when data is null, but action is left null, so callers must check
     * it before reading its link or text.
     */
    override fun onProcessCustomMessage(message: RedirectMessage) {
        content = message.data?.content ?: ""
        reContent = message.data?.reContent ?: ""
        image = message.data?.image ?: ""
        action = message.data?.action
    }

    data class Content(
        val content: String = "",
        val reContent: String = "",
        val image: String = "",
        val action: RedirectAction? = null,
    )

    data class RedirectAction(
        val link: String = "",
        val fontColor: String = "",
        val text: String = "",
    )

    data class RedirectMessage(
        val data: Content?,
    ) : BaseCustomMessage()
}
