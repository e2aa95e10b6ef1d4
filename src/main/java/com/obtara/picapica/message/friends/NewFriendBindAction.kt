/*
 * Binds one recommended-user row. It reuses the holder's cached ItemNewFriendBinding or creates
 * one, then shows the invite button only when the account is in a room with a nonzero room id. It
 * loads the icon for the user's level and fills the tag flow with image labels, hiding the flow
 * when there are no tags.
 */
package com.obtara.picapica.message.friends

import android.view.View

import com.drake.brv.BindingAdapter
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.ext.getDp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.glide.load
import com.obtara.picapica.message.bean.RecommendUserItem
import com.obtara.picapica.message.databinding.ItemNewFriendBinding
import com.obtara.base.widget.setImageLabels

internal object NewFriendBindAction : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Bind the item view once and cache the binding on the holder
        val binding = if (holder.viewBinding == null) {
            // This calls the static bind(View) by reflection, and the null receiver works because
            // bind is static.
            val bind = ItemNewFriendBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView)
            (bind as ItemNewFriendBinding).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as ItemNewFriendBinding
        }
        val model = holder.getModel<RecommendUserItem>()

        val isInRoom = AccountManager.isInRoom()
        val userIn = AccountManager.getRoomId()

        // A room id of 0 counts as not in a room, even when isInRoom is true.
        if (isInRoom && userIn != 0) {
            binding.inviteBtn.show()
        } else {
            binding.inviteBtn.hide()
        }
        // A null user falls back to level 1.
        binding.levelIcon.load(
            AppConfigManager.getLevelIcon(
                model.user?.level ?: 1
            )
        )

        if (model.expandTags.isEmpty()) {
            binding.tagsFlow.hide()
        } else {
            binding.tagsFlow.show()
            binding.tagsFlow.setImageLabels(
                model.parseTagsToUrls(model.expandTags),
                labelHeight = getDp(14)
            )
        }
    }

}
