/*
 * User-info success callback that ignores the profile it receives.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.base.bean.UserInfoResp

internal object UserInfoNoopSuccess : (UserInfoResp) -> Unit {
    override fun invoke(resp: UserInfoResp) {}
}
