/*
 * Serializable gift data; absent fields decode to zero or empty defaults.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class MagicGift(
    val id: Long = 0,
    val image: String = "",
    val name: String = "",
    val price: Int = 0,
)
