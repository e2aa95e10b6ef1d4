/*
 * Sends the leave-mic call, stamps the leave time, reports the mic session to ChatroomTracker, and
 * then picks onSuccess or onFailure from the response.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.util.ChatroomTracker
import com.obtara.picapica.chatroom.util.LeaveMicReason

suspend fun leaveMicRequest(
    roomId: Int,
    myUid: Int,
    reason: LeaveMicReason,
    service: IMService,
    onSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit
) {
    // Only KickOff is sent as true; every other reason is sent as false.
    Response.from(ChatroomApi.leaveMic(roomId, myUid, reason == LeaveMicReason.KickOff)).also {
        // The time is stamped even on a failed response, so the tracked duration is always set;
        // for example, joining at 1000 ms and leaving at 61000 ms gives 60000.
        service.leaveMicTime = System.currentTimeMillis()
        // Without roomInfo, tracking is skipped but the callbacks still run.
        service.roomInfo?.let { roomInfo ->
            ChatroomTracker.trackLeaveMic(
                roomInfo,
                reason,
                service.leaveMicTime - service.joinMicTime,
                service.trackSource
            )
        }
        if (it.isSuccess) {
            Log.i("IMService", "leaveMic success")
            onSuccess()
        } else {
            Log.e("IMService", "joinMic failed, response message:${it.message}")
            onFailure(Throwable(it.message))
        }
    }
}
