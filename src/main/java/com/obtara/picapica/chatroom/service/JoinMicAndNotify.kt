package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.JoinMicBean
import com.obtara.picapica.chatroom.util.ChatroomTracker

/**
 * Calls ChatroomApi.joinMic for the room, user and position and acts on the returned flag. On
 * success it records joinMicTime, passes the toast to onSuccess and tracks the join. Otherwise it
 * calls leaveMic on the service's liveChat and reports the toast through onFailure as a Throwable
 * message.
 */
internal suspend fun joinMicAndNotify(
    roomId: Int,
    myUid: Int,
    micPosition: Int,
    service: IMService,
    onSuccess: (String) -> Unit,
    onFailure: (Throwable) -> Unit,
    byInvite: Boolean
) {
    val joinMicBean: JoinMicBean = ChatroomApi.joinMic(roomId, myUid, micPosition)
    if (joinMicBean.result) {
        Log.i("IMService", "joinMic success")
        service.joinMicTime = System.currentTimeMillis()
        onSuccess.invoke(joinMicBean.toast)
        // Tracking is skipped when roomInfo is null.
        service.roomInfo?.let {
            ChatroomTracker.trackJoinMic(it, joinMicBean.cost, byInvite, service.trackSource)
        }
    } else {
        Log.e("IMService", "joinMic failed, response message:${joinMicBean.toast}")
        service.liveChat.leaveMic()
        onFailure.invoke(Throwable(joinMicBean.toast))
    }
}
