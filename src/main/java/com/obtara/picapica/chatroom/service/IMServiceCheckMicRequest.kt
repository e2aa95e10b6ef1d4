/*
 * Calls the chatroom API's mic check for one user, room and mic position, logs the returned bean
 * and passes it to onSuccess. Nothing is caught here, so API errors propagate to the calling
 * coroutine.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.CheckMicBean

internal suspend fun checkMicRequest(roomId: Int, myUid: Int, byInvite: Boolean, micPos: Int, onSuccess: (CheckMicBean) -> Unit) {
        val checkMicResult = ChatroomApi.checkMic(
                roomId = roomId,
                userId = myUid,
                byInvite = byInvite,
                micPos = micPos
        )
        Log.i("IMService", "checkMic success result=$checkMicResult")
        onSuccess.invoke(checkMicResult)
}
