/*
 * Serializable pairing of one MagicGiftRecord with its GrabUserRecord list, which defaults to
 * empty.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class GrabGiftRecordBean (
    val magicGift: MagicGiftRecord, //神秘礼物
    val records: MutableList<GrabUserRecord> = arrayListOf() //抢礼物记录
)
