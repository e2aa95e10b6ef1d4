package com.obtara.picapica.chatroom.tim

import kotlinx.serialization.Serializable

/**
 * The owner's "leave the room" signal (RoomEvent type 9) to [userId], who may not come back for
 * [duration] seconds.
 */
@Serializable
data class KickOffRoomEventData(
    val userId: Int,
    val duration: Int,
)
