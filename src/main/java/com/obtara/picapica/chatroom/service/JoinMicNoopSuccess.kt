/*
 * Mic-join success callback that ignores the toast text it receives.
 */
package com.obtara.picapica.chatroom.service

internal object JoinMicNoopSuccess : (String) -> Unit {
    override fun invoke(it: String) {}
}
