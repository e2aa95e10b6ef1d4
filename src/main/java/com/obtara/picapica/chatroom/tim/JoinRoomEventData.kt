package com.obtara.picapica.chatroom.tim

import com.obtara.base.bean.ChatUser
import kotlinx.serialization.Serializable

/**
 * The server's "someone entered the room" event (RoomEvent type 1): who, and the welcome line the
 * chat shows for them.
 */
@Serializable
data class JoinRoomEventData(
    val user: ChatUser = ChatUser(),
    val welcome: String = ""
) : java.io.Serializable
