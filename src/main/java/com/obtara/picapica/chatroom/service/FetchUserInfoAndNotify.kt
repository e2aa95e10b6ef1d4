/*
 * Fetches a user profile by id, widened to Long for the API call, logs it and passes it to
 * onSuccess.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.base.api.CommonApi
import com.obtara.base.bean.UserInfoResp

internal suspend fun fetchUserInfoAndNotify(userId: Int, onSuccess: (UserInfoResp) -> Unit) {
    val userInfoResp: UserInfoResp? = CommonApi.getUserProfileById(userId.toLong())
    Log.i("IMService", "fetchUserInfo success userInfoResp=$userInfoResp")
    // A null profile is logged but never reaches onSuccess.
    userInfoResp?.let(onSuccess)
}
