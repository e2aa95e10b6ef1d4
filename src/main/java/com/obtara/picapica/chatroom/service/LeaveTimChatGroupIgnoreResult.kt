/*
 * Ignores the Boolean result; neither outcome triggers anything.
 */
package com.obtara.picapica.chatroom.service

internal object LeaveTimChatGroupIgnoreResult : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
