/*
 * Serializable batch of interaction notification items; every field has a default, so keys missing
 * from the input still decode.
 */
package com.obtara.picapica.message.bean

import kotlinx.serialization.Serializable

@Serializable
data class InteractNotifyBean(
    // true -- 后面还有
    // false -- 后面没有了
    var hasMore: Boolean = false,
    var items: List<InteractNotifyItem> = emptyList(),
    var tid: String = ""
)
