/*
 * Swallows any Throwable given to it, so that failure is never reported.
 */
package com.obtara.picapica.chatroom.service

internal object LeaveMicIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
