/*
 * Pairs a nullable background image string with a nullable RoomBean, serializable through
 * kotlinx.serialization and java.io.
 */
package com.obtara.picapica.home.bean

import com.obtara.base.bean.RoomBean
import kotlinx.serialization.Serializable

@Serializable
data class RoomRecommendBean(var bgImage: String?, var room: RoomBean?) : java.io.Serializable
