/*
 * Serializable holders for gift tabs: an outer list of tabs, each pairing a nullable id and
 * description with GiftBoxItemBean entries.
 */
package com.obtara.picapica.gift.model

import java.io.Serializable

data class TabInfoBean(
    var list: List<TabItemBean>? = null
) : Serializable {
    data class TabItemBean(
        /**
         * 标签id
         */
        val id: Int?,
        /**
         * 标签描述
         */
        val desc: String?,
        /**
         * 标签中的礼物集合
         */
        val tabList: List<GiftBoxItemBean>? = null,
    ) : Serializable
}
