/*
 * Binds one room background tile. The thumbnail is loaded with a center crop and rounded corners,
 * and selection shows through the checkbox and the mask's selected state. A tap posts the bound
 * position to the shared LiveData.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.bean.RoomBackground
import com.obtara.picapica.chatroom.databinding.ItemChooseRoomBackgroundBinding

class CrbItemViewHolder(private val binding: ItemChooseRoomBackgroundBinding, private val clickPosition:MutableLiveData<Int>) : RecyclerView.ViewHolder(binding.root){

    constructor(parent: ViewGroup, clickPosition :MutableLiveData<Int>) : this(ItemChooseRoomBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false),clickPosition)

    fun bind(position: Int, bean: RoomBackground) {

        Glide.with(itemView).load(bean.thumbUrl)
            .apply(
                RequestOptions()
                .transform(CenterCrop(), RoundedCorners(16.getDp()))).into(binding.image)
        // CrbAdapter's payload path calls this too, so a full bind and a selection-only update
        // show selection the same way.
        updateSelection(bean.selected)
        // postValue hands the position to the main thread later. The value is the position given
        // at bind time; it is not read again when the click happens.
        itemView.onSingleClick {
            clickPosition.postValue(position)
        }
    }

    fun updateSelection(selected : Boolean) {
        // GONE takes the checkbox out of the layout while the tile is unselected.
        binding.checkbox.visibility = if (selected) View.VISIBLE else View.GONE
        binding.mask.isSelected = selected
    }
}
