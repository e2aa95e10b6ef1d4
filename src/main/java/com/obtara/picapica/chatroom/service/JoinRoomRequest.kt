/*
 * Sends the join-room call and turns its wrapped response into exactly one of the two callbacks.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response

suspend fun joinRoomRequest(
    roomId: Int,
    userId: Int,
    source: String,
    onSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit
) {
    Response.from(ChatroomApi.joinRoom(roomId, userId, source)).also {
        if (it.isSuccess) {
            Log.i("IMService", "joinRoom success")
            onSuccess()
        } else {
            Log.e("IMService", "joinRoom failed, response message:${it.message}")
            // A failed response carries no exception, so its message is wrapped in a new
            // Throwable; exceptions thrown by the call itself propagate to the caller instead.
            onFailure(Throwable(it.message))
        }
    }
}
