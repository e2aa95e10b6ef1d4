/*
 * Title bar for a profile page with a back button, the user's name and avatar, and a right-hand
 * button that acts as either edit or more. The host assigns the three callback fields. isMe
 * chooses the right icon and which callback it fires. updateIcon swaps the back and right icons
 * between dark and light variants. showUserInfo and hideUserInfo toggle the name and avatar
 * together.
 */
package com.obtara.picapica.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.album.entity.LocalMedia
import com.obtara.base.bean.User
import com.obtara.base.helper.PictureHelper
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.LayoutPersonalTitleBarBinding

class PersonalTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPersonalTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The callbacks are read when a click happens, so they can be assigned or changed after the
     * listeners are wired.
     */
    var onBackClick: (() -> Unit)? = null
    var onEditProfileClick: (() -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null


    /**
     * The back listener is set only once and invokes whatever onBackClick holds at the moment of
     * the click.
     */
    init {
        binding.ivBack.setOnClickListener { onBackClick?.invoke() }
    }

    fun showUserInfo(user: User) {
        binding.tvName.text = user.nickname
        binding.tvName.show()

        bindAvatar(user)
    }

    private fun bindAvatar(user: User) {
        binding.ivAvatar.show()
        binding.ivAvatar.profile = user

        // If the user is in a room, tapping the avatar opens that chat room. Otherwise it previews
        // the original-size avatar as a one-item list starting at index 0.
        binding.ivAvatar.onSingleClick {
            if (user.inRoom) {
                PicaPageManager.openChatRoomPage(user.inRoomId, "", "我的页面", false)
            } else {
                val localMedia = LocalMedia.generateHttpAsLocalMedia(user.avatar.origin)
                PictureHelper.showPreview(binding.ivAvatar.context, null, 0, arrayListOf(localMedia))
            }
        }
    }

    /**
     * This sets both the icon and the listener. updateIcon later changes only the icon, so the
     * listener chosen here stays in place.
     */
    fun isMe(isMe: Boolean) {
        if (isMe) {
            binding.ivRight.setImageResource(R.drawable.ic_personal_title_edit_dark)
            binding.ivRight.setOnClickListener { onEditProfileClick?.invoke() }
        } else {
            binding.ivRight.setImageResource(R.drawable.ic_personal_title_more_dark)
            binding.ivRight.setOnClickListener { onMoreClick?.invoke() }
        }
    }

    /**
     * This does not touch click listeners: the isMe passed here only picks the icon, while the
     * action is whatever isMe() last set.
     */
    fun updateIcon(isDark: Boolean, isMe: Boolean) {
        val backDrawable = if (isDark) {
            R.drawable.ic_personal_title_back_dark
        } else R.drawable.ic_personal_title_back_white
        binding.ivBack.setImageResource(backDrawable)

        val rightDrawable = if (isMe) {
            // Dark variants use the _dark resources. In light mode the edit and more icons have no
            // suffix, while the back icon uses _white.
            if (isDark) R.drawable.ic_personal_title_edit_dark else R.drawable.ic_personal_title_edit
        } else {
            if (isDark) R.drawable.ic_personal_title_more_dark else R.drawable.ic_personal_title_more
        }
        binding.ivRight.setImageResource(rightDrawable)
    }

    fun hideUserInfo() {
        binding.tvName.hide()
        binding.ivAvatar.hide()
    }
}
