/*
 * Serializable room payload; userTags falls back to an empty list when absent from input.
 */
package com.obtara.picapica.chatroom.bean

import com.obtara.base.bean.RoomBean
import kotlinx.serialization.Serializable

@Serializable
data class RoomResp(
    var room: RoomBean,
    var userTags: List<String> = emptyList()
)
