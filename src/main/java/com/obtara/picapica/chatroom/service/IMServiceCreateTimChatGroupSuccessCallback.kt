/*
 * Passed as the cancellation handler after the group is created; it ignores the throwable.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceCreateTimChatGroupSuccessCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
