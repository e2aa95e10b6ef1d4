/*
 * Adapter for the avatar pager. setData replaces the URL list and getItemCount reports that list
 * repeated LOOPS times. onBindViewHolder maps any page back to a URL by modulo and loads it
 * through the project's Glide load extension.
 */
package com.obtara.login.widget.avater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obtara.common.glide.load
import com.obtara.login.R

/**
 * The preset avatars of the profile page, round, in a loop: page i shows avatar i % size, so the
 * pager can be swiped on past either end.
 */
class DefaultAvatarAdapter : RecyclerView.Adapter<DefaultAvatarAdapter.AvatarHolder>() {

    private val urls = ArrayList<String>()

    class AvatarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.avatar)
    }

    fun setData(list: List<String>) {
        urls.clear()
        urls.addAll(list)
        // Only redraws; DefaultAvatarViewPager.bind moves the pager to its start page after this
        // call.
        notifyDataSetChanged()
    }

    /** The number of avatars (not of pages). */
    fun realCount() = urls.size

    /**
     * An empty list gives 0 pages, which also keeps onBindViewHolder from taking a modulo by zero;
     * 5 URLs give 5000 pages.
     */
    override fun getItemCount() = if (urls.isEmpty()) 0 else urls.size * LOOPS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        return AvatarHolder(LayoutInflater.from(parent.context).inflate(R.layout.register_default_avatar_item, parent, false))
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        // Page 2003 of 5 URLs shows urls[3]; CenterCrop fills the square before CircleCrop rounds
        // it.
        holder.avatar.load(
            avatar = urls[position % urls.size],
            requestOptions = RequestOptions()
                .placeholder(com.obtara.base.R.drawable.ic_default_avatar_circle)
                .transform(CenterCrop(), CircleCrop())
        )
    }

    companion object {
        /** How many times the avatars are repeated; the pager starts in the middle. */
        const val LOOPS = 1000
    }
}
