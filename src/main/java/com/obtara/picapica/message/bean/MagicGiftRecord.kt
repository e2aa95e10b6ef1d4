/*
 * Models one magic gift record for kotlinx.serialization, combining a gift detail and a user with
 * group IDs and a creation time.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is missing from the input.
 */
@Serializable
data class MagicGiftRecord(
    val createdAt: String = "",
    val giftDetail:  MagicGiftDetail = MagicGiftDetail(),
    val giftGroupId: Long = 0,
    val id: Long = 0,
    val timGroupId: String = "",
    val user: com.obtara.base.bean.User = com.obtara.base.bean.User(),

    )
