/*
 * No-op success callback taking the broadcaster map keyed by Int and discarding it.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.picapica.chatroom.bean.UserResp

private object FetchBroadcastersIgnoreResult : (Map<Int, UserResp>) -> Unit {
    override fun invoke(result: Map<Int, UserResp>) = Unit
}
