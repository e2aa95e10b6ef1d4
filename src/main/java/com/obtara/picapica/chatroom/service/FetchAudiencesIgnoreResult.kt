/*
 * A no-op success callback that accepts an audience response and discards it, returning Unit.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.picapica.chatroom.bean.AudienceResp
import com.obtara.picapica.chatroom.bean.UserResp

private object FetchAudiencesIgnoreResult : (AudienceResp<UserResp>) -> Unit {
    override fun invoke(result: AudienceResp<UserResp>) = Unit
}
