/*
 * Shows one audience member's avatar and nickname in a 42dp square cell. bindUid remembers the
 * last bound user so that repeated binds for the same id skip the Glide reload. The size is forced
 * after attachment, replacing whatever size the parent assigned.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.obtara.common.ext.getDp
import com.obtara.picapica.chatroom.databinding.ViewAudienceBinding
import com.obtara.picapica.chatroom.tim.ShownAudience

class AudienceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewAudienceBinding =
        ViewAudienceBinding.inflate(LayoutInflater.from(context), this, true)
    private var bindUid = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        configForLayoutMergeTag()
    }

    private fun configForLayoutMergeTag() {
        // Deferred with post so it runs after the parent has given this view its LayoutParams.
        // Reassigning layoutParams then requests a new layout at 42dp.
        post {
            val params = layoutParams
            params.width = 42.getDp()
            params.height = 42.getDp()
            layoutParams = params
        }
    }

    fun bind(audience: ShownAudience) {
        // Same id as the previous bind: avatar and name are left untouched.
        if (audience.userId == bindUid) {
            return
        }
        Glide.with(context).load(audience.avatar).into(binding.avatar)
        binding.name.text = audience.nickname
        bindUid = audience.userId
    }
}
