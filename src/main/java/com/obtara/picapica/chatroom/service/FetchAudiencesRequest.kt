/*
 * Fetches one page of room audiences through the chatroom API, logs the response, and hands it to
 * the caller's success callback.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.AudienceResp
import com.obtara.picapica.chatroom.bean.UserResp

private suspend fun fetchAudiencesRequest(
    roomId: Int,
    limit: Int,
    page: Int,
    onSuccess: (AudienceResp<UserResp>) -> Unit
) {
    // An exception thrown here propagates out of the suspend call, so the log and onSuccess are
    // skipped.
    val audienceResp = ChatroomApi.fetchAudiences(roomId, limit, page)
    Log.i("IMService", "fetchAudiences success page=$page resp=$audienceResp")
    onSuccess(audienceResp)
}
