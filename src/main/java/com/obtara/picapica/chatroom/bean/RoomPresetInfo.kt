/*
 * Bundles background images and tabs; absent lists decode as empty.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class RoomPresetInfo(
    var bgImages: List<RoomBackground> = emptyList(),

    var tabs: List<RoomTab> = emptyList()
)
