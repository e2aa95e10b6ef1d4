/*
 * Adapts a user-id callback to the fragment's c2cChat call.
 */
package com.obtara.picapica.chatroom

private class ChatroomFragmentC2cChatReference(
    private val fragment: ChatroomFragment,
) : (Int) -> Unit {
    override fun invoke(userId: Int) {
        fragment.c2cChat(userId)
    }
}
