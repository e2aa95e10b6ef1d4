/*
 * Implements IMessageService by handing each request to one of four places: native message pages
 * through PicaPageManager, Flutter pages through FlutterPageRouter, server calls through
 * MessageApi or CommonApi, and group receive options through the Tencent IM SDK. The network
 * methods share one pattern: a BubbleDialog is built, shown inside the activity's scopeNetLife
 * block and dismissed in its finally_ handler. Their success callbacks fire only when the API
 * result is non-null. The group mute flag is translated between the app's 0/1 value and the SDK's
 * receive option in both directions. Logout clears the self room id before the IM logout.
 */
package com.obtara.picapica.message.service

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.CLubActionBean
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.bean.UserRelationBean
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.ext.ifNull
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ResourceUtils
import com.obtara.flutter.FlutterPageRouter
import com.obtara.message.TIMAppService
import com.obtara.message.login.IMLogin
import com.obtara.net.utils.scopeNetLife
import com.obtara.picapica.message.R
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.dialog.GrabMagicGiftFailedDialog
import com.obtara.picapica.message.dialog.GrabMagicGiftSucceedDialog

import com.orhanobut.logger.Logger

class MessageService : IMessageService {

    /**
     * Log tag used with Logger.t for the IM SDK error messages below.
     */
    private val TAG = "MessageService"
    /**
     * 邀请加入房间
     */
    override fun inviteIntoRoomMessage(
        fragmentActivity: FragmentActivity, roomId: Long,
        toUserId: Long, succeed: (() -> Unit)?
    ) {
        // The dialog is created before the scope but only shown inside it, and the finally_
        // handler is its single place of dismissal.
        var bubbleDialog = BubbleDialog(fragmentActivity, ResourceUtils.getString(R.string.inviting))
        fragmentActivity.scopeNetLife {
            bubbleDialog.show()
            // The room id is sent as a string, and the single target user is wrapped in a
            // one-element list; succeed runs only after this call returns inside the block.
            CommonApi.share("room", roomId.toString(), "chat", listOf(toUserId.toString()))
            succeed?.invoke()
        }.finally_ { _, _ ->
            bubbleDialog.dismiss()
        }
    }

    /**
     * 设置自己的roomId
     */
    override fun setSelfRoomId(roomId: String) {
        TIMAppService.getInstance().setSelfRoomId(roomId)
    }

    /**
     * 打开聊天界面
     */
    override fun openChat(userId: String, isHalf: Int) {
        val bundle = Bundle()
        // openChat uses chatType 1 and openGroupChat uses chatType 2, with the same route and
        // keys, so the chat page tells one-to-one and group chats apart only by this value.
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", userId)
        bundle.putInt("isHalf", isHalf)
        PicaPageManager.openPage(
            ServiceInitializer.getAppContext(),
            bundle,
            "/message/chat"
        )
    }

    /**
     * 打开群聊界面
     */
    override fun openGroupChat(groupId: String, isHalf: Int) {
        val bundle = Bundle()
        bundle.putInt("chatType", 2)
        bundle.putString("chatId", groupId)
        bundle.putInt("isHalf", isHalf)
        PicaPageManager.openPage(
            ServiceInitializer.getAppContext(),
            bundle,
            "/message/chat"
        )
    }

    /**
     * 进入魔法礼物界面
     */
    override fun openMagicGift(groupId: String) {
        // Passes a null context, unlike openChat and openGroupChat, which pass the app context.
        PicaPageManager.openPage(null, Bundle().apply {
            putString("groupId", groupId)
        }, "/message/magic_gift_activity")
    }

    /**
     * 抢魔法礼物
     */
    override fun grabMagicGift(
        fragmentActivity: FragmentActivity, giftId: Long,
        succeed: ((GrabMagicGiftBean) -> Unit)?
    ) {
        var bubbleDialog = BubbleDialog(fragmentActivity, "抢礼物")
        fragmentActivity.scopeNetLife {
            bubbleDialog.show()
            val grabMagicGift = MessageApi.grabMagicGift(giftId)
            // A null result skips succeed, so the caller gets no callback for an empty response.
            grabMagicGift?.let { succeed?.invoke(it) }
        }.finally_ { _, _ ->
            bubbleDialog.dismiss()
        }
    }

    /**
     * 显示抢礼物结果弹窗
     */
    override fun showGrabMagicGiftDialog(activity: FragmentActivity, bean: GrabMagicGiftBean) {
        // Only status 1 selects the success dialog; any other value, such as 0, shows the failed
        // dialog with the same bean.
        if (bean.status == 1) {
            val grabMagicGiftSucceedDialog = GrabMagicGiftSucceedDialog()
            grabMagicGiftSucceedDialog.show(activity, bean)
        } else {
            val grabMagicGiftFailedDialog = GrabMagicGiftFailedDialog()
            grabMagicGiftFailedDialog.show(activity, bean)
        }
    }

    /**
     * 打开获取groupId用户列表弹框
     */
    override fun openUserSelect(fromPage: String, groupId: String?, maxCount: Int) {
        PicaPageManager.openPage(
            null,
            Bundle().apply {
                putString("from_page", fromPage)
                // groupId is nullable and is stored as given, so the page may receive a null
                // groupId.
                putString("groupId", groupId)
                putInt("maxCount", maxCount)
            },
            "/message/user_select_activity"
        )
    }

    /**
     * Forwards every argument unchanged to MessageApi.clubOperate and passes a non-null result to
     * succeed, following the same dialog pattern as grabMagicGift.
     */
    override fun clubOperate(
        fragmentActivity: FragmentActivity, action: String, actionId: Int,
        targetUserId: String, clubId: String, groupId: String,
        succeed: ((CLubActionBean) -> Unit)?
    ) {

        var bubbleDialog = BubbleDialog(fragmentActivity, ResourceUtils.getString(R.string.neting))
        fragmentActivity.scopeNetLife {
            bubbleDialog.show()
            val clubOperate =
                MessageApi.clubOperate(action, actionId, targetUserId, clubId, groupId)
            clubOperate?.let {
                succeed?.invoke(it)
            }
        }.finally_ { _, _ ->
            bubbleDialog.dismiss()
        }
    }

    /**
     * 获取群设置：消息免打扰
     */
    override fun getGroupMessageRectOpt(groupId: String, succeed: (isChecked: Int) -> Unit) {
        V2TIMManager.getGroupManager()
            .getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>) {
                    // An empty result list calls nothing, and onError only logs, so the caller may
                    // never hear back.
                    if (v2TIMGroupInfoResults.isNotEmpty()) {
                        val recvOpt = v2TIMGroupInfoResults[0].groupInfo.recvOpt
                        // SDK receive option 2 becomes 1 (do not disturb on), and every other
                        // option becomes 0; for example, recvOpt 0 gives 0 and recvOpt 1 also
                        // gives 0.
                        succeed(if (recvOpt == 2) 1 else 0)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    Logger.t(TAG).e("getGroupMessageRectOpt, code: $code, desc: $desc")
                }
            })
    }

    /**
     * 设置群设置：消息免打扰
     */
    override fun setGroupMessageRectOpt(
        groupId: String,
        rectOpt: Int,
        succeed: (success: Boolean, desc: String) -> Unit
    ) {
        // Inverse of the read mapping: flag 1 sends option 2, and any other flag sends option 0,
        // so reading back after setting 1 yields 1 again.
        val updateRectOpt = if (rectOpt == 1) 2 else 0
        V2TIMManager.getMessageManager()
            .setGroupReceiveMessageOpt(groupId, updateRectOpt, object : V2TIMCallback {
                override fun onSuccess() {
                    // Success reports an empty description; only the error path passes the SDK's
                    // desc to the caller.
                    succeed(true, "")
                }

                override fun onError(code: Int, desc: String) {
                    succeed(false, desc)
                    Logger.t(TAG).e("setGroupMessageRectOpt, code: $code, desc: $desc")
                }
            })
    }

    /**
     * 打开俱乐部中心
     */
    override fun openClubCenter(context: Context, clubId: String) {
        val params = HashMap<String, Any>()
        params["clubId"] = clubId
        // The context parameter is not used; clubId is the only parameter sent to the Flutter
        // route.
        FlutterPageRouter.openFlutterPageFromNative("openpica://flutter/pica/picaCenter", params)
    }

    /**
     * 打开Pica设置
     */
    override fun openGroupCenter(context: Context, groupId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        // Same pattern as openClubCenter, but it sends groupId to the group route.
        FlutterPageRouter.openFlutterPageFromNative("openpica://flutter/pica/picaGroup", params)
    }

    /**
     * 用户关系
     */
    override fun getUserRelation(
        activity: FragmentActivity,
        userId: Long,
        toUserId: Long,
        succeed: ((data: UserRelationBean) -> Unit)?
    ) {
        // succeed is called only with a relation; a failed or empty request reports nothing.
        var userRelationBean: UserRelationBean? = null
        activity.scopeNetLife {
            userRelationBean = MessageApi.getUserRelation(userId, toUserId)
            userRelationBean?.let { succeed?.invoke(it) }
        }
    }

    /**
     * No setup is done here.
     */
    override fun init(context: Context) {

    }

    override fun logout(onError: (() -> Unit)?, onSucceed: (() -> Unit)?) {
        // The self room id is cleared before IMLogin.logout is called, so it stays cleared even if
        // the logout later reports an error.
        setSelfRoomId("")
        IMLogin.logout(onError, onSucceed)
    }
}
