package com.obtara.picapica.me.bean

import com.obtara.base.bean.SimpleUser
import kotlinx.serialization.Serializable

/**
 * A page of my blacklist (GET /v1/user/black_list): the blocked users, newest first, and whether
 * more follow.
 */
@Serializable
data class BlackListResp(
    val items: List<BlackUser> = emptyList(),
    val hasMore: Boolean = false
) {
    /** One blocked user; [id] is the entry's id, the paging key of the next page. */
    @Serializable
    data class BlackUser(
        val id: Long = 0L,
        val user: SimpleUser = SimpleUser(),
        val createdAt: String = ""
    )
}
