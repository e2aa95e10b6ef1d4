/*
 * Consumes user-update messages and passes every other message on. Custom data is decoded as UTF-8
 * JSON into a UserInfoMessage. When businessID is "user_update", refreshUserInfo updates the
 * stored account, posts ConversationRefreshEvent and returns true, and chain.proceed is not
 * called. Other business IDs, messages without custom data and parse errors, which are logged, go
 * to chain.proceed.
 */
package com.tencent.qcloud.tuikit.tuichat.interceptor

import com.orhanobut.logger.Logger
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserInfoMessage
import com.obtara.base.api.CommonApi
import com.obtara.base.event.message.ConversationRefreshEvent
import com.obtara.base.manager.AccountManager
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.jsonToObj
import com.obtara.message.interceptor.IMessageInterceptor
import com.obtara.net.utils.scope
import kotlin.text.Charsets

/**
 * 刷新用户信息消息拦截器
 * */
class RefreshUserInfoInterceptor : IMessageInterceptor {
    override fun intercept(chain: IMessageInterceptor.Chain): Boolean {
        chain.request().run {
            customElem?.data?.let { data ->
                try {
                    val userInfoMessage = jsonToObj(data.toString(Charsets.UTF_8), UserInfoMessage::class.java)
                    when (userInfoMessage.businessID) {
                        "user_update" -> {
                            return refreshUserInfo(userInfoMessage)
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

    /**
     * Returns true in both branches, so the caller treats the message as handled whatever the
     * update's outcome.
     */
    private fun refreshUserInfo(message: UserInfoMessage): Boolean {
        val db = message.data
        val userId = db?.user

        // With no user in the message data, the current account's user is fetched by id through
        // CommonApi.getUserInfo inside scope. The account update and refresh event happen only if
        // the response holds a user. Otherwise the embedded user is applied directly.
        if (userId == null) {
            val currentUserId = AccountManager.getUserId()
            scope {
                val user = CommonApi.getUserInfo(currentUserId).user
                user?.let {
                    AccountManager.updateUser(user)
                    sendEvent(ConversationRefreshEvent)
                }
            }
        } else {
            AccountManager.updateUser(userId)
            sendEvent(ConversationRefreshEvent)
        }
        return true
    }

}
