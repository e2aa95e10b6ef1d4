/*
 * Shows a user's avatar as a circle, with a live indicator when the user is in a room, or a status
 * label otherwise. Its init block inflates the layout into this ConstraintLayout and applies the
 * XML width and height to both the avatar and the live background. Setting profile reloads the
 * image and switches which indicator is visible.
 */
package com.obtara.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtara.base.R
import com.obtara.base.bean.User
import com.obtara.base.databinding.LayoutAvatarViewBinding
import com.obtara.base.utils.GlideDataBindingComponent
import com.obtara.common.ext.hide
import com.obtara.common.ext.show

/**
 * 用户头像
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutAvatarViewBinding

    init {
        binding = LayoutAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.AvatarView)
        // getDimensionPixelSize takes its default in raw pixels, so an omitted attribute gives
        // 36px rather than 36dp.
        val avatarWidth = array.getDimensionPixelSize(R.styleable.AvatarView_avatar_width, 36)
        val avatarHeight = array.getDimensionPixelSize(R.styleable.AvatarView_avatar_height, 36)
        binding.ivAvatar.layoutParams.width = avatarWidth
        binding.ivAvatar.layoutParams.height = avatarHeight
        // The live background gets the same size as the avatar so that it lines up with the avatar
        // behind it.
        binding.ivUserLiveBg.layoutParams.width = avatarWidth
        binding.ivUserLiveBg.layoutParams.height = avatarHeight

        // Recycled only after every attribute has been read, because the array cannot be used once
        // recycled.
        array.recycle()
    }

    /**
     * Assigning null stores it but leaves the previous image and indicator visibility on screen.
     */
    var profile: User? = null
        set(value) {
            field = value
            value?.let { profile ->
                GlideDataBindingComponent.loadImageCircle(binding.ivAvatar, profile.avatar.small)
                // Being in a room takes priority: the status label is hidden even when the user
                // has one.
                if (profile.inRoom) {
                    binding.ivLive.show()
                    binding.ivUserLiveBg.show()
                    GlideDataBindingComponent.loadImageCircle(binding.ivUserLiveBg, R.drawable.bg_user_live_status)
                    binding.tvStatus.hide()
                } else {
                    binding.ivLive.hide()
                    binding.ivUserLiveBg.hide()
                    // An empty or null label hides the status text, so the view then shows only
                    // the avatar.
                    if (!TextUtils.isEmpty(profile.getStatusLabel())) {
                        binding.ivLive.hide()
                        binding.ivUserLiveBg.hide()
                        binding.tvStatus.show()
                        binding.tvStatus.text = profile.getStatusLabel()
                    } else {
                        binding.tvStatus.hide()
                    }
                }
            }
        }
}
