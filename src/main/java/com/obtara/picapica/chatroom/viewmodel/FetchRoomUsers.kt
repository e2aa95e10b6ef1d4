/*
 * Fetches a room's user lists and sends a success or failure state reducer through sendUiState.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.api.ChatroomApi

//获取麦上/麦下 用户列表
internal suspend fun ChatroomFragmentViewModel.loadRoomUsers(roomId: Int) {
    val resp = ChatroomApi.fetchRoomUsers(roomId)
    // A null response counts as failure.
    if (resp != null) {
        sendUiState(roomUsersSucceeded(resp))
    } else {
        sendUiState(roomUsersFailed)
    }
}
