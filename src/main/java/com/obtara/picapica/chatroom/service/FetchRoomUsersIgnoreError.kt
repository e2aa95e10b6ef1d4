/*
 * No-op error callback for room-user fetches; any throwable is ignored.
 */
package com.obtara.picapica.chatroom.service

private object FetchRoomUsersIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
