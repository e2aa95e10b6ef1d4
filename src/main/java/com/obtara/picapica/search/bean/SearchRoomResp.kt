/*
 * Carries one page of room search results, a list that may hold null entries, with hasMore marking
 * further pages.
 */
package com.obtara.picapica.search.bean

import com.obtara.base.bean.RoomBean
import java.io.Serializable

@kotlinx.serialization.Serializable
data class SearchRoomResp(var items: MutableList<RoomBean?>? = mutableListOf(), var hasMore: Boolean?) : Serializable
