/*
 * Discards the Boolean leave-room outcome, so the caller learns nothing either way.
 */
package com.obtara.picapica.chatroom.service

internal object LeaveRoomIgnoreResult : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
