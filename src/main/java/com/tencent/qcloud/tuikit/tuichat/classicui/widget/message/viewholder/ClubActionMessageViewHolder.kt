/*
 * Renders a club action message. The sender sees only reContent, and every other member sees
 * content plus a horizontal row of buttons built from msg.buttons. Tapping an unused button sends
 * the action through clubOperate on the routed message service. When that request succeeds, the
 * chosen button is stored under the current user's id in the message's cloud custom data, and the
 * message is modified on the IM server. If the server returns code 0, the row shrinks to that
 * single button, dimmed and showing its clicked text. iMessageService is set in init, and while it
 * is null a tap sends nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CloudData
import com.tencent.qcloud.tuikit.tuichat.bean.message.ClubActionMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.parseCloudData
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.ARouteProvider
import com.obtara.base.provider.IMessageService
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.ext.hide
import com.obtara.common.ext.toJSON
import com.obtara.widget.XButton

/**
 * 公会消息 之 动作消息
 */
class ClubActionMessageViewHolder(itemView: View) :
    MessageContentHolder<ClubActionMessageBean>(itemView) {
    @JvmField
    val TAG = "ClubActionMessageViewHolder"

    @JvmField
    var iMessageService: IMessageService? = null

    init {
        // Sets iMessageService through the matching injector class, before any bind or click can
        // use it.
        ARouteProvider.inject(this)
    }

    private val content = itemView.findViewById<TextView>(R.id.content)

    @JvmField
    val actionRv = itemView.findViewById<RecyclerView>(R.id.actionRv)

    override fun getVariableLayout(): Int {
        return R.layout.custom_message_club_action
    }

    override fun layoutVariableViews(msg: ClubActionMessageBean, position: Int) {
        // A sender id that does not parse as a number becomes 0L before the isMe check.
        if (AccountManager.isMe(msg.sender.toLongOrNull() ?: 0L)) {
            // 是我发的
            TextViewUtil.setHtml(content, msg.reContent)
            // Messages the current user sent show no buttons, so a user cannot act on their own
            // action message.
            actionRv.hide()
        } else {
            // 不是我发的消息
            TextViewUtil.setHtml(content, msg.content)
            // Visibility is set explicitly because holders are recycled, and an earlier bind of an
            // own message may have hidden the list.
            actionRv.visibility = View.VISIBLE
            actionRv.linear(RecyclerView.HORIZONTAL)
                .divider {
                    setDivider(12, true)
                }.setup {
                    addType<ClubActionMessageBean.ButtonAction> { R.layout.item_club_action }

                    onBind {
                        val btn = findView<XButton>(R.id.actionBtn)
                        val model = getModel<ClubActionMessageBean.ButtonAction>()
                        // An empty fontColor falls back to white. Any other value goes to
                        // Color.parseColor, so it must be a form that method accepts, such as
                        // "#FF8800".
                        if (model.fontColor.isEmpty()) {
                            btn.setTextColor(Color.WHITE)
                        } else {
                            btn.setTextColor(Color.parseColor(model.fontColor))
                        }
                        // hasChanged belongs to the whole message, so after one action every
                        // button of it is drawn at alpha 0.4 with clickedText.
                        if (msg.hasChanged) {
                            btn.setAlpha(0.4f)
                            btn.text = model.clickedText
                        } else {
                            btn.setAlpha(1.0f)
                            btn.text = model.text
                        }

                    }

                    onClick(R.id.actionBtn) {
                        val model = getModel<ClubActionMessageBean.ButtonAction>()
                        // Taps on buttons with an empty action, and all taps once the message has
                        // changed, do nothing.
                        if (model.action.isNotEmpty() && !msg.hasChanged) {
                            // 没有改变过
                            updateAction(itemView, msg, model)
                        }
                    }

                }.models = msg.buttons
        }
    }

    fun updateAction(
        view: View,
        msg: ClubActionMessageBean,
        model: ClubActionMessageBean.ButtonAction
    ) {
        // The request needs a FragmentActivity, so a tap from any other context is dropped.
        val activity = view.context as? FragmentActivity ?: return
        iMessageService?.clubOperate(
            activity,
            model.action,
            msg.actionId,
            msg.targetUserId,
            msg.clubId,
            msg.clubGroupId
        ) {
            // 请求成功后 把我的操作记录到 v2TIMMessage 的 cloudCustomData
            val v2TIMMessage = msg.v2TIMMessage
            // Existing cloud data is kept and extended, and a fresh CloudData is used when parsing
            // yields null. A repeat entry for the same user replaces the old one, e.g. {"42":
            // buttonA} becomes {"42": buttonB}.
            val cloudData =
                (parseCloudData(v2TIMMessage.cloudCustomData) ?: CloudData()).apply {
                    val myId = AccountManager.getUserId().toString()
                    if (this.clubAction == null) {
                        this.clubAction = hashMapOf(Pair(myId, model))
                    } else {
                        this.clubAction!!.set(myId, model)
                    }
                }
            // If serialization throws, an empty string is stored as the custom data.
            val json = try {
                toJSON(cloudData)
            } catch (e: Exception) {
                ""
            }
            v2TIMMessage.cloudCustomData = json
            val messageManager = V2TIMManager.getMessageManager()
            messageManager.modifyMessage(
                v2TIMMessage
            ) { code, desc, _ ->
                if (code == 0) {
                    // Local state changes only after the server accepts the modification. A
                    // nonzero code leaves the buttons active and only logs.
                    msg.hasChanged = true
                    msg.buttons = arrayListOf(model)
                    actionRv.bindingAdapter.models = msg.buttons
                } else {
                    Logger.t(TAG).e("code: $code desc: $desc")
                }
            }
            // The after-link opens right after the modify request is sent, without waiting for its
            // result.
            if (it.afterLink.isNotEmpty()) {
                PicaPageManager.openLink(it.afterLink)
            }
        }
    }
}
