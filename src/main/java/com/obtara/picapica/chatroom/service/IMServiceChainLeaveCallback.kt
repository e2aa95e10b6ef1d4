/*
 * A no-op callback that receives the leave outcome and ignores it.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceChainLeaveCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
