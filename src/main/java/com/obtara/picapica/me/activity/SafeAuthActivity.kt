/*
 * Shows the account's security status. Each resume sends GetAccountSafeIntent to
 * AccountSafeViewModel. A coroutine started from initListener watches the getAccountSafeUIState
 * slice of the UI state, showing a loading bubble while loading and filling the phone and identity
 * rows on success. updateUI rebuilds both rows' subtitles and click handlers from the latest
 * UserInfoResp, so a verification finished in the Flutter page is picked up when this screen
 * resumes.
 */
package com.obtara.picapica.me.activity

import androidx.lifecycle.lifecycleScope
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.manager.AccountManager
import com.obtara.common.ext.onSingleClick
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.tips.toast
import com.obtara.common.utils.StringUtil
import com.obtara.flutter.FlutterPageRouter
import com.obtara.picapica.me.databinding.ActivitySafeAuthBinding
import com.obtara.picapica.me.intent.AccountSafeUiIntent
import com.obtara.picapica.me.state.AccountSafeUIState
import com.obtara.picapica.me.viewmodel.AccountSafeViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

//安全认证
class SafeAuthActivity : BaseThemeActivity<AccountSafeViewModel, ActivitySafeAuthBinding>() {

    /**
     * Created on the first LOADING state and reused for later loads.
     */
    private val loadDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        super.initView()
        val tb = dataBinding.titleBar
        val titleModel = CustomTitleView.TitleModel()
        titleModel.backIcon = com.obtara.base.R.drawable.ic_back_white
        titleModel.textCenter = "安全认证"
        tb.onBackLick = {
            finish()
        }
        tb.titleModel = titleModel
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens show up here.
        viewModel.sendUiIntent(AccountSafeUiIntent.GetAccountSafeIntent)
    }

    override fun initListener() {
        observeAccountSafe()
    }

    //加载数据
    private fun observeAccountSafe() {
        // Bound to lifecycleScope, so collection lasts until the activity is destroyed, including
        // while it is stopped.
        lifecycleScope.launch {
            // distinctUntilChanged drops a state equal to the previous one, so unrelated changes
            // to uiStateFlow neither re-show the dialog nor rebuild the rows.
            viewModel.uiStateFlow.map { it.getAccountSafeUIState }.distinctUntilChanged().collect {
                when (it) {
                    is AccountSafeUIState.GetAccountSafeUIState.INIT -> {

                    }

                    is AccountSafeUIState.GetAccountSafeUIState.LOADING -> {
                        loadDialog.show()
                    }

                    is AccountSafeUIState.GetAccountSafeUIState.SUCCEED -> {
                        loadDialog.dismiss()
                        updateUI(it.data)
                    }

                    is AccountSafeUIState.GetAccountSafeUIState.FAILED -> {
                        // Failure only hides the dialog; the rows keep what they showed before.
                        loadDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun updateUI(userInfo: UserInfoResp) {
        userInfo.bindAccounts?.also {
            // The masked number comes from AccountManager's cached user, not from this response;
            // when bindAccounts is null the phone row is left untouched.
            dataBinding.bindPhone.setSubTitle(
                if (it.phone) StringUtil.phoneConvert(AccountManager.getUserInfo()?.user?.phone
                    ?: "") else "未绑定")
            dataBinding.bindPhone.onSingleClick {
                toast("已绑定手机号")
            }
        }
        dataBinding.authUser.setSubTitle(if (userInfo.isIdentityAuth) "已认证" else "未认证")
        // Replaces the earlier handler, so the branch always follows the most recent response.
        dataBinding.authUser.onSingleClick {
            if (userInfo.isIdentityAuth) {
                toast("已认证")
            } else {
                FlutterPageRouter.openFlutterPageFromNative("openpica://flutter/person/personAuthentication")
            }
        }
    }

    override fun initData() {}

}
