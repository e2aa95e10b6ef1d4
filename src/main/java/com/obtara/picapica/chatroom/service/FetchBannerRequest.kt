/*
 * Loads the room_chat banner list, logs it, and routes the result to exactly one of two callbacks.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.base.api.CommonApi
import com.obtara.base.bean.BannerResp

internal suspend fun fetchBannerRequest(
    onSuccess: (BannerResp) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    val bannerResp = CommonApi.getBannerList("room_chat")
    Log.i("IMService", "fetchBanner success bannerResp=$bannerResp")
    // A null response is reported through onFailure with a newly built throwable instead of being
    // passed on.
    if (bannerResp != null) {
        onSuccess(bannerResp)
    } else {
        onFailure(Throwable("bannerResp is null!"))
    }
}
