/*
 * Serializable wrapper that holds a list of HomeMarqueeBean items for kotlinx.serialization.
 */
package com.obtara.picapica.home.bean

import kotlinx.serialization.Serializable

@Serializable
data class HomeMarqueeResp(val items: List<HomeMarqueeBean>)
