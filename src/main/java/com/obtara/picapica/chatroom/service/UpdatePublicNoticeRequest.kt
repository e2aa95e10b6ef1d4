/*
 * A suspending call that sends a room update carrying the new announcement and the signed-in
 * user's ID. It then logs the returned room and hands it to onSuccess. Nothing is caught here, so
 * if the API call throws, the exception reaches the caller and onSuccess is not called.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.base.bean.RoomBean
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.chatroom.api.ChatroomApi

internal suspend fun updatePublicNoticeRequest(
    bean: RoomBean,
    notice: String,
    onSuccess: (RoomBean) -> Unit
) {

    // The other fields are copied from bean, so the announcement is the only value in the request
    // that differs from it.
    val response = ChatroomApi.updateRoom(
        roomId = bean.id,
        type = bean.type,
        title = bean.title,
        tags = bean.tags,
        bgImage = bean.bgImage,
        userId = AccountManager.getUserId(),
        announcement = notice,
    )
    Log.i(
        "IMService",
        "updatePublicNotice success roomInfo=${response.room}"
    )
    onSuccess(response.room)
}
