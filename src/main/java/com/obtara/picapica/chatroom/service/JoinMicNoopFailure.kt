/*
 * Mic-join failure callback that ignores the error it receives.
 */
package com.obtara.picapica.chatroom.service

internal object JoinMicNoopFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
