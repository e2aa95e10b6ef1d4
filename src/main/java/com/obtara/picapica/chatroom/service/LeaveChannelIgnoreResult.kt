/*
 * Discards the Boolean completion result, so neither outcome is acted on.
 */
package com.obtara.picapica.chatroom.service

internal object LeaveChannelIgnoreResult : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
