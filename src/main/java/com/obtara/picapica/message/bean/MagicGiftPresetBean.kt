/*
 * Serializable preset pairing a balance with gift items; missing fields decode to zero or an empty
 * list.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class MagicGiftPresetBean(
    val balance: Int = 0,
    val items: List<MagicGiftBean> = emptyList(),
)
