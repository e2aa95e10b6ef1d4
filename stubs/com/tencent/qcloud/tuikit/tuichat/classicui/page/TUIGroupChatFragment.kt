/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a group's chat (see
 * TUIBaseChatFragment), titled with the group's name. As the app customised it, its title bar
 * also opens the app's magic gift page for the group (IMessageService.openMagicGift) and the
 * group's centre (IMessageService.openGroupCenter); when the magic gift page closes for a
 * recharge (MagicGiftRechargeEvent), this page opens the recharge sheet.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.event.message.MagicGiftRechargeEvent
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.event.receiveEvent
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

class TUIGroupChatFragment : TUIBaseChatFragment() {

    fun setPresenter(presenter: GroupChatPresenter) {
        this.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar.addView(button("魔法礼物", TAG_MAGIC_GIFT) { messageService()?.openMagicGift(chatInfo.id) })
        titleBar.addView(button("群设置", TAG_GROUP_CENTER) { messageService()?.openGroupCenter(requireContext(), chatInfo.id) })
        viewLifecycleOwner.receiveEvent<MagicGiftRechargeEvent> { PicaPageManager.showRechargeDialogFragment(childFragmentManager) }
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(chatInfo.id), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(list: List<V2TIMGroupInfoResult>) {
                val name = list.firstOrNull()?.groupInfo?.groupName
                if (!name.isNullOrEmpty() && isAdded) {
                    chatInfo.chatName = name
                    titleView.text = name
                }
            }

            override fun onError(code: Int, desc: String) = Unit
        })
    }

    private fun messageService(): IMessageService? =
        ARouter.getInstance().navigation(IMessageService::class.java)

    companion object {
        const val TAG_MAGIC_GIFT = "chat_magic_gift"
        const val TAG_GROUP_CENTER = "chat_group_center"
    }
}
