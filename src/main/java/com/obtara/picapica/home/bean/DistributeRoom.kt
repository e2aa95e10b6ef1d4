/*
 * Holds a RoomBean with recommendation and button text; every field is mutable and serializable.
 */
package com.obtara.picapica.home.bean

import com.obtara.base.bean.RoomBean
import kotlinx.serialization.Serializable

@Serializable
data class DistributeRoom(
    var room:RoomBean,
    var recommendText:String,
    var buttonText:String,
)
