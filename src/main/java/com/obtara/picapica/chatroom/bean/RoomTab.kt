/*
 * Serializable tab of RoomTopic groups; every field has a default, so input may omit any.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class RoomTab (
    var title : String = "",
    var topicGroups: List<RoomTopic> = emptyList(),
    var type: Int = 1
)
