/*
 * Pairs a gift with a count; gift has no default, so it is required.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class Record(
    val quantity: Int = 0,
    val gift: MagicGift
)
