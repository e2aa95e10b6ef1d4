/*
 * Logs in to and out of the TUI/IM SDK and reports the result through optional callbacks. Login
 * runs on an IO coroutine: it fetches a user signature, then suspends until the TUI login callback
 * resumes it with true or false. It invokes onSucceed or onError inside withMain, and an exception
 * from any step also ends in onError. Logout first clears the room custom status and then calls
 * the TUI logout.
 */
package com.obtara.message.login

import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.obtara.common.tips.toast
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ResourceUtils
import com.obtara.message.R
import com.obtara.message.TIMAppService
import com.obtara.net.utils.withMain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IMLogin {

    fun login(
        appId: Int,
        userId: Long,
        onError: (() -> Unit)? = null,
        onSucceed: (() -> Unit)? = null
    ) {
        // A new scope is created on each call and never cancelled, so the login attempt isn't tied
        // to any caller lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If getUserSig throws, control jumps to the catch block and onError runs without
                // the SDK login being attempted.
                val userSig = UserSigConfig.getUserSig()
                // Suspends until the TUI login callback reports the result
                val isLoginSuccess = suspendCoroutine { continuation ->
                    TUILogin.login(
                        BaseUtil.getApp(),
                        appId,
                        userId.toString(),
                        userSig,
                        getLoginConfig(),
                        object : TUICallback() {
                            override fun onError(errorCode: Int, errorMessage: String) {
                                // The failure toast shows the resource text plus the error code
                                // and message, and the coroutine resumes only after it is posted
                                // on the UI thread.
                                ThreadUtils.runOnUiThread {
                                    toast(
                                        ResourceUtils.getString(R.string.failed_login_tip) +
                                                ", errCode = " + errorCode + ", errInfo = " + errorMessage
                                    )
                                    continuation.resume(false)
                                }
                            }

                            override fun onSuccess() {
                                continuation.resume(true)
                            }
                        }
                    )
                }

                // On both outcomes the caller's callback runs through withMain; a null callback is
                // simply skipped.
                if (isLoginSuccess) {
                    withMain {
                        onSucceed?.invoke()
                    }
                } else {
                    withMain {
                        onError?.invoke()
                    }
                }
            } catch (e: Exception) {
                withMain {
                    onError?.invoke()
                }
            }
        }
    }

    fun logout(
        onError: (() -> Unit)? = null,
        onSucceed: (() -> Unit)? = null
    ) {
        // Clears the room status before logging out, since the status call needs the still-active
        // session.
        TIMAppService.getInstance().setSelfRoomId("")
        // The callbacks here are invoked directly from the TUICallback, without the withMain
        // switch used by login.
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
                onSucceed?.invoke()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                onError?.invoke()
            }
        })
    }

    /**
     * Returns a TUILoginConfig with its default settings, since nothing is changed on it.
     */
    private fun getLoginConfig(): TUILoginConfig {
        val loginConfig = TUILoginConfig()

        return loginConfig
    }
}
