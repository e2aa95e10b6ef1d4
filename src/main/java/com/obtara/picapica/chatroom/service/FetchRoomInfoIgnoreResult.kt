/*
 * No-op success callback that accepts a room response and does nothing with it.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.picapica.chatroom.bean.RoomResp

private object FetchRoomInfoIgnoreResult : (RoomResp) -> Unit {
    override fun invoke(result: RoomResp) = Unit
}
