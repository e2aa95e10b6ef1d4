/*
 * No-op error callback for room-info fetches that discards any throwable.
 */
package com.obtara.picapica.chatroom.service

private object FetchRoomInfoIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
