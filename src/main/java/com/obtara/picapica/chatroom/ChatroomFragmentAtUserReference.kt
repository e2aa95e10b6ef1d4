/*
 * Adapts a (user id, nick) callback to the fragment's atUser call, passing both arguments
 * unchanged.
 */
package com.obtara.picapica.chatroom

private class ChatroomFragmentAtUserReference(
    private val fragment: ChatroomFragment,
) : (Int, String) -> Unit {
    override fun invoke(userId: Int, nick: String) {
        fragment.atUser(userId, nick)
    }
}
