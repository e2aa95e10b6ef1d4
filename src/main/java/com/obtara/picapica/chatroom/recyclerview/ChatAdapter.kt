/*
 * RecyclerView adapter for chat messages that keeps its list in an AsyncListDiffer, which diffs
 * each submitted list with ChatDiffCallback. Each message's type code picks its view holder.
 * Partial rebinds read the Bundle payload that ChatDiffCallback builds.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.util.deepCopy

class ChatAdapter(private val listener: ChatItemViewClickListener) : RecyclerView.Adapter<ChatMsgViewHolder>(){

    private val differ: AsyncListDiffer<ChatMsg> = AsyncListDiffer(this, ChatDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMsgViewHolder {
        // Codes 1 to 4 map to the special holders, and any other type falls back to the normal
        // message holder, matching getItemViewType.
        return when(viewType) {
            1 -> SysNoticeMsgViewHolder(parent)
            2 -> RoomNoticeMsgViewHolder(parent)
            3 -> EnterRoomMsgViewHolder(parent)
            4 -> SendGiftMsgViewHolder(parent)
            else -> NormalMsgViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: ChatMsgViewHolder, position: Int) {
        // Returns without binding when the position lies outside the differ's current list.
        if (position >= differ.currentList.size) return
        val data = differ.currentList[position]
        holder.bind(position, data, listener)
    }

    override fun getItemViewType(position: Int) = differ.currentList[position].type

    override fun onBindViewHolder(
        holder: ChatMsgViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read; the new message stored under KEY_MSG is bound again,
            // and any other key is ignored.
            payloads[0].run {
                (this as Bundle).apply {
                    keySet().iterator().forEach { key ->
                        when(key) {
                            ChatDiffCallback.KEY_MSG -> {
                                holder.bind(position, this.getSerializable(ChatDiffCallback.KEY_MSG) as ChatMsg, listener)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The diff runs off the main thread, so currentList and getItemCount keep the old list until
     * it finishes.
     */
    fun submit(data: List<ChatMsg>) {
        differ.submitList(data)
    }

    /**
     * With clone true, returns a list built by deepCopy applying copy() to each message; otherwise
     * returns the differ's current list itself.
     */
    fun getData(clone: Boolean = false): List<ChatMsg> {
        return if (clone) {
            differ.currentList.deepCopy {
                it.copy()
            }
        } else {
            differ.currentList
        }
    }

}
