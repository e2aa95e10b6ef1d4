/*
 * Carries room broadcasters keyed by integer, audience users and an audience count.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class RoomUsersResp(
    var broadcasters: MutableMap<Int, UserResp>,
    var audiences: MutableList<UserResp>,
    var audiencesCount: Int
)
