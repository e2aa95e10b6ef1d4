/*
 * Opens the report page for the current room, passing the room id as a one-item string list with
 * type and source labels.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.manager.PicaPageManager

internal class BindRoomInfoReportAction(private val fragment: ChatroomFragment) : Function0<kotlin.Unit> {
    override fun invoke() {
        PicaPageManager.openReportPage("room", listOf(fragment.roomId.toString()), "room_chat")
    }
}
