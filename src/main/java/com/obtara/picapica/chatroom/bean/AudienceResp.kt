/*
 * Serializable page of items with a more-pages flag and overall total.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class AudienceResp<T>(var items: List<T>, val hasMore: Boolean, val total: Int)
