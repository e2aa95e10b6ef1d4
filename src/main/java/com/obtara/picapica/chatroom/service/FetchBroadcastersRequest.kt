/*
 * Fetches a room's broadcasters, logs the whole response, and passes only its broadcasters map to
 * the success callback.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.UserResp

private suspend fun fetchBroadcastersRequest(
    roomId: Int,
    onSuccess: (Map<Int, UserResp>) -> Unit
) {
    val broadcastersResp = ChatroomApi.fetchBroadcasters(roomId)
    Log.i("IMService", "fetchBroadcasters success resp=$broadcastersResp")
    // Callers receive the map alone, not the rest of the response object.
    onSuccess(broadcastersResp.broadcasters)
}
