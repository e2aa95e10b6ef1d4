/*
 * Serializable marquee item with an id, image strings and text content.
 */
package com.obtara.picapica.home.bean

import kotlinx.serialization.Serializable

@Serializable
data class HomeMarqueeBean(
    val id: Int,
    val images: List<String>,
    val content: String
)
