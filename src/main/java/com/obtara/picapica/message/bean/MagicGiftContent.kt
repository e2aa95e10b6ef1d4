/*
 * Serializable pairing of a MagicGift with a quantity, defaulting to MagicGift() and zero.
 */
package com.obtara.picapica.message.bean

import com.obtara.base.bean.MagicGift
import kotlinx.serialization.Serializable

@Serializable
data class MagicGiftContent(
    val gift: MagicGift = MagicGift(),
    val quantity: Int = 0
)
