/*
 * Displays RoomBackground items whose list is held by an AsyncListDiffer. submit hands a new list
 * to the differ, and CrbDiffCallback decides what changed. Selection-only changes arrive as Bundle
 * payloads that update the check mark without reloading the image. Holders report taps through the
 * shared clickPosition LiveData.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.obtara.picapica.chatroom.bean.RoomBackground
import com.obtara.picapica.chatroom.util.deepCopy

class CrbAdapter(private val clickPosition : MutableLiveData<Int>) : RecyclerView.Adapter<CrbItemViewHolder>() {


    private val differ : AsyncListDiffer<RoomBackground> = AsyncListDiffer(this,CrbDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrbItemViewHolder {
        return CrbItemViewHolder(parent, clickPosition)
    }

    override fun onBindViewHolder(holder: CrbItemViewHolder, position: Int) {
        if (position >= differ.currentList.size) {
            return
        }
        holder.bind(position,differ.currentList[position])
    }

    override fun onBindViewHolder(holder: CrbItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full rebind. Otherwise only the first payload's keys are applied.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val delta = payloads[0] as Bundle
            delta.keySet().forEach{ key ->
                if (key == CrbDiffCallback.KEY_SELECTED) {
                    holder.updateSelection(delta.getBoolean(key))
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submit(data: List<RoomBackground>) {
        differ.submitList(data)
    }

    /**
     * With clone false the differ's own list comes back, so changing its items also changes the
     * old side of the next diff. With clone true, each item is mapped through copy() by deepCopy.
     */
    fun getData(clone: Boolean = false): List<RoomBackground> {
        return if(clone) {
            differ.currentList.deepCopy { it.copy() }
        } else differ.currentList
    }
}
