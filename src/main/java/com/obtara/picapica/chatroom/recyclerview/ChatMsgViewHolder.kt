/*
 * Base chat row holder; bind does nothing until a subclass overrides it.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtara.picapica.chatroom.tim.message.ChatMsg

open class ChatMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(position: Int, chatMsg: ChatMsg, listener: ChatItemViewClickListener) {}

}
