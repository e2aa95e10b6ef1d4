/*
 * Carries one page of user search results, a list that may hold null entries, with hasMore marking
 * further pages.
 */
package com.obtara.picapica.search.bean

import com.obtara.base.bean.User
import java.io.Serializable

@kotlinx.serialization.Serializable
data class SearchUserResp(var items: MutableList<User?>? = mutableListOf(), var hasMore: Boolean?) : Serializable
