/*
 * Wraps the banner list; items has no default, so decoding input that lacks that key fails.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class BannerResp(
    var items: List<BannerModel>
)
