/*
 * Offers a bottom sheet of kick-off choices for one user in a chat room. Picking an entry builds a
 * kick-off room event message and sends it as a signalling invitation in the room's group. The
 * dialog closes with a toast only on success. On error it only logs and stays open.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.Log
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.obtara.base.bean.User
import com.obtara.common.tips.toast
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.tim.RoomEvent

class KickOffDialog(
    private val context: Context,
    private val user: User,
    private val roomId: Int
) : BottomDialog(context) {

    private val TAG = "KickOffDialog"

    /**
     * Indexed by the position picked in R.array.kick_off_time, so the two must stay in the same
     * order. For example, picking item 1 sends 10800.
     */
    private val durations = listOf(
        3600L,
        10800L,
        86400L
    )

    init {
        setTitle(context.getString(R.string.kick_off))
        setItems(*context.resources.getStringArray(R.array.kick_off_time)) { which ->
            val message = RoomEvent.buildKickOffRoomEventMessage(user.id.toInt(), durations[which])
            // The group ID is formed as "chatroom_" plus roomId, and the kicked user is the only
            // invitee.
            V2TIMManager.getSignalingManager().inviteInGroup("chatroom_$roomId", listOf(user.id.toString()), message, true, 0, object : V2TIMCallback {
                override fun onSuccess() {
                    Log.i(TAG, "onSuccess")
                    toast(context.getString(R.string.tip_kick_off_room, user.nickname))
                    dismiss()
                }

                override fun onError(code: Int, message: String?) {
                    Log.i(TAG, "onError, code=$code message=$message")
                }
            })
        }
    }
}
