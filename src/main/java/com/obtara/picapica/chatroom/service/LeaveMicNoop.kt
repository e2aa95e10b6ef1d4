/*
 * Success callback that does nothing, for calls that need no follow-up.
 */
package com.obtara.picapica.chatroom.service

internal object LeaveMicNoop : () -> Unit {
    override fun invoke() {

    }
}
