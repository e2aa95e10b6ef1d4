/*
 * Serializable record of a gift group: its conditions, gift contents, icon, name, price and total.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode as empty or zero.
 */
@Serializable
data class MagicGiftBean(
    val conditions: List<MagicGiftCondition> = listOf(),
    var giftGroupId: Int = 0,
    var gifts: List<MagicGiftContent> = listOf(),
    val icon: String = "",
    var name: String = "",
    var price: Int = 0,
    var total: Int = 0
)
