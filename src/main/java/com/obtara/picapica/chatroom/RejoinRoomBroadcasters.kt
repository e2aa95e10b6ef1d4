/*
 * Rebinds broadcasters from a map of users. If the given uid is no longer among them, it leaves
 * the mic, drops to the audience role and rejoins the room in a coroutine.
 */
package com.obtara.picapica.chatroom

import androidx.lifecycle.lifecycleScope
import com.obtara.base.bean.RoomRole
import com.obtara.picapica.chatroom.bean.UserResp
import com.obtara.picapica.chatroom.util.LeaveMicReason
import kotlinx.coroutines.launch

private class RejoinRoomBroadcasters(
    private val fragment: ChatroomFragment,
    private val uid: Int
) : (Map<Int, UserResp>) -> Unit {
	override fun invoke(map: Map<Int, UserResp>) {
	 val uids = fragment.run {
        bindBroadcasters(map)
        map.values.map { it.user.id.toInt() }
    }
    // For example, a map holding users 5 and 9 with uid 7 starts this recovery, while uid 5 stops
    // here.
    if (uid !in uids) {
        fragment.run {
            service?.leaveMic(roomId, uid, LeaveMicReason.Exceptional)
            service?.myRole = RoomRole.Audience
            // 如果用户不在其中了 重新发送IM加入之后 是否需要重新接入rtc？
            lifecycleScope.launch {
                rejoinRoom(uid)
            }
        }

    }
	}
	}
