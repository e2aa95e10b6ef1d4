/*
 * Inspects incoming custom messages for gifts. It decodes the custom data bytes as UTF-8 JSON into
 * a GiftMessage, and when businessID is "gift" and data is present, it posts a
 * ChatReceiveGiftEvent carrying that data. Every path ends in chain.proceed, so gifts are still
 * passed on. This holds for other types, for messages without custom data, and for parse failures,
 * which are logged first.
 */
package com.tencent.qcloud.tuikit.tuichat.interceptor

import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import com.obtara.base.event.message.ChatReceiveGiftEvent
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.jsonToObj
import com.obtara.message.interceptor.IMessageInterceptor
import kotlin.text.Charsets

/**
 * 礼物消息拦截器
 * */
class GiftInterceptor : IMessageInterceptor {
    override fun intercept(chain: IMessageInterceptor.Chain): Boolean {
        chain.request().run {
            customElem?.data?.let { data ->
                try {
                    val giftMessage = jsonToObj(data.toString(Charsets.UTF_8), GiftMessageBean.GiftMessage::class.java)
                    when (giftMessage.businessID) {
                        "gift" -> {
                            giftMessage.data?.let { gift ->
                                sendEvent(ChatReceiveGiftEvent(gift))
                            }
                        }
                    }
                    return chain.proceed(this)
                } catch (e: Exception) {
                    Logger.e("$e")
                }
            }

            return chain.proceed(this)
        }
    }

}
