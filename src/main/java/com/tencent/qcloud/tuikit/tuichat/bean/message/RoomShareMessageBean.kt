/*
 * Decodes a room share custom message from JSON and copies its title, description, link, link
 * title and image URL onto this bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.ext.jsonToObj

class RoomShareMessageBean(
    var title: String = "",
    var desc: String = "",
    var link: String = "",
    var linkTitle: String = "",
    var imageUrl: String = "",
) : BaseCustomMessageBean<RoomShareMessageBean.RoomShareMessage>() {
    data class Content(
        var title: String = "",
        var desc: String = "",
        var link: String = "",
        var linkTitle: String = "",
        var imageUrl: String = "",
    )

    override fun parseData(info: String): RoomShareMessage {
        return info.jsonToObj(RoomShareMessage::class.java)
    }

    /**
     * Each field becomes an empty string when the message carries no data, so the bean's text
     * fields hold empty values instead of null.
     */
    override fun onProcessCustomMessage(message: RoomShareMessage) {
        title = message.data?.title ?: ""
        desc = message.data?.desc ?: ""
        link = message.data?.link ?: ""
        linkTitle = message.data?.linkTitle ?: ""
        imageUrl = message.data?.imageUrl ?: ""
    }

    class RoomShareMessage : CustomMessageData<Content>()
}
