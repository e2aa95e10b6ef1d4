/*
 * Suspending view-model extension that calls the join-room API, parses the result into a Response
 * and sends the matching reducer.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response

internal suspend fun ChatroomFragmentViewModel.runJoinRoom(
    roomId: Int,
    userId: Int,
    source: String
) {
    val result = ChatroomApi.joinRoom(roomId, userId, source)
    Response.from(result).let {
        // On success the response travels into SUCCEED; otherwise the FAILED object is sent
        // without it.
        if (it.isSuccess) {
            sendUiState(JoinRoomSucceeded(it))
        } else {
            sendUiState(JoinRoomFailedUpdate)
        }
    }
}
