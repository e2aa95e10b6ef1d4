/*
 * Walks the map of removed broadcasters and, for each entry whose user id equals myUid, asks the
 * service to leave the mic.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.User
import com.obtara.picapica.chatroom.util.LeaveMicReason

internal class BindRoomInfoRemovedBroadcasterAction(val myUid: Long, val fragment: ChatroomFragment) : (Map<Int, User>) -> Unit {
    override fun invoke(removedBroadcasters: Map<Int, User>) {
        removedBroadcasters.entries.forEach {
            if (myUid == it.value.id.toLong()) {
                // The role is reset to Audience inside the callback passed to leaveMic, not right
                // after the call.
                fragment.service?.leaveMic(fragment.roomId, myUid.toInt(), LeaveMicReason.RoomChange523) {
                    BindRoomInfoAudienceAction(fragment).invoke()
                }
            }
        }
    }
}
