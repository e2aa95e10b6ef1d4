/*
 * Hosts a chat screen by picking a one-to-one or group chat fragment from the chat type. The
 * chosen fragment gets the chat info and the inherited isHalf value in its arguments, plus a new
 * presenter whose listeners are already set up. The fragment is then swapped into the empty_view
 * container.
 */
package com.obtara.picapica.message.chat

import android.os.Bundle
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ChatActivity : TUIBaseChatActivity() {
    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        // Any chat type not classed as one-to-one falls through to the group branch.
        if (TUIChatUtils.isC2CChat(chatInfo.type)) {
            val chatFragment = TUIC2CChatFragment()
            val bundle = Bundle()
            bundle.putInt("isHalf",isHalf)
            bundle.putSerializable("chatInfo", chatInfo)
            chatFragment.arguments = bundle
            val presenter = C2CChatPresenter()
            // Listeners start before the presenter is attached, so the fragment never holds a
            // presenter that is not yet listening.
            presenter.initListener()
            chatFragment.setPresenter(presenter)
            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state, but the change can be lost if the activity is later restored.
            supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss()
        } else {
            // The group branch requires chatInfo to be a GroupInfo at runtime; any other ChatInfo
            // subtype makes this cast throw ClassCastException.
            val groupChatInfo = chatInfo as GroupInfo
            val chatFragment = TUIGroupChatFragment()
            val bundle = Bundle()
            bundle.putInt("isHalf",isHalf)
            bundle.putSerializable("chatInfo", groupChatInfo)
            chatFragment.arguments = bundle
            val presenter = GroupChatPresenter()
            presenter.initListener()
            chatFragment.setPresenter(presenter)
            supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "ChatActivity"
    }
}
