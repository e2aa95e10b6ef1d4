/*
 * Turns an IM SDK custom message into a typed payload and a display string. onProcessMessage saves
 * the cloud custom data, decodes the custom element bytes as a string and passes it to the
 * subclass's parseData. It then stores the payload's text, or a not-supported fallback, as
 * msgContent and extra, and finally calls onProcessCustomMessage with the parsed payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.obtara.common.utils.ResourceUtils

/**
 * 所有 自定义消息bean 的基类
 * 实现了通用逻辑处理：
 * 1.解析自定义消息数据，交给子类处理
 * 2.设置消息文本 setExtra()
 */
abstract class BaseCustomMessageBean<T: BaseCustomMessage>(
    var msgContent: String = ""
): TUIMessageBean() {

    protected var cloudCustomData: String = ""

    override fun onGetDisplayString(): String {
        return msgContent
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        v2TIMMessage ?: return
        cloudCustomData = v2TIMMessage.cloudCustomData

        val customElem: V2TIMCustomElem = v2TIMMessage.customElem ?: return
        val data = customElem.data ?: return

        // If parseData throws, msgContent keeps its earlier value; every exception here is only
        // logged.
        try {
            val message = parseData(String(data))
            this.msgContent = message.msgContent ?: ResourceUtils.getString(R.string.no_support_msg)
            setExtra(msgContent)
            onProcessCustomMessage(message)

        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    abstract fun parseData(info: String): T

    abstract fun onProcessCustomMessage(message: T)
}
