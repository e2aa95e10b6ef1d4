/*
 * Outcome of grabbing a magic gift; magicGiftId has no default, so it must be present when
 * decoding.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class GrabMagicGiftBean(
    val status: Int = 0,
    val resultText: String = "",
    val record: Record? = null,
    val magicGiftId: Long
)
