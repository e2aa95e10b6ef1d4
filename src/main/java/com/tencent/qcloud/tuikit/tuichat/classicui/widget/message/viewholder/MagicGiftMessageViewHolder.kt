/*
 * Renders a magic gift chat card and lets a viewer claim the gift. Binding loads the icon and
 * name, then updateMessage derives the status label from the message's cloud custom data, a JSON
 * map from user id to gift status. A click sends the sender to the claim record page and anyone
 * else through grabGift. grabGift claims through the injected message service, shows the result
 * dialog, writes the returned status into the map for the current user, and saves the edited
 * message through the IM message manager. The saved message from that callback goes back into
 * updateMessage, so the label follows the stored state.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CloudData
import com.tencent.qcloud.tuikit.tuichat.bean.message.MagicGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.parseCloudData
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.ARouteProvider
import com.obtara.base.provider.IMessageService
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.ext.toJSON
import com.obtara.common.glide.load
import com.obtara.common.utils.ClickUtils
import com.obtara.common.utils.ResourceUtils
import kotlin.text.toLongOrNull

class MagicGiftMessageViewHolder(itemView: View) : MessageContentHolder<MagicGiftMessageBean>(itemView) {

    @JvmField
    var iMessageService: IMessageService? = null

    private val ivGiftIcon: ImageView = itemView.findViewById(R.id.ivGiftIcon)
    private val tvGiftName: TextView = itemView.findViewById(R.id.tvGiftName)
    private val tvGiftState: TextView = itemView.findViewById(R.id.tvGiftState)

    private val root: View = itemView.findViewById(R.id.root)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the views above
     * already exist when this runs, and the service is in place before any click.
     */
    init {
        ARouteProvider.inject(this)
    }

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_magic_gift
    }

    override fun layoutVariableViews(msg: MagicGiftMessageBean, position: Int) {
        ivGiftIcon.load(msg.giftIcon)
        tvGiftName.text = msg.giftName
        updateMessage(msg.v2TIMMessage)

        // A sender id that fails toLongOrNull becomes 0L. isMe is fixed at bind time and captured
        // by the click handler, which is registered on each bind with this message's values.
        val isMe = AccountManager.isMe(msg.sender.toLongOrNull() ?: 0L)
        ClickUtils.onSingleClick(root) {
            if (isMe) {
                PicaPageManager.openGrabMagicGiftRecordPage(
                    bundle = Bundle().apply {
                    putLong("magicGiftId", msg.giftId)
                }
                )
            } else {
                grabGift(msg)
            }
        }
    }

    private fun grabGift(msg: MagicGiftMessageBean) {
        iMessageService?.grabMagicGift(itemView.context as FragmentActivity, msg.giftId) { bean ->
            showGrabGiftDialog(bean)

            // apply edits msg.v2TIMMessage in place and returns that same object, so the bound
            // message is changed before the server edit completes.
            val message = msg.v2TIMMessage.apply {
                val uid = AccountManager.getUserId().toString()
                // Three cases. Parsed data with a status map gets the current user's entry
                // overwritten. Parsed data without a map gets a new one-entry map. Unparseable
                // data is replaced by a fresh CloudData. For example, {"1001":0} becomes
                // {"1001":0,"2002":1} when user 2002 claims with status 1.
                val data = parseCloudData(this.cloudCustomData)?.apply {
                    this.giftStatus?.apply {
                        this[uid] = bean.status
                    } ?: let {
                        this.giftStatus = hashMapOf<String, Int>().apply {
                            this[uid] = bean.status
                        }
                    }
                } ?: kotlin.run {
                    CloudData().apply {
                        this.giftStatus = hashMapOf<String, Int>().apply {
                            this[uid] = bean.status
                        }
                    }
                }
                this.cloudCustomData = try {
                    data.toJSON()
                } catch (e: Exception) {
                    ""
                }
            }
            // modifyMessage stores the edited message on the IM service, and its callback passes
            // the stored message to updateMessage to refresh the label.
            V2TIMManager.getMessageManager()
                .modifyMessage(message) { _, _, modified ->
                    updateMessage(modified!!)
                }
        }

    }

    private fun showGrabGiftDialog(bean: GrabMagicGiftBean) {
        iMessageService?.showGrabMagicGiftDialog(itemView.context as FragmentActivity, bean)
    }

    private fun updateMessage(message: V2TIMMessage) {
        // Only non-senders see a status label. The status is looked up under the current user's
        // id, not under the message sender's id.
        val isMe = AccountManager.isMe(message.sender.toLongOrNull() ?: 0L)
        if (isMe) {
            tvGiftState.hide()
        } else {
            tvGiftState.show()
            val isOld = message.cloudCustomData.isNotEmpty()
            if (isOld) {
                try {
                    val cloudData = parseCloudData(message.cloudCustomData)
                    val uid = AccountManager.getUserId().toString()
                    // Missing data, a missing map or no entry for this user all fall to 0, the
                    // waiting state.
                    val state = cloudData?.giftStatus?.get(uid) ?: 0
                    // Any value other than 0 to 3 matches no branch and leaves the label text and
                    // color as an earlier bind set them.
                    when (state) {
                        0 -> {
                            //未领取
                            tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_FFD233))
                            tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_waiting)
                        }

                        1 -> {
                            //已领取
                            tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white_50))
                            tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_received)
                        }

                        3 -> {
                            //已过期
                            tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white_50))
                            tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_expired)
                        }

                        2 -> {
                            //都领取
                            tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white_50))
                            tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_grab_all)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or reading the status falls back to the waiting
                    // label.
                    tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_waiting)
                    tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_FFD233))
                }
            } else {
                tvGiftState.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_FFD233))
                tvGiftState.text = ResourceUtils.getString(R.string.chat_magic_gift_status_waiting)
            }
        }
    }
}
