/*
 * Sends the leave-room call for the current account. Whatever the response, it then stamps the
 * leave time, tracks the close and resets the service, and finally reports success through
 * onChainComplete.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.base.manager.AccountManager
import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response

internal suspend fun leaveRoomRequest(
    roomId: Int,
    byKick: Boolean,
    denyDuration: Int?,
    service: IMService,
    onChainComplete: (Boolean) -> Unit
) {
    val userId = AccountManager.getUserId().toInt()
    Response.from(ChatroomApi.leaveRoom(roomId, userId, byKick, denyDuration)).also {
        service.leaveRoomTime = System.currentTimeMillis()
        service.trackCloseRoom()
        if (it.isSuccess) {
            Log.i("IMService", "leaveRoom success")
            service.reset()
        } else {
            Log.e("IMService", "leaveRoom failed, response message:${it.message}")
            service.reset()
        }
        // This runs after reset(); if the call itself throws, it is never reached.
        onChainComplete(it.isSuccess)
    }
}
