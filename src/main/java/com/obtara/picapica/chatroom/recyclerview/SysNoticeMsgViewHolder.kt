/*
 * Shows a system-notice chat message; bind takes the SysNoticeChatMsg from the ChatMsg and writes
 * its notice into the message view.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obtara.picapica.chatroom.databinding.ItemChatMsgSysNoticeBinding
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.SysNoticeChatMsg

class SysNoticeMsgViewHolder(private val binding: ItemChatMsgSysNoticeBinding) : ChatMsgViewHolder(binding.root) {

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; the parent only
     * supplies layout params.
     */
    constructor(parent: ViewGroup) : this(ItemChatMsgSysNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(position: Int, chatMsg: ChatMsg, listener: ChatItemViewClickListener) {
        binding.message.text = chatMsg.message<SysNoticeChatMsg>().notice
    }
}
