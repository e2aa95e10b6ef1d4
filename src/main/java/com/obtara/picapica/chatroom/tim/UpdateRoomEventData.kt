/*
 * Carries updated room settings and overwrites the matching fields of a RoomBean in place.
 */
package com.obtara.picapica.chatroom.tim

import com.obtara.base.bean.RoomBean
import kotlinx.serialization.Serializable

@Serializable
data class UpdateRoomEventData(
    val type: Int,
    val bgImage: String,
    val announcement: String,
    val title: String,
    val tags: List<String>,
) {
    fun copyInto(roomInfo: RoomBean) {
        roomInfo.type = type
        roomInfo.bgImage = bgImage
        roomInfo.announcement = announcement
        roomInfo.title = title
        // A new mutable list, so edits made through the bean leave this event's tags unchanged.
        roomInfo.tags = tags.toMutableList()
    }
}
