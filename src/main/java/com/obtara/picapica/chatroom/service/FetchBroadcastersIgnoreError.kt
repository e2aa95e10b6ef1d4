/*
 * No-op error callback for broadcaster fetches; any throwable passed in is discarded.
 */
package com.obtara.picapica.chatroom.service

private object FetchBroadcastersIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
