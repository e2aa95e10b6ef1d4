/*
 * Cancellation handler given to resume; it ignores the cancellation cause.
 */
package com.obtara.picapica.chatroom.service

internal object JoinChannelNoopCancel : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
