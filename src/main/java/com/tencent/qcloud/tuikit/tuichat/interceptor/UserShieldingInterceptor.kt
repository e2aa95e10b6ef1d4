/*
 * Hides custom messages meant to be hidden from the current user. The custom data is decoded as
 * UTF-8 JSON into a BaseCustomMessage. If its hideUserIds list contains the signed-in user's id,
 * intercept returns true without calling chain.proceed, so the message is dropped here. Messages
 * without custom data, messages not naming the user, and parse failures, which are logged, are
 * passed on.
 */
package com.tencent.qcloud.tuikit.tuichat.interceptor

import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.bean.message.BaseCustomMessage
import com.obtara.base.manager.AccountManager
import com.obtara.common.ext.jsonToObj
import com.obtara.message.interceptor.IMessageInterceptor
import kotlin.text.Charsets

/**
 * 屏蔽消息拦截器
 * */
class UserShieldingInterceptor : IMessageInterceptor {
    override fun intercept(chain: IMessageInterceptor.Chain): Boolean {
        chain.request().run {
            customElem?.data?.let { data ->
                try {
                    val baseCustomMessage = jsonToObj(data.toString(Charsets.UTF_8), BaseCustomMessage::class.java)
                    return if (shielding(baseCustomMessage.hideUserIds)) {
                        true
                    } else {
                        chain.proceed(this)
                    }
                } catch (e: Exception) {
                    Logger.e("$e")
                }
            }
            return chain.proceed(this)
        }
    }

    private fun shielding(userList: List<String?>): Boolean {
        // The id is compared as a string. For example, hideUserIds ["42", null] with user id 42
        // matches, while an empty list never matches.
        return userList.contains(AccountManager.getUserId().toString())
    }

}
