/*
 * Wraps one of five chat-room payload kinds in a single serializable value tagged by an integer
 * type. Each companion from overload sets the matching tag together with its slot. message() reads
 * back the slot that the tag selects and casts it, unchecked, to whatever type the caller asks
 * for.
 */
package com.obtara.picapica.chatroom.tim.message

import com.obtara.base.bean.SendGiftEventData
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import java.io.Serializable

/**
 * The default type 0 equals TYPE_NORMAL_CHAT_MSG, so ChatMsg() with no arguments is a normal
 * message with a null payload.
 */
data class ChatMsg(
    val type: Int = 0,
    private val sysNoticeChatMsg: SysNoticeChatMsg? = null,
    private val roomNoticeChatMsg: RoomNoticeChatMsg? = null,
    private val enterRoomChatMsg: JoinRoomEventData? = null,
    private val sendGiftChatMsg: SendGiftEventData? = null,
    private val normalChatMsg: NormalChatMsg? = null
) : Serializable {
    companion object {
        const val TYPE_NORMAL_CHAT_MSG = 0
        const val TYPE_SYS_NOTICE_CHAT_MSG = 1
        const val TYPE_ROOM_NOTICE_CHAT_MSG = 2
        const val TYPE_ENTER_ROOM_CHAT_MSG = 3
        const val TYPE_SEND_GIFT_CHAT_MSG = 4

        fun from(msg: SysNoticeChatMsg): ChatMsg {
            return ChatMsg(type = TYPE_SYS_NOTICE_CHAT_MSG, sysNoticeChatMsg = msg)
        }

        fun from(msg: RoomNoticeChatMsg): ChatMsg {
            return ChatMsg(type = TYPE_ROOM_NOTICE_CHAT_MSG, roomNoticeChatMsg = msg)
        }

        fun from(msg: JoinRoomEventData): ChatMsg {
            return ChatMsg(type = TYPE_ENTER_ROOM_CHAT_MSG, enterRoomChatMsg = msg)
        }

        fun from(msg: SendGiftEventData): ChatMsg {
            return ChatMsg(type = TYPE_SEND_GIFT_CHAT_MSG, sendGiftChatMsg = msg)
        }

        fun from(msg: NormalChatMsg): ChatMsg {
            return ChatMsg(type = TYPE_NORMAL_CHAT_MSG, normalChatMsg = msg)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> message(): T {
        // Any tag outside 1..4 falls to the normal slot; for example, type 7 returns
        // normalChatMsg, which may be null.
        val bean: Serializable? = when (type) {
            TYPE_SYS_NOTICE_CHAT_MSG -> sysNoticeChatMsg
            TYPE_ROOM_NOTICE_CHAT_MSG -> roomNoticeChatMsg
            TYPE_ENTER_ROOM_CHAT_MSG -> enterRoomChatMsg
            TYPE_SEND_GIFT_CHAT_MSG -> sendGiftChatMsg
            else -> normalChatMsg
        }
        return bean as T
    }
}
