/*
 * Wraps the fragment's quit call as a no-argument function for back-press handling.
 */
package com.obtara.picapica.chatroom

internal class BackPressQuitAction(val fragment: ChatroomFragment) : Function0<kotlin.Unit> {
    override fun invoke() {
        fragment.quit()
    }
}
