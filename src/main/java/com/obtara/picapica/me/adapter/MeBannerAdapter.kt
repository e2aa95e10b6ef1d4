/*
 * Builds each banner page from item_me_banner, whose root must be an ImageView. Each BannerModel
 * is bound by its title and its image.
 */
package com.obtara.picapica.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obtara.base.bean.BannerModel
import com.obtara.common.glide.load
import com.obtara.picapica.me.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The banners of my page: one image per banner (item_me_banner); the click goes through the
 * banner's own listener.
 */
class MeBannerAdapter(banners: List<BannerModel>) : BannerAdapter<BannerModel, MeBannerAdapter.BannerHolder>(banners) {

    class BannerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        /**
         * The cast throws ClassCastException if the layout's root is not an ImageView.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_me_banner, parent, false) as ImageView
        return BannerHolder(view)
    }

    override fun onBindView(holder: BannerHolder, data: BannerModel, position: Int, size: Int) {
        // The title becomes the image's accessibility text. A null image loads an empty string
        // instead.
        holder.imageView.contentDescription = data.title
        holder.imageView.load(data.image.orEmpty())
    }
}
