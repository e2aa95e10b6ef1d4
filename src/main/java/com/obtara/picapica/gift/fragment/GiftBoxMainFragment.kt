/*
 * Runs the gift box panel: it holds the config and external callback handed in through initConfig,
 * turns clicks from the send-to, selector, bottom and experience views into GiftBoxUIIntent
 * messages for GiftBoxViewModel, and redraws from slices of the view model's uiStateFlow. initData
 * only works if initConfig has already stored a config; without one the panel closes at once.
 * initListener starts one coroutine per state slice, each handing changed values to a collector
 * object that gets this fragment. Every close path goes through dismissDialog, which hides the
 * loading bubble and then runs the host-supplied dismissAction.
 */
package com.obtara.picapica.gift.fragment

import androidx.lifecycle.lifecycleScope
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.bean.SelectorUserConfig
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IGiftService
import com.obtara.common.base.BaseFragment
import com.obtara.common.ext.onSingleClick
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.picapica.gift.databinding.FragmentGiftBoxMainBinding
import com.obtara.picapica.gift.model.GiftBoxUserBean
import com.obtara.picapica.gift.view.GiftBoxBottomView
import com.obtara.picapica.gift.view.GiftBoxExperienceView
import com.obtara.picapica.gift.view.GiftBoxSelectorView
import com.obtara.picapica.gift.view.GiftBoxSendToView
import com.obtara.picapica.gift.viewmodel.GiftBoxUIIntent
import com.obtara.picapica.gift.viewmodel.GiftBoxViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class GiftBoxMainFragment : BaseFragment<GiftBoxViewModel, FragmentGiftBoxMainBinding>() {

    /**
     * Set by initConfig; when null, initData closes the panel and a send click does nothing.
     */
    internal var config: GiftBoxConfigBean? = null

    /**
     * Cleared in onDestroyView, so recharge and choose-other clicks after that reach no host.
     */
    private var callback: IGiftService.Callback? = null

    /**
     * Supplied by the host and run last in dismissDialog; while null, dismissDialog only hides the
     * loading bubble.
     */
    private var dismissAction: (() -> Unit)? = null

    fun getDismissAction(): (() -> Unit)? = dismissAction
    fun setDismissAction(dismissAction: (() -> Unit)?) {
        this.dismissAction = dismissAction
    }

    /**
     * Built on first use with requireContext, so the first show or dismiss must happen while the
     * fragment is attached; dismissDialog also creates it if it was never shown.
     */
    private val loading by lazy {
        BubbleDialog(requireContext())
    }


    override fun initView() {
        dataBinding.also { binding ->
            binding.sendView.listener = object : GiftBoxSendToView.SelectedCallback {
                override fun onSelected(selected: List<GiftBoxUserBean>) {
                    // 更新送给的用户列表
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateSendToUserListIntent(selected.toMutableList()))
                }
            }
            // Choosing another user goes out to the host callback; a selection change stays in the
            // view model as an intent.
            binding.selectorVeiw.listener = object : GiftBoxSelectorView.SelectorCallback {
                override fun chooseOther() {
                    callback?.onChooseSendGiftUserBtnClicked()
                }

                override fun onSelected(selected: List<GiftBoxUserBean>) {
                    // 更新选择区的用户列表
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateSelectorUserListIntent(selected.toMutableList()))
                }
            }
            binding.bottomView.callback = object : GiftBoxBottomView.Callback {
                override fun onComboSelected(value: Int) {
                    // 更新当前combo连刷的数量
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateComboCountIntent(value))
                }

                // Each path that leaves the panel, such as recharge, the first-recharge link or
                // the privilege link, closes it first and then acts.
                override fun onRechargeClicked() {
                    // 充值
                    dismissDialog()
                    callback?.onRechargeBtnClicked()
                }

                // The send intent carries the module and moduleId from config, so nothing is sent
                // until initConfig has run.
                override fun onSendGiftClicked() {
                    // 点击：送出
                    config?.let {
                        viewModel.sendUiIntent(GiftBoxUIIntent.SendGiftIntent(it.module, it.moduleId))
                    }
                }

                override fun onFirstRechargeGiftClicked() {
                    // 点击：首冲礼
                    dismissDialog()
                    // The link is opened only if the app config and its link are present;
                    // otherwise the panel just closes.
                    AppConfigManager.getAppConfig()?.links?.firstRecharge?.let {
                        PicaPageManager.openLink(it)
                    }
                }
            }
            binding.experienceView.callback = object : GiftBoxExperienceView.Callback {
                override fun onShowPrivilegeClicked() {
                    // 点击：显示等级特权
                    dismissDialog()
                    AppConfigManager.getAppConfig()?.links?.userLevel?.let {
                        PicaPageManager.openLink(it)
                    }
                }
            }
            binding.giftPager.initLoading(2, 4)
            binding.rentView.onSingleClick {
                // 关闭整个弹窗
                dismissDialog()
            }
        }
    }

    override fun initData() {
        // Sends the tab fetch, send-to and selector init intents in that order, then reports the
        // show and wires the view model's loading hooks to the lazy bubble dialog.
        config?.let { config ->
            // 拉取Tab数据
            viewModel.sendUiIntent(GiftBoxUIIntent.FetchTabInfoIntent(config.module))
            // 初始化送给列表数据
            viewModel.sendUiIntent(GiftBoxUIIntent.InitSendToUserListIntent(config.sendToUserConfig))
            // 初始化选择区数据
            viewModel.sendUiIntent(GiftBoxUIIntent.InitSelectorUserListIntent(config.selectorUserConfig))
            // A missing sensorsData or from is reported as an empty string.
            val from = config.sensorsData?.from ?: ""
            // 上报埋点
            viewModel.reportShow(from)
            // 设置Loading回调
            viewModel.showLoading = { this.loading.show() }
            viewModel.hideLoading = { this.loading.dismiss() }
        } ?: run {
            // A panel without a config cannot fetch anything, so it closes right away.
            dismissDialog()
        }
    }

    /**
     * Each observer launches its own coroutine in lifecycleScope, so they run in parallel and stop
     * when the fragment's lifecycle is destroyed.
     */
    override fun initListener() {
        observeFetchTabInfo()
        observeSendToUserData()
        observeSelectorToUserData()
        observeComboConfigData()
        observeComboCountData()
        observeUserExperienceData()
        observeActivityData()
        observeToPayModule()
        observeBalanceData()
    }

    override fun onDestroyView() {
        this.callback = null
        super.onDestroyView()
    }

    /**
     * Must be called before initData to take effect; it always returns true.
     */
    fun initConfig(config: GiftBoxConfigBean, callbcak: IGiftService.Callback?): Boolean {
        this.config = config
        this.callback = callbcak
        return true
    }

    /**
     * A blank or null incoming tag always applies. A non-blank tag applies only if it equals the
     * current selector tag. For example, "A" against "B" is ignored, and any non-blank tag is
     * ignored while config is null, because the compared tag is then null.
     */
    fun updateSelector(selectorUserConfig: SelectorUserConfig) {
        // tag不是同一个Player，不更新
        if (!selectorUserConfig.tag.isNullOrBlank() && selectorUserConfig.tag != config?.selectorUserConfig?.tag) return
        // 设置选择区的用户
        viewModel.sendUiIntent(GiftBoxUIIntent.InitSelectorUserListIntent(selectorUserConfig, false))
    }

    private fun observeToPayModule() {
        lifecycleScope.launch {
            // distinctUntilChanged means the collector is called only when this slice differs from
            // its last value, not on every uiStateFlow emission.
            ToPayModuleStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(ToPayModuleCollector(this@GiftBoxMainFragment))
        }
    }

    /**
     * 活动数据更新，更新界面
     */
    private fun observeActivityData() {
        lifecycleScope.launch {
            ActivityStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(ActivityStateCollector(this@GiftBoxMainFragment))
        }
    }

    /**
     * 用户特权数据更新，更新界面
     */
    private fun observeUserExperienceData() {
        lifecycleScope.launch {
            UserExperienceStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(UserExperienceCollector(this@GiftBoxMainFragment))
        }
    }

    /**
     * 送礼数量更新，更新底部送礼区
     */
    private fun observeComboCountData() {
        lifecycleScope.launch {
            ComboCountStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(ComboCountStateCollector(this@GiftBoxMainFragment))
        }
    }

    /**
     * COMBO配置数据更新，更新界面
     */
    private fun observeComboConfigData() {
        lifecycleScope.launch {
            ComboConfigStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(ComboConfigStateCollector(this@GiftBoxMainFragment))
        }

    }

    /**
     * 余额数据更新，更新界面
     */
    private fun observeBalanceData() {
        lifecycleScope.launch {
            BalanceStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(BalanceStateCollector(this@GiftBoxMainFragment))
        }

    }

    /**
     * Tab栏数据更新，更新界面
     */
    private fun observeFetchTabInfo() {
        lifecycleScope.launch {
            // Same pattern as the other observers: one state slice is filtered for changes and
            // rendered by an object that gets this fragment.
            FetchTabInfoStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(FetchTabInfoRenderer(this@GiftBoxMainFragment))
        }
    }

    /**
     * SendToUser数据更新，更新送礼区数据
     */
    private fun observeSendToUserData() {
        lifecycleScope.launch {
            SendToUserListFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(SendToUserListRenderer(this@GiftBoxMainFragment))
        }

    }

    /**
     * SelectToUser数据更新，更新选择区数据
     */
    private fun observeSelectorToUserData() {
        lifecycleScope.launch {
            SelectorUserListStateFlow(viewModel.uiStateFlow).distinctUntilChanged()
                .collect(SelectorUserListRenderer(this@GiftBoxMainFragment))
        }

    }

    /**
     * 关闭弹框前的操作
     */
    internal fun dismissDialog() {
        // The loading bubble is dismissed before the host action, so it does not stay on screen
        // over whatever the host does next.
        this.loading.dismiss()
        dismissAction?.invoke()
    }
}
