/*
 * Error handler that discards every throwable it receives and does nothing.
 */
package com.obtara.picapica.chatroom.service

private object PublicNoticeErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
    }
}
