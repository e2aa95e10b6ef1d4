/*
 * Mutable, nullable list of nullable recommendation entries plus a hasMore flag and a version
 * number, serializable through kotlinx and java.io.
 */
package com.obtara.picapica.home.bean

import kotlinx.serialization.Serializable

@Serializable
data class RoomRecommendBeanResp(var items: MutableList<RoomRecommendBean?>?, var hasMore: Boolean, var version: Int) : java.io.Serializable
