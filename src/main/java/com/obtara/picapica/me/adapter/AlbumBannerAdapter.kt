/*
 * Gives the banner one page per album picture. onCreateHolder inflates item_personal_album_banner
 * without attaching it. onBindView loads the picture's origin into that page's image view. The
 * holder keeps the whole binding, so binding a page needs no view lookup.
 */
package com.obtara.picapica.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtara.base.bean.UserPicture
import com.obtara.common.glide.load
import com.obtara.picapica.me.databinding.ItemPersonalAlbumBannerBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The album pictures at the top of a personal page, one page each (item_personal_album_banner),
 * shown at their original size.
 */
class AlbumBannerAdapter(pictures: List<UserPicture>) :
    BannerAdapter<UserPicture, AlbumBannerAdapter.AlbumHolder>(pictures) {

    class AlbumHolder(val binding: ItemPersonalAlbumBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        /**
         * false lets the banner's RecyclerView attach the view itself, while the parent still
         * supplies layout params.
         */
        val binding = ItemPersonalAlbumBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumHolder(binding)
    }

    override fun onBindView(holder: AlbumHolder, data: UserPicture, position: Int, size: Int) {
        holder.binding.ivHeaderBg.load(data.origin)
    }
}
