/*
 * A no-op callback that receives a boolean outcome and ignores it.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceClearMinimizeRoomInfoCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
