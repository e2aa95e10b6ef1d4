/*
 * Room-users success callback that ignores the response it receives.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.picapica.chatroom.bean.RoomUsersResp

internal object RoomUsersNoopSuccess : (RoomUsersResp) -> Unit {
    override fun invoke(resp: RoomUsersResp) {}
}
