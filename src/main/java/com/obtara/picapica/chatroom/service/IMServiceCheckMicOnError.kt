/*
 * A no-op error callback for the mic check that ignores the throwable.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceCheckMicOnError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
