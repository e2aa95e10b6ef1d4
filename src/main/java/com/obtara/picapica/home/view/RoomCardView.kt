/*
 * Shows one recommended room as a card: assigning model binds it to the layout, sets its image as
 * the root layout's background through Glide, loads the host's small avatar over a fixed status
 * ring, and opens the chat room on tap when a room exists. Assigning null changes nothing already
 * shown.
 */
package com.obtara.picapica.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtara.base.R
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.glide.load
import com.obtara.picapica.home.bean.RoomRecommendBean
import com.obtara.picapica.home.databinding.RoomCardViewBinding

class RoomCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var model : RoomRecommendBean? = null
        set(value) {
            field = value
            bindData(value)
        }

    private val binding = RoomCardViewBinding.inflate(LayoutInflater.from(context),this,true)

    private fun bindData(data : RoomRecommendBean?){
        data?.let {
            binding.model = it
            // A CustomTarget is used so the image becomes the root layout's background instead of
            // filling an ImageView; failed or cleared loads leave the earlier background in place.
            val target = Glide.with(binding.layoutHomeRoot)
                .load(it.bgImage)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // 这里的 resource 就是加载好的图片
                        binding.layoutHomeRoot.background = resource
                    }
                    override fun onLoadStarted(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            binding.ivUserLiveBg.run {
                setBorderColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
                load(R.drawable.bg_user_live_status)
            }
            // When there is no room, no listener is set here, so a listener set for an earlier
            // model stays active.
            it.room?.let { room ->
                setOnClickListener {
                    PicaPageManager.openChatRoomPage(room.id,"home","首页")
                }
            }
            // model already equals it here, because the setter stores the field before calling
            // bindData.
            binding.ivAvatar.load(model?.room?.majorUser?.avatar?.small)
        }

    }
}
