/*
 * A no-op error callback for audience fetches that discards every throwable it receives.
 */
package com.obtara.picapica.chatroom.service

private object FetchAudiencesIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
