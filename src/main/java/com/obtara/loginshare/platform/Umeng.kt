/*
 * Wraps Umeng one-key login in a process-wide singleton that holds one UMVerifyHelper. init
 * registers an environment-check listener. When the check passes, that listener pre-fetches the
 * masked number and picks the agreement URL and title from the vendor name; otherwise it marks
 * one-key login unavailable and releases the helper. login reassigns the helper with a token
 * listener, applies the caller's UI config, requests a token and sends the token or error to
 * Manager.authCompleteListener, while privacy-box and login-button clicks go to the caller's
 * lambdas. release tears the helper down and nulls it.
 */
package com.obtara.loginshare.platform

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.umeng.commonsdk.UMConfigure
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.LoginParams
import com.obtara.loginshare.Manager

internal object Umeng : Platform {
    /**
     * Starts true and is cleared when the environment check fails, throws or returns another code;
     * it is set true again only on code 600024.
     */
    var isOneKeyLoginAvailable = true
        private set
    /**
     * Stays empty until the pre-fetch in accelerateLoginPage succeeds, then holds the string from
     * that callback.
     */
    var maskPhoneNumber = ""
        private set

    private const val PREFIX_CM = "cm"
    private const val PREFIX_CU = "cu"
    private const val PREFIX_CT = "ct"
    /**
     * Starts equal to CONTRACT_CM and is replaced only by a passing environment check;
     * contract_title follows the same rule with TITLE_CM.
     */
    private var contract_url = "https://wap.cmpassport.com/resources/html/contract.html"
    private const val CONTRACT_CM = "https://wap.cmpassport.com/resources/html/contract.html"
    private const val CONTRACT_CT = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
    private const val CONTRACT_CU =
        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"

    private var contract_title = "中国移动认证服务条款"
    private const val TITLE_CM = "中国移动认证服务条款"
    private const val TITLE_CT = "天翼账号认证服务条款"
    private const val TITLE_CU = "联通统一认证服务条款"
    private const val TAG = "Umeng"

    // 超时时间，单位 ms
    private const val TIMEOUT = 5000
    /**
     * Null before init, after release, or if getInstance returns null; calls made through ?. are
     * then skipped.
     */
    private var authHelper: UMVerifyHelper? = null

    /**
     * Passes only the application context, so the singleton keeps no Activity reference.
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(
            context.applicationContext,
            "YOUR_UMENG_APP_KEY",
            TAG
        )
    }

    fun init(context: Context) {
        UMConfigure.init(
            context.applicationContext,
            "YOUR_UMENG_APP_KEY",
            TAG,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        UMConfigure.setLogEnabled(false)
        // This listener receives the result of the checkEnvAvailable call made at the end of init.
        authHelper =
            UMVerifyHelper.getInstance(context.applicationContext, object : UMTokenResultListener {
                override fun onTokenSuccess(ret: String) {
                    try {
                        Log.i(TAG, "checkEnvAvailable：$ret")
                        val result = UMTokenRet.fromJson(ret)
                        // Only code 600024 counts as usable; any other code clears the flag and
                        // releases the helper, just as a parse exception does.
                        if ("600024" == result.code) {
                            isOneKeyLoginAvailable = true
                            // 环境可用时加速授权页的显示
                            accelerateLoginPage(checkNotNull(authHelper))
                            // Both whens match the vendor name by prefix, ignoring case; for
                            // example, a vendorName starting with "CU" selects CONTRACT_CU and
                            // TITLE_CU, and a name matching no prefix falls back to the CM pair.
                            contract_url = when {
                                result.vendorName.startsWith(PREFIX_CM, ignoreCase = true) -> {
                                    CONTRACT_CM
                                }

                                result.vendorName.startsWith(PREFIX_CU, ignoreCase = true) -> {
                                    CONTRACT_CU
                                }

                                result.vendorName.startsWith(PREFIX_CT, ignoreCase = true) -> {
                                    CONTRACT_CT
                                }

                                else -> {
                                    CONTRACT_CM
                                }
                            }
                            contract_title = when {
                                result.vendorName.startsWith(PREFIX_CM, ignoreCase = true) -> {
                                    TITLE_CM
                                }

                                result.vendorName.startsWith(PREFIX_CU, ignoreCase = true) -> {
                                    TITLE_CU
                                }

                                result.vendorName.startsWith(PREFIX_CT, ignoreCase = true) -> {
                                    TITLE_CT
                                }

                                else -> {
                                    TITLE_CM
                                }
                            }
                        } else {
                            isOneKeyLoginAvailable = false
                            release()
                        }
                    } catch (e: Exception) {
                        isOneKeyLoginAvailable = false
                        release()
                        e.printStackTrace()
                    }
                }

                // A failed check only clears the flag; unlike the other failure paths, it keeps
                // the helper.
                override fun onTokenFailed(ret: String) {
                    Log.e(TAG, "checkEnvAvailable：$ret")
                    isOneKeyLoginAvailable = false
                }
            })
        // These calls run after the assignment, so they act on the helper just created, and
        // checkEnvAvailable is what triggers the listener above.
        authHelper?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo("YOUR_UMENG_AUTH_SDK_INFO")
        authHelper?.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN)
    }

    override fun login(
        activity: Activity,
        params: LoginParams?,
        onPrivacyCheckChanged: (checked: Boolean) -> Unit,
        onUmengLoginBtnClick: (() -> Unit)?,
        onAuthComplete: (Platform.Type, Result<AuthData>) -> Unit,
    ) {
        // Each login reassigns authHelper with a new token listener, which reports through
        // Manager.authCompleteListener.
        authHelper =
            UMVerifyHelper.getInstance(activity.applicationContext, object : UMTokenResultListener {
                override fun onTokenSuccess(s: String) {
                    try {
                        val ret = UMTokenRet.fromJson(s)

                        // 600001 is only logged, 600000 delivers the token wrapped by
                        // AuthData.ofUmeng, and any other code reports a failure that carries the
                        // code in its message.
                        when (ret.code) {
                            "600001" -> {
                                Log.i(TAG, "唤起授权页成功：$s")
                            }

                            "600000" -> {
                                Log.i(TAG, "获取 token 成功：$ret")
                                Manager.authCompleteListener.invoke(
                                    Platform.Type.Umeng,
                                    Result.success(AuthData.ofUmeng(ret.token))
                                )
                            }

                            else -> {
                                // 取号失败，只关闭 loading，不关闭授权页
                                val error = "获取 token 成功，code 不成功，code=" + ret.code
                                Log.i(TAG, error)
                                Manager.authCompleteListener.invoke(
                                    Platform.Type.Umeng,
                                    Result.failure(Throwable(error))
                                )
                                authHelper?.hideLoginLoading()
                            }
                        }
                    } catch (e: Exception) {
                        // A parse error or an exception thrown by the listener call is reported as
                        // a failure, and the loading indicator is hidden.
                        e.printStackTrace()
                        // 获取 token 异常，结束 loading
                        Log.e(TAG, "获取 token Exception：" + e.message)
                        Manager.authCompleteListener.invoke(
                            Platform.Type.Umeng,
                            Result.failure(
                                e
                            )
                        )
                        authHelper?.hideLoginLoading()
                    }
                }

                override fun onTokenFailed(s: String) {
                    // 获取 token 失败，此时结束 loading 即可
                    Log.e(TAG, "获取 token 失败：$s")
                    Manager.authCompleteListener.invoke(
                        Platform.Type.Umeng,
                        Result.failure(
                            Throwable(s)
                        )
                    )
                    authHelper?.hideLoginLoading()
                }
            })
        // Clears XML and view registrations left by an earlier login; when params is null, nothing
        // new is added and authUIConfig is left as it was.
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.removeAuthRegisterViewConfig()

        if (null != params) {
            authHelper?.addAuthRegisterXmlConfig(params.umXmlConfig)
            authHelper?.authUIConfig = params.umUIConfig
        }
        // Uses TIMEOUT, 5000 ms; the UI click listener is attached only after the token request
        // has been issued.
        authHelper?.getLoginToken(activity.applicationContext, TIMEOUT)
        authHelper?.setUIClickListener { s, context, s2 ->
            Log.i(TAG, "s=$s context=$context s2=$s2")

            // For 700003, s2 is parsed with Gson and its isChecked field is forwarded, so a
            // payload without that field throws inside this listener; 700002 calls the optional
            // button lambda, and any other code is only logged.
            if (s == "700003") {
                // 复选框状态 json:{"isChecked":false}
                val jsonObject = GsonBuilder().create().fromJson(s2, JsonObject::class.java)
                val isChecked = jsonObject.get("isChecked").asBoolean
                // 勾选隐私协议框时回调
                onPrivacyCheckChanged(isChecked)
            } else if (s == "700002") {
                // 点击登录事件
                onUmengLoginBtnClick?.invoke()
            }
        }
    }

    /**
     * Uses the helper passed in rather than the field, with the same 5000 ms timeout; both
     * outcomes release the pre-login listener, and only success stores the masked number.
     */
    private fun accelerateLoginPage(authHelper: UMVerifyHelper) {
        authHelper.accelerateLoginPage(
            TIMEOUT,
            object : UMPreLoginResultListener {
                override fun onTokenSuccess(s: String) {
                    Log.i(TAG, "预取号成功: $s")
                    maskPhoneNumber = s
                    authHelper.releasePreLoginResultListener()
                }

                override fun onTokenFailed(s: String, s1: String) {
                    Log.e(TAG, "预取号失败：, $s1")
                    authHelper.releasePreLoginResultListener()
                }
            }
        )
    }

    /**
     * Hides loading, detaches listeners, clears both config registrations and closes the login
     * page, then nulls authHelper so the next init or login must create a new one; when it is
     * already null, this does nothing.
     */
    internal fun release() {
        authHelper?.apply {
            hideLoginLoading()
            releasePreLoginResultListener()
            setAuthListener(null)
            setUIClickListener(null)
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
            quitLoginPage()
            authHelper = null
        }
    }

    /**
     * Only hides the loading indicator; the login page and its listeners stay in place.
     */
    internal fun hideLoading() {
        authHelper?.hideLoginLoading()
    }
}
