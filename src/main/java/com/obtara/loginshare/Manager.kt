/*
 * Gives one entry point for Umeng one-key login and for login or authorization on the platform
 * chosen by Type, forwarding setup, availability and loading calls to Umeng and the login itself
 * to Platform. login stores the result callback in shared state before starting, and the QQ
 * listener reads that callback when Tencent delivers its result through onActivityResultData, so
 * the host activity must forward its results there. release clears the callback, so a QQ result
 * arriving after release has no listener to reach.
 */
package com.obtara.loginshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.obtara.loginshare.platform.Platform
import com.obtara.loginshare.platform.Platform.Type
import com.obtara.loginshare.platform.Umeng
import org.json.JSONObject

object Manager {
    private var _authCompleteListener: ((Type, Result<AuthData>) -> Unit)? = null

    /**
     * Non-null view of the stored callback; reading it before login or after release throws
     * NullPointerException.
     */
    internal val authCompleteListener: (Type, Result<AuthData>) -> Unit
        get() = _authCompleteListener!!

    fun preInit(context: Context) {
        Umeng.preInit(context)
    }

    fun init(context: Context) {
        Umeng.init(context)
    }

    fun isOneKeyLoginAvailable(): Boolean {
        return Umeng.isOneKeyLoginAvailable
    }

    fun getMaskPhoneNumber(): String {
        return Umeng.maskPhoneNumber
    }

    /**
     * @param params 定制一键登录界面
     * @param onPrivacyCheckChanged 隐私协议是否勾选的回调
     * @param onUmengLoginBtnClick 一键登录按钮点击的回调
     * @param onAuthComplete 登录/授权结果的回调
     */
    fun login(
        activity: Activity,
        type: Type,
        params: LoginParams? = null,
        onPrivacyCheckChanged: (Boolean) -> Unit = {},
        onUmengLoginBtnClick: (() -> Unit)? = null,
        onAuthComplete: (type: Type, Result<AuthData>) -> Unit = { _, _ -> },
    ) {
        // Stored so that qqLoginListener, which Tencent calls later from onActivityResultData,
        // reports to this call's callback; a later login replaces it.
        _authCompleteListener = onAuthComplete
        Platform(type).login(
            activity, params, onPrivacyCheckChanged, onUmengLoginBtnClick, onAuthComplete
        )
    }

    /**
     * The host activity must pass every activity result here; any request code other than 11101 is
     * ignored.
     */
    fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        // 11101: QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        }
    }

    fun release() {
        _authCompleteListener = null
        Umeng.release()
    }

    fun hideLoading() {
        Umeng.hideLoading()
    }

    /**
     * 腾讯，QQ登录
     */
    internal val qqLoginListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            // An empty JSONObject is treated like a null response and reported as a failure.
            if (null == response || (response as JSONObject).length() == 0) {
                Log.e("QQ", "onComplete, response is null or empty!")
                authCompleteListener(
                    Type.QQ, Result.failure(Throwable("onComplete, response is null or empty!"))
                )
                return
            }
            Log.d("QQ", "onComplete")
            // getString throws when a key is missing; the catch below turns that into a failure
            // result that carries the exception message.
            try {
                val token: String = (response as JSONObject).getString("access_token")
                val expires: String = (response as JSONObject).getString("expires_in")
                val openId: String = (response as JSONObject).getString("openid")
                // All three values must be non-empty, but only token and openId go into the
                // AuthData.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(
                        openId
                    )
                ) {
                    authCompleteListener(Type.QQ, Result.success(AuthData.ofQQ(openId, token)))
                } else {
                    // A non-empty token is logged as *** so its real value stays out of the log;
                    // an empty token prints as is.
                    val maskedToken = if (TextUtils.isEmpty(token)) token else "***"
                    val errorMsg =
                        "token、expires、openId 不能为空, token=$maskedToken expires=$expires openId=$openId"
                    Log.e("QQ", errorMsg)
                    authCompleteListener(Type.QQ, Result.failure(Throwable(errorMsg)))
                }
            } catch (e: Exception) {
                Log.e("QQ", e.message ?: "")
                authCompleteListener(Type.QQ, Result.failure(Throwable(e.message)))
            }
        }

        override fun onError(e: UiError) {
            Log.e(
                "QQ", "onError errorCode=${e.errorCode} errorMessage=${e.errorMessage} " +
                        "errorDetail=${e.errorDetail}"
            )
            authCompleteListener(Type.QQ, Result.failure(Throwable(e.errorMessage)))
        }

        override fun onCancel() {
            Log.d("QQ", "onCancel")
            // Cancellation is reported as a failure whose message is onCancel, so callers can tell
            // it apart from errors only by that message.
            authCompleteListener(Type.QQ, Result.failure(Throwable("onCancel")))
        }
    }
}
