/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: which chat a chat page
 * shows — a 1-to-1 chat with a user (TYPE_C2C) or a group's (TYPE_GROUP, a GroupInfo), by ID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import com.tencent.imsdk.v2.V2TIMConversation
import java.io.Serializable

open class ChatInfo : Serializable {
    var type: Int = TYPE_C2C
    var id: String = ""
    var chatName: String = ""

    override fun toString() = "ChatInfo(type=$type, id=$id, chatName=$chatName)"

    companion object {
        const val TYPE_C2C = V2TIMConversation.V2TIM_C2C
        const val TYPE_GROUP = V2TIMConversation.V2TIM_GROUP
    }
}
