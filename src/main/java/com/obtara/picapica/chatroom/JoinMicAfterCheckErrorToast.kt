/*
 * Error callback that shows the throwable's message as a short toast using the fragment's context.
 */
package com.obtara.picapica.chatroom

import android.widget.Toast

internal class JoinMicAfterCheckErrorToast(val fragment: ChatroomFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Toast.makeText(fragment.requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
    }

}
