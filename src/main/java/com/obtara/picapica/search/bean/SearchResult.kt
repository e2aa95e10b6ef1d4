/*
 * One search group with a title, a type, user and room lists, and a hasMore flag.
 */
package com.obtara.picapica.search.bean

import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.User
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take these defaults, while an explicit null stays null.
 */
@Serializable
data class SearchResult(
    var title: String? = "",
    var type: String? = "",
    var users: MutableList<User?>? = mutableListOf(),
    var rooms: MutableList<RoomBean?>? = mutableListOf(),
    var hasMore: Boolean? = false
) : java.io.Serializable
