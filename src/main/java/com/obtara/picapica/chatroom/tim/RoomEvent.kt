/*
 * Pairs a numeric event type with a string-keyed payload; the companion builds the invite,
 * kick-off-mic and kick-off-room events as pretty-printed Gson JSON strings.
 */
package com.obtara.picapica.chatroom.tim

import com.google.gson.GsonBuilder
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RoomEvent(
    val type: Int,
    val data: Map<String, @Contextual Any>
) {
    companion object {
        const val TYPE_JOIN_ROOM = 1
        const val TYPE_LEAVE_ROOM = 2
        const val TYPE_JOIN_MIC = 3
        const val TYPE_LEAVE_MIC = 4
        const val TYPE_UPDATE_AUDIENCE = 5
        const val TYPE_SEND_GIFT = 6
        const val TYPE_INVITE_JOIN_MIC = 7
        const val TYPE_KICK_OFF_MIC = 8
        const val TYPE_KICK_OFF_ROOM = 9
        const val TYPE_UPDATE_ROOM = 10
        const val TYPE_ROOM_MARQUEE = 11

        /**
         * For userId 5 and micIndex 2 this yields an indented object with type 7 and data holding
         * userId 5 and micPos 2. A new Gson is built on every call.
         */
        fun buildInviteJoinMicEventMessage(userId: Int, micIndex: Int): String {
            val data = mapOf("userId" to userId, "micPos" to micIndex)
            val event = RoomEvent(TYPE_INVITE_JOIN_MIC, data)
            return GsonBuilder().setPrettyPrinting().create().toJson(event)
        }

        fun buildKickOffMicEventMessage(userId: Int, micIndex: Int): String {
            val data = mapOf("userId" to userId, "micPos" to micIndex)
            val event = RoomEvent(TYPE_KICK_OFF_MIC, data)
            return GsonBuilder().setPrettyPrinting().create().toJson(event)
        }

        /**
         * The duration stays a Long inside the Any map and is written as a plain JSON number.
         */
        fun buildKickOffRoomEventMessage(userId: Int, duration: Long): String {
            val data = mapOf("userId" to userId, "duration" to duration)
            val event = RoomEvent(TYPE_KICK_OFF_ROOM, data)
            return GsonBuilder().setPrettyPrinting().create().toJson(event)
        }
    }
}
