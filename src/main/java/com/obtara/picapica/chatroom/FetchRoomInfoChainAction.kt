/*
 * Defers a chainJoin call with the room info, tags and owner flag captured at construction, so it
 * can later run as a plain callback.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.RoomBean

internal class FetchRoomInfoChainAction(
        val fragment: ChatroomFragment,
        val roomInfo: RoomBean,
        val myTags: List<String>,
        val isOwner: Boolean) : Function0<kotlin.Unit> {

    override fun invoke() {
        fragment.chainJoin(roomInfo, myTags, isOwner)
    }

}
