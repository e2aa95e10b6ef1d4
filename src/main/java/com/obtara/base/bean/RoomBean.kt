/*
 * Holds a room's data for both kotlinx and Java serialization, with every constructor field
 * defaulted so that a partial payload still decodes.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class RoomBean(
    var announcement: String = "",
    var bgImage: String = "",
    var chatId: String = "",
    var createdAt: String = "",
    var customNumber: String = "",
    var desc: String = "",
    var id: Int = 0,
    var owner: User? = null,
    var majorUser: User? = null,
    var tags: MutableList<String> = mutableListOf(),
    var title: String = "",
    var type: Int = 1,
    var status: Int = -1,
): java.io.Serializable{
    // Serialized, but left out of equals, hashCode, toString and copy
    var broadcasters: MutableMap<Int,User> = mutableMapOf()
    var audiences: MutableList<User> = mutableListOf()

    fun isLive(): Boolean{
        // Liveness depends only on majorUser's inRoom flag, not on status, and is false when
        // majorUser is null.
        return majorUser?.inRoom ?: false
    }
}
