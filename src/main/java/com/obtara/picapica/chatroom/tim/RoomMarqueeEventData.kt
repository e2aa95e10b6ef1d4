/*
 * Serializable marquee event payload holding text, a link, a background image and button settings.
 */
package com.obtara.picapica.chatroom.tim

import kotlinx.serialization.Serializable

@Serializable
data class RoomMarqueeEventData(
    val content: String,
    val link: String,
    val bgImage: String,
    val button: GradientButtonConfig
)
