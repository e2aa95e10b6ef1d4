/*
 * Runs a login screen where the user signs in with a phone number and SMS code, or through QQ or
 * WeChat authorization, and every path is gated by a privacy-agreement checkbox. Layout clicks
 * reach the inner Click class, which calls login; that either validates phone and code or hands
 * off to Manager.login, and both paths end by sending a Login intent to the view model. Two
 * coroutines watch the view model's uiStateFlow: the code-request state drives the progress bubble
 * and starts the send-code countdown, and a successful login state calls loginSucceed, which signs
 * into IM before choosing the next page. The agreement flag is saved under "privacy_state" and
 * read back when the view is built.
 */
package com.obtara.login.phone

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obtara.base.constants.BaseConstants
import com.obtara.base.dialog.CommonTipsTBDialog
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.base.BaseActivity
import com.obtara.common.ext.hide
import com.obtara.common.ext.invisible
import com.obtara.common.ext.show
import com.obtara.common.interval.Interval
import com.obtara.common.interval.IntervalStatus
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.config.IMConfig
import com.obtara.login.R
import com.obtara.login.databinding.ActivityLoginByPhoneBinding
import com.obtara.login.state.GetCodeState
import com.obtara.login.state.LoginState
import com.obtara.login.widget.PhoneNumberEditText
import com.obtara.loginshare.Manager
import com.obtara.loginshare.Util
import com.obtara.loginshare.platform.Platform
import com.obtara.message.TIMAppService
import com.obtara.message.login.IMLogin
import com.obtara.tracker.SensorsEventReport
import com.obtara.widget.CustomTitleView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LoginByPhoneActivity : BaseActivity<LoginByPhoneViewModel, ActivityLoginByPhoneBinding>() {

    /**
     * Platform of the latest login attempt, null for phone login, kept so that agreeing in
     * loginTipsDialog can repeat that same attempt.
     */
    var loginType: Platform.Type? = null

    /**
     * Countdown for the send-code button, ticking in seconds and tied to this activity through
     * life(this); it is started only after a code request succeeds.
     */
    internal val interval: Interval by lazy { Interval(0, 1, TimeUnit.SECONDS, 60).life(this) }
    /**
     * One bubble serves both the code request and the login, so its title is reset before each
     * show.
     */
    internal val dialog: BubbleDialog by lazy { BubbleDialog(this, "") }


    /**
     * Shown whenever a login is tried while the agreement box is unchecked; it links the same
     * service and privacy pages as protocolLink.
     */
    private val loginTipsDialog: CommonTipsTBDialog by lazy {
        CommonTipsTBDialog(this) {
            buildContent {
                TextViewUtil.setHtml(
                    this, ResourceUtils.getString(
                        R.string.login_dialog_protocol,
                        BaseConstants.h5UserServiceProtocol,
                        BaseConstants.h5UserPrivacyUrl
                    )
                )
            }
            buildTitle {
                text = ResourceUtils.getString(com.obtara.base.R.string.tips)
            }
            buildTopButton {
                text = ResourceUtils.getString(com.obtara.base.R.string.agree)
            }
            buildBottomButton {
                text = ResourceUtils.getString(com.obtara.base.R.string.cancel)
            }
            // Agreeing checks the box, saves the flag and calls login(loginType) again, so the
            // attempt that was blocked continues without another tap.
            topBtnClick = {
                this@LoginByPhoneActivity.dataBinding.privacyCheck.isSelected = true
                KVCache.set("privacy_state", true)
                login(loginType)
            }
        }.apply {
            // With outCancel and touchCancel turned off, the dialog closes through its buttons.
            outCancel = false
            touchCancel = false
        }
    }

    /**
     * A missing extra becomes an empty string, which is treated like any page other than "login".
     */
    private val fromPage: String by lazy { intent.getStringExtra("from_page") ?: "" }

    override fun initView() {
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(com.obtara.base.R.color.transparent)
            navigationBarColor(com.obtara.base.R.color.black)
            statusBarDarkFont(false)
            init()
        }
        dataBinding.apply {
            // The title is hidden unless the screen was opened from "login"; invisible keeps its
            // space in the layout.
            if (fromPage != "login") {
                title.invisible()
            }
            title.titleModel = CustomTitleView.TitleModel().apply {
                backIcon = com.obtara.base.R.drawable.ic_back_white
                lineShow = View.GONE
            }
            // The status bar is set transparent above, so the title is pushed down by the status
            // bar height to sit below it.
            title.layoutParams = (title.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ScreenUtils.getStatusBarHeight(this@LoginByPhoneActivity)
            }
            // Third-party buttons appear only when the matching app is installed at view creation.
            if (Util.isQqInstalled(this@LoginByPhoneActivity)) {
                qqLogin.show()
            } else {
                qqLogin.hide()
            }
            if (Util.isWxInstalled(this@LoginByPhoneActivity)) {
                wechatLogin.show()
            } else {
                wechatLogin.hide()
            }
            // Restores the saved agreement; a missing value leaves the box unchecked.
            privacyCheck.isSelected = Serialize.mmkv.deserialize<Boolean>("privacy_state") ?: false
            phoneEt.setCancelIcon(R.drawable.ic_delete_num)
            SensorsEventReport.reportShow("login_register_page_view_picapica", mapOf("page_name" to "手机号登录页"))
        }
    }

    override fun initData() {
        // Passes spanClick by its value at this moment, so the link text toggles the agreement
        // only if initListener has already assigned it.
        TextViewUtil.setHtml(
            dataBinding.protocolLink, ResourceUtils.getString(
                R.string.login_protocol,
                BaseConstants.h5UserServiceProtocol, BaseConstants.h5UserPrivacyUrl
            ), click = spanClick
        )
    }


    override fun initListener() {
        spanClick = {
            doCheckProtocol()
        }
        dataBinding.click = Click()
        dataBinding.title.onBackLick = {
            onBack()
        }
        dataBinding.phoneEt.setListener(object : PhoneNumberEditText.InputPhoneNumberListener {
            override fun onSelectCountryNumberViewClick() {
            }

            override fun onContentInput(hasContent: Boolean) {

            }

            // While the countdown is active this returns early, so finishing the number cannot
            // re-enable the button mid-count; otherwise the button is enabled and purple for a
            // finished number, disabled and grey if not.
            override fun onFinishInputPhoneNumber(isFinish: Boolean) {
                if (interval.state == IntervalStatus.STATE_ACTIVE) return
                if (isFinish) {
                    dataBinding.sendCode.isEnabled = isFinish
                    dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_A83FFF))
                } else {
                    dataBinding.sendCode.isEnabled = isFinish
                    dataBinding.sendCode.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.color_AAAAAA))
                }
            }
        })

        // Each tick keeps the button disabled and shows the tick value, for example "(42s)" after
        // the get_code text.
        interval.subscribe { l ->
            dataBinding.sendCode.isEnabled = false
            dataBinding.sendCode.text =
                ResourceUtils.getString(R.string.get_code) + "（" + l + "s）"
        }.finish {
            // When the countdown ends the button is re-judged by digit count: a 10-digit entry
            // leaves it disabled and grey, 11 or more enables it in purple.
            if (dataBinding.phoneEt.getPhoneNumber().length < 11) {
                dataBinding.sendCode.isEnabled = false
                dataBinding.sendCode.setTextColor(
                    ResourceUtils.getColor(
                        com.obtara.base.R.color.color_AAAAAA
                    )
                )
            } else {
                dataBinding.sendCode.isEnabled = true
                dataBinding.sendCode.setTextColor(
                    ResourceUtils.getColor(
                        com.obtara.base.R.color.color_A83FFF
                    )
                )
            }
            dataBinding.sendCode.text = ResourceUtils.getString(R.string.get_code)

        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Mapping to getCodeState and dropping repeats means updates to other parts of the UI
            // state do not re-show or re-dismiss the bubble.
            viewModel.uiStateFlow.map { it.getCodeState }.distinctUntilChanged().collect {
                when (it) {
                    is GetCodeState.START -> {
                        dialog.setTitle(ResourceUtils.getString(R.string.get_code))
                        dialog.show()
                    }
                    is GetCodeState.SUCCEED -> {
                        dialog.dismiss()
                        // The countdown starts only on success; a failure just dismisses the
                        // bubble, leaving the button usable.
                        interval.start()
                    }
                    is GetCodeState.FAILED -> {
                        dialog.dismiss()
                    }
                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launch {
            // SUCCEED does not dismiss the bubble here; loginSucceed keeps it up until the IM
            // login reports back.
            viewModel.uiStateFlow.map { it.loginState }
                .distinctUntilChanged().collect {
                    when (it) {
                        is LoginState.START -> {
                            dialog.setTitle(ResourceUtils.getString(R.string.loging))
                            dialog.show()
                        }
                        is LoginState.SUCCEED -> {
                            loginSucceed(it)
                        }
                        is LoginState.FAILED -> {
                            dialog.dismiss()
                        }
                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * Signs into IM with the app id and current user id after server login; the first callback
     * shows login_failed and the second login_succeed, both dismissing the bubble. On success a
     * user without a phone goes to phone binding, one with needImproveProfile to the profile page,
     * and only the remaining case finishes all activities before opening the main page.
     */
    internal fun loginSucceed(state: LoginState.SUCCEED) {
        TIMAppService.getInstance().initBeforeLogin()
        IMLogin.login(IMConfig.getIMAppId(),
            AccountManager.getUserId(),
            {
                dialog.dismiss()
                toast(ResourceUtils.getString(R.string.login_failed))
            }, {
                dialog.dismiss()
                toast(ResourceUtils.getString(R.string.login_succeed))
                val phone = state.userInfo.user?.phone
                when {
                    phone.isNullOrEmpty() -> {
                        PicaPageManager.openBindPhonePhonePage()
                    }
                    state.userInfo.user?.needImproveProfile == true -> {
                        PicaPageManager.openLoginProfilePage()
                    }
                    else -> {
                        ActManager.finishAll()
                        PicaPageManager.openMainPage()
                    }
                }
            })
    }

    /**
     * Opened from "login", only this screen closes; from anywhere else every activity is finished.
     */
    private fun onBack() {
        if (fromPage != "login") {
            ActManager.finishAll()
        } else {
            ActManager.finish(this)
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Touching loginTipsDialog here creates it through lazy if it was never shown, before closing
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginTipsDialog.close()
        dialog.dismiss()
        interval.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to Manager, the same object that runs the QQ and
        // WeChat authorization in login.
        Manager.onActivityResultData(requestCode, resultCode, data)
    }

    /**
     * Flips the box and saves the new value, used by both the link text and Click.checkProtocol.
     */
    private fun doCheckProtocol() {
        dataBinding.privacyCheck.isSelected = !dataBinding.privacyCheck.isSelected
        KVCache.set("privacy_state", dataBinding.privacyCheck.isSelected)
    }

    /**
     * Stays null until initListener sets it.
     */
    private var spanClick: (() -> Unit)? = null

    /**
     * Checks run in order: empty phone, empty code, then agreement, so missing input is reported
     * before the agreement dialog appears. Only when all pass is the click reported and a "code"
     * Login intent sent with the trimmed number and code.
     */
    private fun loginByPhone() {
        dataBinding.apply {
            val phoneNumber = phoneEt.getPhoneNumber().trim()
            if (phoneNumber.isEmpty()) {
                toast(ResourceUtils.getString(R.string.please_input_your_phone))
                return
            }
            val code = codeEt.text.toString().trim()
            if (code.isEmpty()) {
                toast(ResourceUtils.getString(R.string.please_input_your_code))
                return
            }
            if (!dataBinding.privacyCheck.isSelected) {
                loginTipsDialog.show()
                return
            }
            SensorsEventReport.reportClick(
                "start_login_register_picapica",
                mapOf("login_register_method" to "其他手机号", "login_register_page" to "手机号登录页")
            )
            viewModel.sendUiIntent(
                LoginByPhoneUIIntent.Login(
                    "code",
                    phoneNumber,
                    code
                )
            )
        }
    }

    /**
     * [type] 为 null 表示手机号登录
     */
    internal fun login(type: Platform.Type?) {
        loginType = type
        // The phone path does its own agreement check inside loginByPhone, after input validation.
        if (type == null) {
            loginByPhone()
            return
        }
        if (!dataBinding.privacyCheck.isSelected) {
            loginTipsDialog.show()
            return
        }
        // The callback gives the platform actually used and a Result. On success, QQ sends its
        // openId and token and WeChat its openId and code as "qq_oauth" or "wechat_oauth" Login
        // intents. On failure a toast for that platform is shown; any other type is ignored in
        // both cases.
        Manager.login(this, type) { realType, result ->
            if (result.isSuccess) {
                result.getOrNull()?.apply {
                    when (realType) {
                        Platform.Type.QQ -> {
                            viewModel.sendUiIntent(
                                LoginByPhoneUIIntent.Login(
                                    "qq_oauth",
                                    oauthOpenId = openId,
                                    oauthToken = token
                                )
                            )
                        }
                        Platform.Type.Wechat -> {
                            viewModel.sendUiIntent(
                                LoginByPhoneUIIntent.Login(
                                    "wechat_oauth",
                                    oauthOpenId = openId,
                                    oauthCode = code
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            result.exceptionOrNull()?.apply {
                when (realType) {
                    Platform.Type.QQ -> {
                        toast(ResourceUtils.getString(R.string.qq_login_oauth_failed))
                    }
                    Platform.Type.Wechat -> {
                        toast(ResourceUtils.getString(R.string.wechat_login_oauth_failed))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Assigned to dataBinding.click in initListener; the layout calls these methods.
     */
    inner class Click {
        //选择隐私协议
        fun checkProtocol() {
            doCheckProtocol()
        }

        /**
         * Only an empty number is rejected here; length is enforced by the button's enabled state.
         * No agreement check is made before requesting a code.
         */
        fun getCode() {
            val phoneNumber = dataBinding.phoneEt.getPhoneNumber()
            if (phoneNumber.isEmpty()) {
                toast(ResourceUtils.getString(R.string.please_input_your_phone))
                return
            }
            SensorsEventReport.reportClick(
                "get_code_picapica",
                mapOf("service_type" to "登录")
            )
            viewModel.sendUiIntent(LoginByPhoneUIIntent.GetCode(phoneNumber))
        }

        fun login() {
            login(null)
        }

        /**
         * Installation is checked again at click time because button visibility was set only once
         * in initView.
         */
        fun loginByWechat() {
            if (!Util.isWxInstalled(this@LoginByPhoneActivity)) {
                toast(ResourceUtils.getString(R.string.wechat_not_installed))
                return
            }
            SensorsEventReport.reportClick(
                "start_login_register_picapica",
                mapOf("login_register_method" to "微信", "login_register_page" to "手机号登录页")
            )
            login(Platform.Type.Wechat)
        }

        /**
         * Mirrors loginByWechat for QQ: checks installation, reports the click and starts the QQ
         * login.
         */
        fun loginByQQ() {
            if (!Util.isQqInstalled(this@LoginByPhoneActivity)) {
                toast(ResourceUtils.getString(R.string.qq_not_installed))
                return
            }
            SensorsEventReport.reportClick(
                "start_login_register_picapica",
                mapOf("login_register_method" to "QQ", "login_register_page" to "手机号登录页")
            )
            login(Platform.Type.QQ)
        }
    }
}
