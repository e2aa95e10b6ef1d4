/*
 * Turns a notice string into a public-notice update on the given IMService, as a one-argument
 * function.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.service.IMService

internal class BindRoomInfoNoticeAction(private val service: IMService) : Function1<String, Unit> {
    override fun invoke(notice: String) {
        service.updatePublicNotice(notice)
    }
}
