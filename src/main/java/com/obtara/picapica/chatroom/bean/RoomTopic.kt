/*
 * Describes a titled list of topic strings with border and fill colours.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take the defaults.
 */
@Serializable
data class RoomTopic(
    /*
    * 边框颜色
    * */
    var borderColor: String = "",
    /*
    * 填充色
    * */
    @SerialName("color")
    var fillColor: String = "",
    var title: String = "",
    var topics: List<String> = listOf()
)
