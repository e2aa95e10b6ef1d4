/*
 * Shows the settings screen. initView wires each row to its target activity or confirmation dialog
 * and restores the per-user recommendation switch, while initListener collects the view model's
 * logout state. Logging out goes as an intent to the view model. When that state reaches SUCCEED,
 * logout tears the session down locally and opens the login page. The dialogs and loading bubble
 * are lazy, so each is built on first use and reused after that.
 */
package com.obtara.picapica.me.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtara.base.activity.BaseThemeActivity
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.ext.getSp
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.CacheManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.me.databinding.ActivitySettingsBinding
import com.obtara.picapica.me.intent.SettingsUIIntent
import com.obtara.picapica.me.state.SettingsUIState
import com.obtara.picapica.me.viewmodel.SettingsViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 设置中心
 */
class SettingsActivity : BaseThemeActivity<SettingsViewModel, ActivitySettingsBinding>() {

    // 由 SettingsActivity$$ARouter$$Autowired 注入
    @JvmField
    var iMessageService: IMessageService? = null

    /**
     * Confirming sends LogoutIntent. The states the view model emits in response are handled in
     * observeLogoutState.
     */
    private val logoutDialog: CommonTipsDialog by lazy {
        CommonTipsDialog(this) {
            buildContent {
                val contentText = this
                contentText.textSize = 17f
                contentText.text = "确认退出登录？"
                contentText.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle { hide() }
            rightBtnClick = {
                viewModel.sendUiIntent(SettingsUIIntent.LogoutIntent)
            }
        }
    }

    private val clearCacheDialog: CommonTipsDialog by lazy {
        CommonTipsDialog(this) {
            buildContent {
                val contentText = this
                contentText.textSize = 17f
                contentText.text = "确认清除缓存？"
                contentText.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle { hide() }
            // The cache is cleared first, and the subtitle refresh is posted to the view's queue
            // so the size is read again after the clear call returns.
            rightBtnClick = {
                CacheManager.clearCache(this@SettingsActivity)
                this@SettingsActivity.dataBinding.clearCache.post { this@SettingsActivity.dataBinding.clearCache.setSubTitle(CacheManager.getCacheSize(this@SettingsActivity)) }
            }
        }
    }

    /**
     * Loading bubble with empty text, shown only while the logout state is LOADING.
     */
    private val loadDialog: BubbleDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        super.initView()
        initTitleBar()
        with(dataBinding) {
            accountSafe.onSingleClick {
                startActivity(Intent(this@SettingsActivity, AccountSafeActivity::class.java))
            }
            teenagerMode.onSingleClick {
                startActivity(Intent(this@SettingsActivity, TeenagerModeIntroActivity::class.java))
            }
            clearCache.run {
                // The size is read once here. Afterwards it is refreshed only by
                // clearCacheDialog's confirm button.
                setSubTitle(CacheManager.getCacheSize(this@SettingsActivity))
                onSingleClick { clearCacheDialog.show() }
            }
            aboutUs.onSingleClick {
                startActivity(Intent(this@SettingsActivity, AboutActivity::class.java))
            }
            useList.onSingleClick {
                startActivity(Intent(this@SettingsActivity, UseListActivity::class.java))
            }
            blackList.onSingleClick {
                startActivity(Intent(this@SettingsActivity, BlackListActivity::class.java))
            }
            logout.onSingleClick {
                logoutDialog.show()
            }

            //个性化推荐开关，默认开启
            val flag = Serialize.mmkv.deserialize(Boolean::class.java, getRecommendKey()) ?: true
            // The stored value is looked up under the per-user key, so switching accounts shows
            // that account's own choice.
            individuation.isSelected = flag
            individuation.onSingleClick {
                // Flips the shown state first and then persists that new value, so the stored flag
                // matches what the toggle displays.
                individuation.isSelected = !individuation.isSelected
                KVCache.set(getRecommendKey(), individuation.isSelected)
            }
        }
    }
    /**
     * Appends the current user id so that each account keeps a separate switch; for example, user
     * 42 gives recommend_switch42.
     */
    private  fun getRecommendKey(): String {
        return "recommend_switch" + AccountManager.getUserId()
    }
    override fun initListener() {
        observeLogoutState()
    }

    private fun observeLogoutState() {
        lifecycleScope.launch {
            // Mapping to logoutState first means changes to other fields of the UI state never
            // reach the when below.
            viewModel.uiStateFlow.map { it.logoutState }
                .distinctUntilChanged()  // 防止重复发送
                .collect {
                    // INIT does nothing. FAILED only hides the loading bubble and leaves the user
                    // on this screen.
                    when (it) {
                        is SettingsUIState.LogoutState.INIT -> {}
                        is SettingsUIState.LogoutState.LOADING -> loadDialog.show()
                        is SettingsUIState.LogoutState.SUCCEED -> {
                            loadDialog.dismiss()
                            logout()
                        }
                        is SettingsUIState.LogoutState.FAILED -> {
                            loadDialog.dismiss()
                        }
                    }
                }
        }
    }

    /**
     * Sends the IM stop broadcast, finishes the activities through ActManager, logs out of the
     * message service only if injection supplied it, clears the stored user info, and only then
     * opens the login page.
     */
    private fun logout() {
        // A local broadcast reaches only receivers registered inside this app for that action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.obtara.im.action.STOP"))
        ActManager.finishAll()
        iMessageService?.logout()
        AccountManager.setUserInfo(null)
        PicaPageManager.openLoginPage()
    }

    private fun initTitleBar() {
        dataBinding.titleBar.run {
            // run returns the model itself on its last line, so model holds the configured
            // TitleModel.
            val model = CustomTitleView.TitleModel().run {
                backIcon = com.obtara.base.R.drawable.ic_back_white
                textCenter = "系统设置"
                textCenterSize = getSp(17f)
                this
            }
            this.onBackLick = {
                finish()
            }
            titleModel = model
        }
    }

    /**
     * Nothing to load here, because the cache size and the switch state are already read in
     * initView.
     */
    override fun initData() {
    }

}
