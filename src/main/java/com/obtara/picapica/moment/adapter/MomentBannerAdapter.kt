/*
 * Binds a list of BannerModel items to a banner carousel. Each page is an inflated
 * item_moment_banner view. Its ImageView, looked up once in BannerViewHolder, is given the item's
 * image on each bind.
 */
package com.obtara.picapica.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.obtara.base.bean.BannerModel
import com.obtara.common.glide.load
import com.obtara.picapica.moment.R
import com.youth.banner.adapter.BannerAdapter

class MomentBannerAdapter(dataList: List<BannerModel>) :
    BannerAdapter<BannerModel, MomentBannerAdapter.BannerViewHolder>(dataList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflating with a null root drops the layout root's own params, so full-size params are
        // set here by hand.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_moment_banner, null)
            .apply {
                //宽高设为 match_parent
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        return BannerViewHolder(inflate)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView

        /**
         * Looked up once when the holder is created, so repeated binds skip findViewById.
         */
        init {
            imageView = itemView.findViewById(R.id.iv)
        }
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerModel, position: Int, size: Int) {
        holder.imageView.load(data.image);
    }
}
