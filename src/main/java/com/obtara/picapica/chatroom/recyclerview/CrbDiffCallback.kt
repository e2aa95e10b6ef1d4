/*
 * Tells the differ how RoomBackground lists change. Items match by url and count as changed only
 * when selected differs; in that case they yield a Bundle payload holding the new selection.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.obtara.picapica.chatroom.bean.RoomBackground

class CrbDiffCallback : DiffUtil.ItemCallback<RoomBackground>() {

    companion object {
        const val KEY_SELECTED = "key_selected"
    }
    override fun areItemsTheSame(oldItem: RoomBackground,newItem: RoomBackground): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: RoomBackground, newItem: RoomBackground): Boolean {
        return oldItem.selected == newItem.selected
    }

    override fun getChangePayload(oldItem: RoomBackground, newItem: RoomBackground): Any? {
        val delta = Bundle()
        if (oldItem.selected != newItem.selected) {
            delta.putBoolean(KEY_SELECTED, newItem.selected)
        }
        // Contents differ only on selected, so this Bundle holds KEY_SELECTED whenever the differ
        // asks for a payload.
        return delta
    }
}
