/*
 * No-op success callback that receives a banner response and ignores it.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.base.bean.BannerResp

private object FetchBannerIgnoreResult : (BannerResp) -> Unit {
    override fun invoke(result: BannerResp) = Unit
}
