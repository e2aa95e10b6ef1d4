/*
 * Describes one room background image decoded with kotlinx.serialization; the JSON keys imageId
 * and urlPreview fill id and thumbUrl.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomBackground(
    @SerialName("imageId")
    var id: String = "",
    var title: String = "",

    var url: String = "",

    @SerialName("urlPreview")
    var thumbUrl: String = "",

    var selected: Boolean = false
) {
    /**
     * Gives the default Any form, the class name plus a hash, not the generated property list.
     */
    override fun toString(): String {
        return super.toString()
    }

    // Instances compare by identity, not by their properties.
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
