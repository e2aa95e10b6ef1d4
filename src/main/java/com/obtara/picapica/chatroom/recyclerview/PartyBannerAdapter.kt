/*
 * Adapts a list of BannerModel items for the banner widget from the youth banner library. Each
 * page gets a PartyBannerViewHolder, and binding passes that page's position and model to the
 * holder's bind.
 */
package com.obtara.picapica.chatroom.recyclerview

import android.view.ViewGroup

import com.obtara.base.bean.BannerModel
import com.youth.banner.adapter.BannerAdapter

class PartyBannerAdapter(data : List<BannerModel>) : BannerAdapter<BannerModel,PartyBannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PartyBannerViewHolder {
        return PartyBannerViewHolder(parent)
    }

    override fun onBindView(
        holder: PartyBannerViewHolder,
        data: BannerModel,
        position: Int,
        size: Int
    ) {
        holder.bind(position, data)
    }
}
