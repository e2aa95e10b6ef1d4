/*
 * A chat-room mic slot card that shows either a seated user or an empty placeholder. bind fills
 * avatar, gender icon, role label, an optional avatar frame and the gift and relationship buttons
 * from a User, and a null user falls through to unbind. unbind resets every one of those views to
 * the empty state. playSpeakingAnimation and stopSpeakingAnimation toggle a looping speaking
 * indicator on top of whatever state is bound.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.obtara.base.bean.User
import com.obtara.base.constants.BaseConstants
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.widget.AddFriendDialog
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.glide.load
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.ViewBroadcasterBinding
import com.obtara.picapica.chatroom.util.loadRound
import com.obtara.picapica.chatroom.util.RelationshipUtil

class BroadcasterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding: ViewBroadcasterBinding = ViewBroadcasterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only at the end of a non-null bind and cleared by unbind, so it mirrors what the slot
     * currently shows.
     */
    var boundUser: User? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Two mic slots share the screen width
        val width = (ScreenUtils.getScreenWidth(context) - 37.getDp()) shr 1
        // Reassigning layoutParams makes the view lay out again with the computed size.
        layoutParams = layoutParams.apply {
            this.width = width
            this.height = 114.getDp()
        }
        setBackgroundResource(R.drawable.bg_view_on_mic)
    }

    fun bind(fragmentManager: FragmentManager, micIndex: Int, roomId: Int, user: User?, onSendGiftClick: (User) -> Unit = {}) {
        user?.let {
            val currentUserId = AccountManager.getUserId()

            binding.lottieSpeak.visibility = View.GONE
            // The gift button is hidden on the viewer's own slot.
            binding.sendGift.visibility = if (it.id != currentUserId) View.VISIBLE else View.GONE
            binding.gender.visibility = View.VISIBLE
            binding.role.visibility = View.VISIBLE
            binding.emptyHint.visibility = View.GONE

            binding.avatar.loadRound(it.avatar.small, 30.getDp())
            binding.gender.load(if (it.gender == 1) R.drawable.ic_male else R.drawable.ic_female)
            // Slot 0 gets the host label, and every other index gets the guest label.
            binding.role.text = if (micIndex == 0) "主持：${it.nickname}" else "嘉宾：${it.nickname}"
            // This is only the initial state; the callbacks passed to checkRelationship below set
            // addOn's visibility again.
            binding.addOn.visibility = if (it.isFriend || it.id == AccountManager.getUserId()) View.GONE else View.VISIBLE
            binding.avatarDecor.visibility = if (it.titlePhoto.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (it.titlePhoto.isNotEmpty()) {
                // A ".json" URL is loaded as a Lottie animation that loops forever, bouncing back
                // and forth, while any other URL is loaded as an image through Glide.
                if (it.titlePhoto.endsWith(".json")) {
                    binding.avatarDecor.setAnimationFromUrl(it.titlePhoto)
                    binding.avatarDecor.repeatMode = LottieDrawable.REVERSE
                    binding.avatarDecor.repeatCount = -1
                    binding.avatarDecor.playAnimation()
                } else {
                    Glide.with(binding.avatarDecor).load(it.titlePhoto).into(binding.avatarDecor)
                }
            }
            // Of the three callbacks, the first offers the add-friend dialog, the second opens the
            // couple web page, and the third hides the button.
            RelationshipUtil.checkRelationship(it,
                {
                    binding.addOn.visibility = View.VISIBLE
                    binding.addOn.text = context.getString(R.string.add_on)
                    binding.addOn.onSingleClick { _ ->
                        AccountManager.getUserInfo()?.user?.let { currentUser ->
                            AddFriendDialog(context, currentUser, it, "room_chat",roomId.toString(), "余额不足_加好友_房间内").show(fragmentManager)
                        }
                    }
                },
                {
                    binding.addOn.visibility = View.VISIBLE
                    binding.addOn.text = context.getString(R.string.make_couple)
                    binding.addOn.onSingleClick { _ ->
                        val bundle = Bundle()
                        // The page URL carries both the viewer's id and the seated user's id.
                        bundle.putString("url", BaseConstants.getH5CPUrl(currentUserId.toString(), it.id.toString()))
                        bundle.putBoolean("hide_title", true)
                        PicaPageManager.openCommonWebPage(bundle = bundle)
                    }
                },
                {
                    binding.addOn.visibility = View.GONE
                }
            )

            binding.sendGift.onSingleClick { _ ->
                onSendGiftClick(it)
            }
            boundUser = it
        } ?: let {
            unbind(micIndex)
        }
    }

    /**
     * unbind cancels the frame animation as well as hiding it, so a looping Lottie frame from the
     * previous user stops.
     */
    fun unbind(micIndex: Int) {
        boundUser = null
        binding.avatar.loadRound(R.drawable.ic_mic_empty, 30.getDp())
        binding.lottieSpeak.visibility = View.GONE
        binding.sendGift.visibility = View.GONE
        binding.gender.visibility = View.GONE
        binding.role.visibility = View.GONE
        binding.addOn.visibility = View.GONE
        binding.emptyHint.visibility = View.VISIBLE
        // The placeholder text differs between the host slot (index 0) and guest slots.
        binding.emptyHint.text = context.getString(if (micIndex == 0) R.string.empty_mic_owner else R.string.empty_mic_guest)
        binding.avatarDecor.cancelAnimation()
        binding.avatarDecor.visibility = View.GONE
    }

    fun playSpeakingAnimation() {
        // The guard stops repeated calls during speech from restarting the loop.
        if (binding.lottieSpeak.isAnimating) return
        binding.lottieSpeak.visibility = View.VISIBLE
        binding.lottieSpeak.repeatCount = -1
        binding.lottieSpeak.playAnimation()
    }

    fun stopSpeakingAnimation() {
        binding.lottieSpeak.cancelAnimation()
        binding.lottieSpeak.visibility = View.GONE
    }
}
