// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a 1-to-1 chat (see
// TUIBaseChatFragment), titled with the other user's nickname.
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.os.Bundle
import android.view.View
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter

class TUIC2CChatFragment : TUIBaseChatFragment() {

    fun setPresenter(presenter: C2CChatPresenter) {
        this.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        V2TIMManager.getInstance().getUsersInfo(listOf(chatInfo.id), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(list: List<V2TIMUserFullInfo>) {
                val name = list.firstOrNull()?.nickName
                if (!name.isNullOrEmpty() && isAdded) {
                    chatInfo.chatName = name
                    titleView.text = name
                }
            }

            override fun onError(code: Int, desc: String) = Unit
        })
    }
}
