/*
 * Loads a user's profile and sends a success or failure UI state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.base.api.CommonApi

/**
 * 获取UserInfo user信息
 */
internal suspend fun ChatroomFragmentViewModel.loadUserInfo(userId: Long) {
    val userInfo = CommonApi.getUserInfo(userId)
    // This check is needed because userInfoSucceeded unwraps user with !!.
    if (userInfo.user != null) {
        sendUiState(userInfoSucceeded(userInfo))
    } else {
        sendUiState(userInfoFailed)
    }
}
