/*
 * Tells DiffUtil how to compare chat messages. The type code decides which class message() is cast
 * to and which fields count for identity and for content. When contents differ, the whole new
 * message becomes a Bundle payload under KEY_MSG, which ChatAdapter reads to rebind.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.obtara.base.bean.SendGiftEventData
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.tim.message.SysNoticeChatMsg
import java.io.Serializable

class ChatDiffCallback : DiffUtil.ItemCallback<ChatMsg>() {

    companion object {
        const val KEY_MSG = "key_msg"
        const val KEY_MSG_NORMAL = "key_msg_normal"
        const val KEY_MSG_SEND_GIFT = "key_msg_send_gift"
        const val KEY_MSG_SYS_NOTICE = "key_msg_sys_notice"
        const val KEY_MSG_ENTER_ROOM = "key_msg_enter_room"
    }

    override fun areItemsTheSame(oldItem: ChatMsg, newItem: ChatMsg): Boolean {
        if (oldItem.type != newItem.type) return false

        // For identity, all type 1 items match each other, type 3 matches on the joining user's
        // id, and type 4 on the giver's id. Other types match on sender id, so two messages with
        // null senders also count as the same.
        return when(newItem.type) {
            1 -> true
            3 -> {
                (oldItem.message() as JoinRoomEventData).user.id == (newItem.message() as JoinRoomEventData).user.id
            }
            4 -> {
                (oldItem.message() as SendGiftEventData).giver.id == (newItem.message() as SendGiftEventData).giver.id
            }
            else -> {
                (oldItem.message() as NormalChatMsg).sender?.id == (newItem.message() as NormalChatMsg).sender?.id
            }
        }
    }

    override fun areContentsTheSame(oldItem: ChatMsg, newItem: ChatMsg): Boolean {
        return when(newItem.type) {
            // Type 3 compares the welcome text, type 4 the receiver id and the gift's name and
            // count, and type 1 the notice text.
            3 -> {
                (oldItem.message() as JoinRoomEventData).welcome == (newItem.message() as JoinRoomEventData).welcome
            }
            4 -> {
                val old = oldItem.message() as SendGiftEventData
                val new = newItem.message() as SendGiftEventData
                old.receiver.id == new.receiver.id && old.gift.name == new.gift.name && old.gift.count == new.gift.count
            }
            1 -> {
                (oldItem.message() as SysNoticeChatMsg).notice == (newItem.message() as SysNoticeChatMsg).notice
            }
            else -> {
                val old = oldItem.message() as NormalChatMsg
                val new = newItem.message() as NormalChatMsg
                // A NormalChatMsg whose inner type changed always counts as changed, even if its
                // content is equal.
                if (old.type != new.type) {
                    false
                } else {
                    old.content == new.content
                }
            }
        }
    }

    /**
     * The new ChatMsg must be Serializable, or this cast throws ClassCastException.
     */
    override fun getChangePayload(oldItem: ChatMsg, newItem: ChatMsg): Any? {
        return Bundle().apply {
            putSerializable(KEY_MSG, newItem as Serializable)
        }
    }

}
