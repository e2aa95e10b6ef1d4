/*
 * Renders a room-join event in the chat list: the joining user's avatar and name, and the welcome
 * text. Taps on the avatar or the name report that user to the ChatItemViewClickListener.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClickWithKeyboardHide
import com.obtara.picapica.chatroom.databinding.ItemChatMsgEnterRoomBinding
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg

class EnterRoomMsgViewHolder(private val binding: ItemChatMsgEnterRoomBinding) : ChatMsgViewHolder(binding.root){



    constructor(parent: ViewGroup) : this(ItemChatMsgEnterRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(position: Int, chatMsg: ChatMsg,listener : ChatItemViewClickListener) {
        // The message is cast to JoinRoomEventData, so this holder must only receive join-event
        // messages.
        val data = chatMsg.message() as JoinRoomEventData
        Glide.with(itemView).load(data.user.avatar)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10.getDp()))).into(binding.avatar)
        binding.sender.bindGroupUser(data.user)
        binding.message.text = data.welcome
        // The avatar and the name get identical click and long-click handling.
        listOf(binding.avatar,binding.sender).forEach {
            it.onSingleClickWithKeyboardHide {
                listener.onUserClick(data.user.id)
            }

            // Returning true consumes the long press, so the single-click action does not also
            // fire for it.
            it.setOnLongClickListener {
                listener.onUserLongClick(data.user.id, data.user.nickname)
                true
            }
        }
    }
}
