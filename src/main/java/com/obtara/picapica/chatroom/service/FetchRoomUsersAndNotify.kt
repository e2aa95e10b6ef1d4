/*
 * Suspends on ChatroomApi.fetchRoomUsers for the room, logs the response, then passes it to
 * onSuccess.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.RoomUsersResp

internal suspend fun fetchRoomUsersAndNotify(roomId: Int, onSuccess: (RoomUsersResp) -> Unit) {
    val resp: RoomUsersResp = ChatroomApi.fetchRoomUsers(roomId)
    Log.i("IMService", "fetchRoomUsers success resp=$resp")
    // Reached only when the fetch returns without throwing.
    onSuccess.invoke(resp)
}
