/*
 * Passed as the cancellation handler when the group already exists; it ignores the throwable.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceCreateTimChatGroupErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
