package com.obtara.picapica.chatroom.tim

import kotlinx.serialization.Serializable

/**
 * The owner's "leave the mic" signal (RoomEvent type 8) to the broadcaster [userId] on [micPos].
 */
@Serializable
data class KickOffMicEventData(
    val userId: Int,
    val micPos: Int,
)
