/*
 * Forwards each string it receives to updatePublicNotice, holding only the service and not the
 * fragment.
 */
package com.obtara.picapica.chatroom

import com.obtara.picapica.chatroom.service.IMService

internal class ChatroomFragmentShareNoticeUpdater(
    private val service: IMService,
) : (String) -> Unit {
    override fun invoke(value: String) {
        service.updatePublicNotice(value)
    }
}
