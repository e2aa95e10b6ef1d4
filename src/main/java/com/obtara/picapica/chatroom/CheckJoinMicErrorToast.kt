/*
 * Shows a toast with the message of any error passed to it.
 */
package com.obtara.picapica.chatroom

import com.obtara.common.tips.toast

internal object CheckJoinMicErrorToast : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        toast(throwable.message)
    }
}
