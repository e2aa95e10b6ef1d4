/*
 * Models a gift-send event linking giver, receiver and gift, encodable with kotlinx.serialization
 * and Java serialization.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftEventData(
    val giver: ChatUser,
    val receiver: ChatUser,
    val gift: GiftInfo,
) : java.io.Serializable {
    /**
     * Defaults let decoding fill absent keys; effects stays null when missing.
     */
    @Serializable
    data class GiftInfo(
        val name: String = "",
        val count: Int = 0,
        val icon: String = "",
        val effects: GiftEffects? = null,
    )
    /**
     * Separate Android and iOS MP4 effect strings.
     */
    @Serializable
    data class GiftEffects(
        val mp4Android: String = "",
        val mp4Ios: String = "",
    )
}
