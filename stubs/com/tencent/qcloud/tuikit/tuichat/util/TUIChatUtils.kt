// Stand-in for the IM UI kit's chat module (tuichat), which isn't served: the chat-type check.
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

object TUIChatUtils {
    @JvmStatic
    fun isC2CChat(chatType: Int): Boolean = chatType == ChatInfo.TYPE_C2C

    @JvmStatic
    fun isGroupChat(chatType: Int): Boolean = chatType == ChatInfo.TYPE_GROUP
}
