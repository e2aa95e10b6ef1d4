/*
 * Serializable wrapper around a nullable list of GiftBoxItemBean entries, defaulting to null.
 */
package com.obtara.picapica.gift.model

import java.io.Serializable

data class TabListBean(
    /**
     * 礼物列表
     */
    val list: List<GiftBoxItemBean>? = null
) : Serializable
