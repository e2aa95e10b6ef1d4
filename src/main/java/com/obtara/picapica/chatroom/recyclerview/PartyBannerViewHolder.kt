/*
 * Binds one banner page. The image is loaded with a center crop and rounded corners, and a single
 * tap opens the banner's url through PicaPageManager.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.base.bean.BannerModel
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.databinding.ItemPartyBannerBinding

class PartyBannerViewHolder(private val binding : ItemPartyBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemPartyBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun bind(position: Int, bannerModel: BannerModel) {
        Glide.with(itemView).load(bannerModel.image)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8.getDp()))).into(binding.image)
        itemView.onSingleClick {
            // A null url is passed on as an empty string.
            PicaPageManager.openLink(bannerModel.url ?: "")
        }
    }
}
