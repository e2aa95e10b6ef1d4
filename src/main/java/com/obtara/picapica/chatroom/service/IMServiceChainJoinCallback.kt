/*
 * A no-op callback that takes a join result and ignores it.
 */
package com.obtara.picapica.chatroom.service

internal object IMServiceChainJoinCallback : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
    }
}
