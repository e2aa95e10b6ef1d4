/*
 * Holds one gift's display and backpack data, passed between Android components as a Parcelable
 * and decoded with kotlinx.serialization; every field is nullable with a null default, so keys
 * missing from the input stay null.
 */
package com.obtara.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations build their code from the constructor properties, so Banner and NumberOptions
 * must also be types that Parcelize and kotlinx.serialization can handle.
 */
@Parcelize
@Serializable
data class GiftBean(
    val badge: String? = null,
    /*礼物描述*/
    val desc: String? = null,
    /*礼物id*/
    val id: String? = null,
    /*礼物title*/
    val name: String? = null,
    /*礼物图标*/
    val picUrl: String? = null,
    /*礼物动图*/
    val sticker: String? = null,
    /*礼物类型*/
    val indicator: String? = null,
    /*背包中礼物个数*/
    val num: Int? = null,
    val banner: Banner? = null,
    /*梦想租赁的金额选项*/
    val numberOptions:List<NumberOptions>? = null
) : Parcelable {
    companion object {

        const val TYPE_BAG = "bag"
    }
}
