/*
 * Wraps a User with friendship and couple-link data that toUser copies onto it.
 */
package com.obtara.picapica.chatroom.bean

import com.obtara.base.bean.User
import kotlinx.serialization.Serializable

@Serializable
data class UserResp(
        var user: User,
        var isFriend: Boolean = false,
        var coupleUserId: Long = 0
) {

    /**
     * Changes the wrapped User object itself and returns that same object, not a new User.
     */
    fun toUser(): User {
        user.isFriend = isFriend
        user.coupleUserId = coupleUserId
        return user
    }
}
