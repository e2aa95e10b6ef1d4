/*
 * Stand-in for the IM UI kit's chat module (tuichat), which isn't served: a text message, and the
 * message of a kind the chat doesn't know (shown as the kit's "not supported" text).
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.obtara.common.utils.ResourceUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R

class TextMessageBean : TUIMessageBean() {
    var text: String = ""

    override fun onGetDisplayString(): String = text

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        text = v2TIMMessage?.textElem?.text ?: ResourceUtils.getString(R.string.no_support_msg)
        setExtra(text)
    }
}
