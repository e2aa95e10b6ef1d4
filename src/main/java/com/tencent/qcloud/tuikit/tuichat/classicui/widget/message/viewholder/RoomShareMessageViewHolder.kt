/*
 * Binds a room share card with a title, description and link text from the message, a round avatar
 * with a three-color border, and a fixed live-status overlay. Tapping the link text opens the
 * message's link.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.RoomShareMessageBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.glide.load
import com.obtara.common.utils.ClickUtils
import com.obtara.widget.PathCropImageView

class RoomShareMessageViewHolder(itemView: View) : MessageContentHolder<RoomShareMessageBean>(itemView) {
    private var titleTv: TextView
    private var iconIv: PathCropImageView
    private var liveStateBg: ImageView
    private var descTv: TextView
    private var linkTitle: TextView

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_room_share
    }

    override fun layoutVariableViews(msg: RoomShareMessageBean, position: Int) {
        // The border colors are set on every bind and do not depend on the message.
        iconIv.apply {
            setBorderColors(
                intArrayOf(
                    Color.parseColor("#3DE8F3"),
                    Color.parseColor("#8573F6"),
                    Color.parseColor("#F64F77")
                )
            )
        }
        titleTv.text = msg.title
        // The placeholder and circle crop apply only to the live-status image below; the avatar is
        // loaded without these options.
        var requestOptions = RequestOptions()
            .placeholder(com.obtara.base.R.drawable.ic_default_avatar_circle)
            .transform(CircleCrop())

        iconIv.load(msg.imageUrl)
        // Loads the same local drawable for every message, without checking any live state.
        liveStateBg.load(
            com.obtara.base.R.drawable.bg_user_live_status,
            requestOptions = requestOptions
        )
        descTv.text = msg.desc
        linkTitle.text = msg.linkTitle
        // The handler reads msg.link from this bind, so a reused holder opens the current
        // message's link.
        ClickUtils.onSingleClick(linkTitle) {
            PicaPageManager.openLink(msg.link)
        }
    }

    /**
     * Runs at construction, before any bind, to fill the views declared without initializers.
     */
    init {
        titleTv = itemView.findViewById(R.id.titleTv)
        iconIv = itemView.findViewById(R.id.iconIv)
        liveStateBg = itemView.findViewById(R.id.live_state_bg)
        descTv = itemView.findViewById(R.id.descTv)
        linkTitle = itemView.findViewById(R.id.linkTitle)
    }
}
