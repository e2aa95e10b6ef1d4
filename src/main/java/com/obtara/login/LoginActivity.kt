/*
 * Runs the login screen on top of the Manager login SDK. On start it opens one-key login if the
 * SDK reports it available, and otherwise sends the user to the phone login page. Each platform's
 * authorization result goes to onAuthComplete. A success becomes a LoginUIIntent.Login for the
 * view model, and a failure is routed by platform and error code. The view model's loginState
 * comes back through updateLoginState, and on SUCCEED loginSucceed logs into IM before choosing
 * the next page. Several failure paths reopen one-key login, so the screen can cycle through the
 * SDK more than once.
 */
package com.obtara.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.receiveTag
import com.obtara.common.serialize.KVCache
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.config.IMConfig
import com.obtara.login.databinding.ActivityLoginBinding
import com.obtara.login.state.LoginState
import com.obtara.login.widget.LoginUtils
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.LoginParams
import com.obtara.loginshare.Manager
import com.obtara.loginshare.platform.Platform
import com.obtara.message.TIMAppService
import com.obtara.message.login.IMLogin
import com.obtara.tracker.SensorsEventReport
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * These codes are compared with the "code" field parsed from a Umeng failure message in
     * onAuthComplete. User cancel closes the app's activities, every other listed code falls back
     * to phone login, and any unlisted code only shows its message.
     */
    companion object {
        //用户取消
        private const val CODE_ERROR_USER_CANCEL = "700000"
        private const val CODE_ERROR_OUATH_FAILED = "600002"
        private const val CODE_ERROR_NO_SECURITY = "600005"
        private const val CODE_ERROR_NO_NETWORK = "600008"
        //没有开启运营商网络
        private const val CODE_ERROR_NO_MOBILE = "600009"
        //未知错误
        private const val CODE_ERROR_UNKWNOWN = "600010"
        //获取手机号失败
        private const val CODE_ERROR_GET_PHONE_FAILED = "600012"
        //服务更新
        private const val CODE_ERROR_SERVICE_UPDATE = "600013"
        //服务更新时间限制拒绝
        private const val CODE_ERROR_SERVICE_UPDATE_LIMIT = "600014"
        //拉起授权页超时
        private const val CODE_ERROR_TIME_OUT = "600015"
        //appID与AppKey不匹配
        private const val CODE_ERROR_APPID_KEY_ERROR = "600017"
        private const val CODE_ERROR_MOBILE_CHANGED = "600021"
    }

    /**
     * Because this is lazy, the dialog is built on first use, which may be a dismiss() call from
     * the FAILED or IM-failure paths without any earlier show().
     */
    private val loginLoading by lazy { BubbleDialog(this, ResourceUtils.getString(R.string.loging)) }

    override fun initView() {
        // with() can return null, and then no bar styling is applied.
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.transparent)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            init()
        }
        // Login starts as soon as the views are ready, so this screen itself shows no login form.
        openLogin()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initObserve() {
        super.initObserve()
        // The collector is tied to the activity lifecycle. distinctUntilChanged passes on a
        // loginState only when it differs from the previous one by equals, so other UI state
        // changes cannot show the dialog again or repeat navigation.
        lifecycleScope.launch {
            viewModel.uiStateFlow
                    .map { it.loginState }
                    .distinctUntilChanged()
                    .collect {
                        updateLoginState(it)
                    }
        }
        // A "back_event" tag sent elsewhere reopens the one-key login page.
        receiveTag("back_event") {
            oneKeyLogin()
        }
    }

    private fun updateLoginState(state: LoginState) {
        // INIT does nothing. For "uverify" (one-key) logins no bubble dialog is shown or
        // relaunched, because the SDK handles its own loading through Manager.hideLoading.
        if (state is LoginState.INIT) {

        } else if (state is LoginState.START) {
            if (state.loginType != "uverify") {
                loginLoading.show()
            }
        } else if (state is LoginState.SUCCEED) {
            Manager.hideLoading()
            loginSucceed(state.loginType)
        } else if (state is LoginState.FAILED) {
            Manager.hideLoading()
            loginLoading.dismiss()
            if (state.loginType != "uverify") {
                oneKeyLogin()
            }
        }
    }

    /**
     * Login needs the user info that AccountManager holds after the view model reports SUCCEED. If
     * it is null this returns quietly and any shown dialog stays open.
     */
    private fun loginSucceed(loginType: String) {
        val userInfo = AccountManager.getUserInfo()

        if(userInfo == null) return
        //初始化IMsdk
        TIMAppService.getInstance().initBeforeLogin()

        // The first lambda handles IM failure: it reopens one-key login for non-uverify logins and
        // shows login_failed. The second lambda handles IM success and picks the next page.
        IMLogin.login(IMConfig.getIMAppId(), AccountManager.getUserId(), {
            if (loginType != "uverify") {
                oneKeyLogin()
            }
            loginLoading.dismiss()
            toast(ResourceUtils.getString(R.string.login_failed))
        }, {
            loginLoading.dismiss()
            // When the profile needs completing but no phone is on record, the bind-phone page
            // opens with from_page=login without finishAll, so this activity stays in the stack. A
            // phone on record leads to the profile page instead.
            if (userInfo.user?.needImproveProfile == true) {
                if (userInfo.user?.phone.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("from_page", "login")
                    PicaPageManager.openBindPhonePhonePage(bundle = bundle)
                } else {
                    PicaPageManager.openLoginProfilePage()
                    ActManager.finishAll()
                }
            } else {
                PicaPageManager.openMainPage()
                ActManager.finishAll()
            }
        })
    }

    /**
     * After the default back handling, every activity tracked by ActManager is closed as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActManager.finishAll()
    }

    private fun openLogin() {
        // When one-key login is unavailable, the phone login page opens and all tracked activities
        // finish, this one included.
        if (Manager.isOneKeyLoginAvailable()) {
            oneKeyLogin()
            SensorsEventReport.reportShow(
                    "login_register_page_view_picapica",
                    mapOf(
                            "page_name" to "注册登录首页"
                    )
            )
        } else {
            PicaPageManager.openLoginByPhonePage()
            ActManager.finishAll()
        }
    }

    /**
     * The XML config callback receives the platform chosen on the SDK's page. QQ and Wechat report
     * a click before login(type, null), while other non-null types log in without a report. A null
     * type opens phone login tagged from_page=login.
     */
    private fun oneKeyLogin() {
        val params =
                LoginParams(
                        LoginUtils.generateUmXmlConfig(
                                this
                        ) { type ->
                            if (type != null) {
                                if (type == Platform.Type.QQ) {
                                    SensorsEventReport.reportClick(
                                            "start_login_register_picapica",
                                            mapOf(
                                                    "login_register_method" to "QQ",
                                                    "login_register_page" to "登录首页"
                                            )
                                    )
                                } else if (type == Platform.Type.Wechat) {
                                    SensorsEventReport.reportClick(
                                            "start_login_register_picapica",
                                            mapOf(
                                                    "login_register_method" to "微信",
                                                    "login_register_page" to "登录首页"
                                            )
                                    )
                                }
                                login(type, null)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("from_page", "login")
                                PicaPageManager.openLoginByPhonePage(bundle = bundle)
                            }
                        },
                        LoginUtils.generateUmUIConfig(
                                this
                        )
                )
        // The Umeng one-key page is launched with the params built above, and its result arrives
        // in onAuthComplete as Platform.Type.Umeng.
        login(Platform.Type.Umeng, params)
    }

    /**
     * The first callback stores the privacy checkbox state under "privacy_state". The second
     * reports a click on the local phone number method. onAuthComplete receives the result for
     * every platform type passed in.
     */
    private fun login(type: Platform.Type, params: LoginParams?) {
        Manager.login(
                this,
                type,
                params,
                { isCheck ->
                    KVCache.set("privacy_state", isCheck)
                },
                {
                    SensorsEventReport.reportClick(
                            "start_login_register_picapica",
                            mapOf(
                                    "login_register_method" to "本机手机号",
                                    "login_register_page" to "登录首页"
                            )
                    )
                },
                onAuthComplete
        )
    }

    /**
     * 授权登录结果回调
     * @param platformType 授权登录的平台
     * @param result 授权结果
     */
    private var onAuthComplete: (platformType: Platform.Type, result: Result<AuthData>) -> Unit =
            { platformType, result ->
                if (result.isSuccess) {
                    // data is only used when non-null. Umeng supplies just a token, sent as
                    // "uverify". QQ sends openId and token, and Wechat sends openId and code.
                    val data = result.getOrNull()
                    data?.run {
                        if (platformType == Platform.Type.Umeng) {
                            viewModel.sendUiIntent(
                                    LoginUIIntent.Login("uverify", token)
                            )
                        } else if (platformType == Platform.Type.QQ) {
                            viewModel.sendUiIntent(
                                    LoginUIIntent.Login(
                                            "qq_oauth",
                                            oauthOpenId = openId,
                                            oauthToken = token
                                    )
                            )
                        } else if (platformType == Platform.Type.Wechat) {
                            // For Wechat the SDK is released before the view model is asked to log
                            // in.
                            Manager.release()
                            viewModel.sendUiIntent(
                                    LoginUIIntent.Login(
                                            "wechat_oauth",
                                            oauthOpenId = openId,
                                            oauthCode = code
                                    )
                            )
                        }
                    }
                }

                if (result.exceptionOrNull() != null) {
                    // Only Umeng failures are decoded. Their exception message is parsed as JSON
                    // carrying "code" and "msg", and an empty or null message skips handling
                    // entirely.
                    if (platformType == Platform.Type.Umeng) {
                        val resultMessage = result.exceptionOrNull()?.message
                        if (!resultMessage.isNullOrEmpty()) {
                            val jsonObject = JSONObject(resultMessage)
                            val code = jsonObject.optString("code")
                            val msg = jsonObject.optString("msg")

                            // optString yields no match for an absent key, so a message without
                            // "code" lands in the else branch.
                            when (code) {
                                //用户取消
                                CODE_ERROR_USER_CANCEL -> {
                                    // A cancel closes all tracked activities without opening any
                                    // other page.
                                    ActManager.finishAll()
                                }
                                //其他异常情况
                                CODE_ERROR_OUATH_FAILED, CODE_ERROR_NO_NETWORK, CODE_ERROR_NO_SECURITY,
                                CODE_ERROR_NO_MOBILE, CODE_ERROR_UNKWNOWN, CODE_ERROR_GET_PHONE_FAILED,
                                CODE_ERROR_SERVICE_UPDATE, CODE_ERROR_SERVICE_UPDATE_LIMIT, CODE_ERROR_TIME_OUT,
                                CODE_ERROR_APPID_KEY_ERROR, CODE_ERROR_MOBILE_CHANGED -> {
                                    // Phone login opens before the SDK is released and the stack
                                    // is cleared, so the user keeps a page to land on.
                                    PicaPageManager.openLoginByPhonePage()
                                    Manager.release()
                                    ActManager.finishAll()
                                }
                                else -> {
                                    // An unrecognised code leaves the current page open and only
                                    // shows msg if the JSON has one.
                                    if (!msg.isNullOrEmpty()) {
                                        toast(msg)
                                    }
                                }
                            }
                        }
                    } else if (platformType == Platform.Type.QQ) {
                        // A QQ failure reopens one-key login before the toast, while a Wechat
                        // failure only shows its toast.
                        oneKeyLogin()
                        toast(ResourceUtils.getString(com.obtara.base.R.string.qq_oauth_failed))
                    } else if (platformType == Platform.Type.Wechat) {
                        toast(ResourceUtils.getString(com.obtara.base.R.string.wechat_oauth_failed))
                    }
                }
            }

    /**
     * 将页面返回结果转交给登录SDK
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded after the default handling so the login SDK receives results
        // from pages it started through this activity.
        Manager.onActivityResultData(requestCode, resultCode, data)
    }
}
