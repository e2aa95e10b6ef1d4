/*
 * Serializable gift bundle holding a gift list, icon, price and total; each field defaults to
 * empty or zero when absent.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class MagicGiftDetail(
    val gifts: List<MagicGiftContent> = emptyList(),
    val icon: String = "",
    val price: Int = 0,
    val total: Int = 0
)
