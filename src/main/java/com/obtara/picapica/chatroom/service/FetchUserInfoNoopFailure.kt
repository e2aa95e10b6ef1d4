/*
 * Failure callback that ignores the error it receives.
 */
package com.obtara.picapica.chatroom.service

internal object FetchUserInfoNoopFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
