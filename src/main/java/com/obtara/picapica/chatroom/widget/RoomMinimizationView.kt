/*
 * Shows a small floating badge for a minimized chat room. It stays hidden until `bind`, which
 * wires the close and avatar clicks, loads the owner avatar, then shows the view and plays the
 * Lottie animation. Close stops the animation, hides the view and sends a local exit-room
 * broadcast with the room id. `unbind` stops and hides without broadcasting.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.obtara.base.bean.RoomBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.ViewRoomMinimizationBinding
import com.obtara.picapica.chatroom.util.expandTouchArea

class RoomMinimizationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewRoomMinimizationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Sizing is posted because `layoutParams` is only present after a parent has added the
        // view.
        post {
            layoutParams = layoutParams.apply {
                width = getDp(80)
                height = getDp(52)
            }
        }
        setBackgroundResource(R.drawable.bg_room_minimization)
        visibility = GONE
    }

    fun bind(roomInfo: RoomBean) {
        // Enlarges the close button's tap area by 24dp, with this view as the parent that receives
        // the touches.
        binding.close.expandTouchArea(this, getDp(24))
        binding.close.onSingleClick {
            binding.lottie.cancelAnimation()
            visibility = GONE
            // A local broadcast only reaches receivers registered in this app process for this
            // action.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.obtara.im.action.EXIT_ROOM").apply {
                    putExtra("roomId", roomInfo.id)
                })
        }
        binding.avatar.onSingleClick {
            PicaPageManager.openChatRoomPage(roomInfo.id)
        }

        // With no owner, the avatar keeps whatever image it last showed, for example one from an
        // earlier `bind`.
        roomInfo.owner?.let { owner ->
            Glide.with(context).load(owner.avatar.small).into(binding.avatar)
        }
        visibility = VISIBLE
        binding.lottie.playAnimation()
    }

    fun unbind() {
        binding.lottie.cancelAnimation()
        visibility = GONE
    }
}
