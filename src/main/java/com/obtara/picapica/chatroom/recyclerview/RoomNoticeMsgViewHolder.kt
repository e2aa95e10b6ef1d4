/*
 * Shows a room-notice chat message: the holder inflates its own item layout, and bind writes the
 * notice text into the message view.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obtara.picapica.chatroom.databinding.ItemChatMsgRoomNoticeBinding
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg

class RoomNoticeMsgViewHolder(private val binding: ItemChatMsgRoomNoticeBinding) : ChatMsgViewHolder(binding.root) {

    /**
     * The parent supplies layout params, but the view is not attached, since RecyclerView attaches
     * item views itself.
     */
    constructor(parent: ViewGroup) : this(ItemChatMsgRoomNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(position: Int, chatMsg: ChatMsg, listener: ChatItemViewClickListener) {
        binding.message.text = chatMsg.message<RoomNoticeChatMsg>().notice
    }
}
