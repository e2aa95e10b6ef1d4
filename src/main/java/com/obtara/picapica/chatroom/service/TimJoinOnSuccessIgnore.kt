package com.obtara.picapica.chatroom.service

// Cancellation handler for the successful join; nothing to release.
internal object TimJoinOnSuccessIgnore : (Throwable) -> Unit {
    /**
     * Runs only when cancellation wins the race against the success resume.
     */
    override fun invoke(it: Throwable) {
    }

}
