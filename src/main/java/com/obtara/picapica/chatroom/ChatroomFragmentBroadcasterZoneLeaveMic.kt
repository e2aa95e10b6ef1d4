/*
 * Leaves the mic for the current account, then runs BroadcasterZoneTogetherBroadcast once the
 * service calls back.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.manager.AccountManager
import com.obtara.picapica.chatroom.util.LeaveMicReason

internal class ChatroomFragmentBroadcasterZoneLeaveMic(
    private val fragment: ChatroomFragment,
) : () -> Unit {
    override fun invoke() {
        // The account's user id is converted with toInt; if service is null, neither leaveMic nor
        // its callback runs.
        val userId = AccountManager.getUserId().toInt()
        fragment.service?.leaveMic(fragment.roomId, userId, LeaveMicReason.Initiative) {
            BroadcasterZoneTogetherBroadcast(fragment).invoke()
        }
    }
}
