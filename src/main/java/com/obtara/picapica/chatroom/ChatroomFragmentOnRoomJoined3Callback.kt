/*
 * Reacts to the result of sending a normal chat message, recording and announcing the message on
 * success and logging a warning on failure.
 */
package com.obtara.picapica.chatroom

import android.util.Log
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg

internal class ChatroomFragmentOnRoomJoined3Callback(private val normalChatMsg: NormalChatMsg, fragment: ChatroomFragment) : Function1<Result<Unit>, Unit> {

	private val fragment: ChatroomFragment = fragment

	override fun invoke(result: Result<Unit>) {
        result.onSuccess {
            val msg = ChatMsg.from(normalChatMsg)
            // Both steps are skipped silently when the fragment's service is null, so nothing is
            // stored or reported.
            fragment.service?.groupMessages?.add(msg)
            fragment.service?.externalCallback?.onReceiveGroupMessage(msg)
        }.onFailure {
            Log.w(fragment.TAG, "send NormalChatMsg failed: ${it.message}")
        }
    }


}
