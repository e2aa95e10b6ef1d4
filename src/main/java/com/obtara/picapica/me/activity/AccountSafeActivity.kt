/*
 * Shows the account-security screen: phone, QQ and WeChat binding status, plus an
 * account-cancellation entry whose look and action depend on whether a cancellation is pending.
 * Every onResume sends GetAccountSafeIntent to the view model. Three collectors started in
 * initListener each watch one slice of uiStateFlow and drive the views and one shared loading
 * dialog. Binding runs loginByQQ or loginByWechat, then login, then Manager.login, then
 * onAuthComplete, which sends BindAccountIntent. onActivityResult hands platform results back to
 * Manager so that chain can finish.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.manager.AccountManager
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.StringUtil
import com.obtara.flutter.FlutterPageRouter
import com.obtara.loginshare.AuthData
import com.obtara.loginshare.Manager
import com.obtara.loginshare.Util
import com.obtara.loginshare.platform.Platform
import com.obtara.picapica.me.R
import com.obtara.picapica.me.databinding.ActivityAccountSafeBinding
import com.obtara.picapica.me.intent.AccountSafeUiIntent
import com.obtara.picapica.me.state.AccountSafeUIState.BindAccountUIState
import com.obtara.picapica.me.state.AccountSafeUIState.GetAccountSafeUIState
import com.obtara.picapica.me.state.AccountSafeUIState.UserDestroyUIState
import com.obtara.picapica.me.viewmodel.AccountSafeViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountSafeActivity : BaseThemeActivity<AccountSafeViewModel, ActivityAccountSafeBinding>() {
    /**
     * One dialog is shared by all three collectors, so whichever request reaches SUCCEED or FAILED
     * first dismisses it, even if another request is still loading. It is lazy, so it is only
     * built on the first show.
     */
    val loadDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        super.initView()
        dataBinding.titleBar.run {
            val titleModel = CustomTitleView.TitleModel()
            titleModel.backIcon = com.obtara.base.R.drawable.ic_back_white
            titleModel.textCenter = "账号安全"
            onBackLick = { finish() }
            this.titleModel = titleModel
        }
        // This is the same resource text that updateUI and observeBindAccount write as a row's
        // subtitle, so a row showing it counts as bound and its tap does nothing.
        val content = ResourceUtils.getString(R.string.account_bind)
        dataBinding.bindPhone.apply {
            onSingleClick {
                toast("已绑定手机号")
            }
        }
        // Only start binding when the account is not bound yet
        dataBinding.bindQq.apply {
            onSingleClick {
                if (content != dataBinding.bindQq.getSubTitle()) {
                    loginByQQ()
                }
            }
        }
        dataBinding.bindWechat.apply {
            onSingleClick {
                if (content != dataBinding.bindWechat.getSubTitle()) {
                    loginByWechat()
                }
            }
        }
    }



    /**
     * Turns a platform result into a bind request keyed "qq_oauth" or "wechat_oauth". The same
     * keys come back in BindAccountUIState.SUCCEED to pick the row to mark bound. Other platform
     * types are ignored on success. On failure the error is dropped and only a per-platform toast
     * is shown.
     */
    private var onAuthComplete: (Platform.Type, Result<AuthData>) -> Unit = { type, result ->
        result.onSuccess {
            if (type == Platform.Type.QQ) {
                viewModel.sendUiIntent(AccountSafeUiIntent.BindAccountIntent("qq_oauth", it.openId, it.code, it.token))
            } else if (type == Platform.Type.Wechat) {
                viewModel.sendUiIntent(AccountSafeUiIntent.BindAccountIntent("wechat_oauth", it.openId, it.code, it.token))
            }
        }

        result.onFailure { _ ->
            if (type == Platform.Type.QQ) toast(ResourceUtils.getString(com.obtara.base.R.string.qq_oauth_failed))
            if (type == Platform.Type.Wechat) toast(ResourceUtils.getString(com.obtara.base.R.string.wechat_oauth_failed))
        }
    }

    private fun login(type: Platform.Type) {
        // The lambda reads onAuthComplete when the callback fires, not when login is called,
        // because the property is a var.
        Manager.login(this, type) { platformType, result -> onAuthComplete(platformType, result) }
    }

    override fun initData() {
    }

    /**
     * Refetching on every resume lets the screen pick up changes made elsewhere, for example after
     * coming back from the log-off page opened below.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendUiIntent(AccountSafeUiIntent.GetAccountSafeIntent)
    }


    /**
     * Each collector runs in lifecycleScope and applies distinctUntilChanged to its own sub-state.
     * A change in one slice re-emits the whole UI state, but this keeps it from re-running the
     * other handlers, such as showing the dialog again.
     */
    override fun initListener() {
        observeAccountSafe()
        observeBindAccount()
        observeCloseUserDestroy()
    }

    private fun observeCloseUserDestroy() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.userDestroyUIState }.distinctUntilChanged()
                .collect {
                    when (it) {
                        is UserDestroyUIState.INIT -> {

                        }

                        is UserDestroyUIState.LOADING -> {
                            loadDialog.show()
                        }

                        is UserDestroyUIState.SUCCEED -> {
                            loadDialog.dismiss()
                            toast("注销申请已撤回")

                            // This replaces the listener set in updateUI. That listener captured a
                            // userInfo with isDestroy true, so without this, tapping the row would
                            // send UserDestroyIntent again instead of opening the log-off page.
                            dataBinding.accountCancel.onSingleClick {
                                FlutterPageRouter.openFlutterPageFromNative("openpica://flutter/person/logOff")
                            }
                            dataBinding.tvAccountCancelSubtitle.hide()
                            dataBinding.ivRightArrow.setImageResource(R.drawable.ic_arrow_gray)

                        }

                        is UserDestroyUIState.FAILED -> {
                            loadDialog.dismiss()
                        }
                    }
                }

        }
    }

    private fun observeBindAccount() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.bindAccountUIState }.distinctUntilChanged()
                .collect {
                    when (it) {
                        is BindAccountUIState.INIT -> {

                        }

                        is BindAccountUIState.LOADING -> {
                            loadDialog.show()
                        }

                        is BindAccountUIState.SUCCEED -> {
                            loadDialog.dismiss()
                            // The type is the key sent from onAuthComplete. Any other value only
                            // dismisses the dialog.
                            if (it.type == "qq_oauth") {
                                dataBinding.bindQq.setSubTitle(ResourceUtils.getString(R.string.account_bind))
                            } else if (it.type == "wechat_oauth") {
                                dataBinding.bindWechat.setSubTitle(ResourceUtils.getString(R.string.account_bind))
                            }
                        }

                        is BindAccountUIState.FAILED -> {
                            loadDialog.dismiss()
                        }
                    }
                }

        }
    }

    private fun observeAccountSafe() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.getAccountSafeUIState }.distinctUntilChanged()
                .collect {
                    when (it) {
                        is GetAccountSafeUIState.INIT -> {

                        }

                        is GetAccountSafeUIState.LOADING -> {
                            loadDialog.show()
                        }

                        is GetAccountSafeUIState.SUCCEED -> {
                            loadDialog.dismiss()
                            updateUI(it.data)
                        }

                        is GetAccountSafeUIState.FAILED -> {
                            loadDialog.dismiss()
                        }
                    }
                }

        }
    }

    /**
     * Rebuilds all account-dependent views from a fetched UserInfoResp. If bindAccounts is null,
     * the three subtitles keep their previous text.
     */
    private fun updateUI(userInfo: UserInfoResp) {
        val bind = ResourceUtils.getString(R.string.account_bind)
        val unbind = ResourceUtils.getString(R.string.account_unbind)

        userInfo.bindAccounts?.let {
            dataBinding.run {
                // The phone number comes from AccountManager's cached user, not from userInfo. A
                // missing value is passed to phoneConvert as an empty string.
                bindPhone.setSubTitle(if (it.phone) StringUtil.phoneConvert(AccountManager.getUserInfo()?.user?.phone ?: "") else unbind)
                bindQq.setSubTitle(if (it.qq) bind else unbind)
                bindWechat.setSubTitle(if (it.wechat) bind else unbind)
            }
        }

        // Only an explicit true counts as a pending cancellation, which shows a red arrow and the
        // withdraw subtitle. Null is handled like false.
        if (userInfo.isDestroy == true) {
            dataBinding.ivRightArrow.setImageResource(R.drawable.ic_arrow_red)
            dataBinding.tvAccountCancelSubtitle.show()
        } else {
            dataBinding.tvAccountCancelSubtitle.hide()
            dataBinding.ivRightArrow.setImageResource(R.drawable.ic_arrow_gray)
        }

        // The listener is set again on every fetch. It closes over this userInfo, so the branch it
        // takes stays fixed until the next updateUI or the SUCCEED handler above.
        dataBinding.accountCancel.onSingleClick {
            if (userInfo.isDestroy == true) {
                viewModel.sendUiIntent(AccountSafeUiIntent.UserDestroyIntent())
            } else {
                FlutterPageRouter.openFlutterPageFromNative("openpica://flutter/person/logOff")
            }
        }

        // The subtitle is visible only while isDestroy is true, so a tap here always asks to
        // withdraw the pending cancellation.
        dataBinding.tvAccountCancelSubtitle.onSingleClick {
            viewModel.sendUiIntent(AccountSafeUiIntent.UserDestroyIntent())
        }

    }


    private fun loginByWechat() {
        // The install check comes first, so no auth flow starts when the app is missing. The user
        // only gets a toast.
        if (!Util.isWxInstalled(this)) {
            toast("未安装微信,请先安装微信~")
            return
        }
        login(Platform.Type.Wechat)
    }


    private fun loginByQQ() {
        if (!Util.isQqInstalled(this)) {
            toast("未安装QQ,请先安装QQ~")
            return
        }
        login(Platform.Type.QQ)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to Manager, which the flow started by Manager.login can use
        // to finish auth and call back into onAuthComplete.
        Manager.onActivityResultData(requestCode, resultCode, data)
    }
}
