/*
 * Holds one serializable banner; every property has a default, so keys missing from the input
 * decode to 0 or null.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class BannerModel(
    var id: Long = 0,
    var title: String? = null,
    var image: String? = null,
    var url: String? = null,
    var createdAt: String? = null
)
