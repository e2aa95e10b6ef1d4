package com.obtara.picapica.chatroom.service

// Cancellation handler for the failed join; nothing to release.
internal object TimJoinOnErrorIgnore : (Throwable) -> Unit {
    /**
     * Runs only when cancellation wins the race against the failure resume.
     */
    override fun invoke(it: Throwable) {

    }
}
