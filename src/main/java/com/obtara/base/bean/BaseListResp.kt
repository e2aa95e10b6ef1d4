/*
 * Serializable page of items, with a flag telling whether more remain.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class BaseListResp<T>(
    var items: List<T>,
    val hasMore: Boolean
)
