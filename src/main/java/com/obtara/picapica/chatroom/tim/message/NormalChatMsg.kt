/*
 * Encodes a room chat message to JSON with the shared gson and sends the bytes as a group custom
 * message through the IM SDK, reporting the result to a callback.
 */
package com.obtara.picapica.chatroom.tim.message

import android.util.Log
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obtara.base.bean.ChatUser
import kotlinx.serialization.Serializable

@Serializable
class NormalChatMsg : java.io.Serializable {
    val customMessageType: String = "roomChat"

    var type: Int = 0
    var content: String = ""
    var sender: ChatUser? = null
    var atUsers: List<ChatUser> = mutableListOf()

    fun send(groupId: String, callback: (Result<Unit>) -> Unit = {}) {
        // Pretty printing puts newlines and indentation into the sent bytes, and toByteArray
        // encodes them as UTF-8.
        val msgJson = gson.toJson(this)
        V2TIMManager.getInstance().sendGroupCustomMessage(
            msgJson.toByteArray(), groupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    Log.i("ChatMsg", "send NormalChatMsg onSuccess msg=${this@NormalChatMsg.content}")
                    callback(Result.success(Unit))
                }

                override fun onError(code: Int, desc: String?) {
                    Log.w("ChatMsg", "send NormalChatMsg onError code=$code desc=$desc")
                    // The error code is only logged; a null desc yields a Throwable with no
                    // message.
                    callback(Result.failure(Throwable(desc)))
                }
            })
    }
}
