/*
 * Fetches room info by id, logs the response, and passes it to onSuccess; a thrown error skips the
 * callback.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.RoomResp

private suspend fun fetchRoomInfoRequest(
    roomId: Int,
    onSuccess: (RoomResp) -> Unit
) {
    val roomResp = ChatroomApi.fetchRoomInfo(roomId)
    Log.i("IMService", "fetchRoomInfo success, roomResp:$roomResp")
    onSuccess(roomResp)
}
