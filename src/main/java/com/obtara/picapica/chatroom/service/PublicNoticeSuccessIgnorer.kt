/*
 * Success handler that accepts the updated RoomBean and does nothing with it.
 */
package com.obtara.picapica.chatroom.service

import com.obtara.base.bean.RoomBean

private object PublicNoticeSuccessIgnorer : (RoomBean) -> Unit {

    override fun invoke(it: RoomBean) {
    }
}
