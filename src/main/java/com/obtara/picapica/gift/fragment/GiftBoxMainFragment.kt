package com.obtara.picapica.gift.fragment

import androidx.core.view.isVisible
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
import kotlinx.coroutines.flow.map

class GiftBoxMainFragment : BaseFragment<GiftBoxViewModel, FragmentGiftBoxMainBinding>() {

    private var config: GiftBoxConfigBean? = null

    private var callback: IGiftService.Callback? = null

    /**
     * Invoked by dismissDialog to close the container. If it is null, closing only hides the
     * loading bubble.
     */
    private var dismissAction: (() -> Unit)? = null

    fun getDismissAction(): (() -> Unit)? = dismissAction
    fun setDismissAction(dismissAction: (() -> Unit)?) {
        this.dismissAction = dismissAction
    }

    /**
     * Created on first use through requireContext(). dismissDialog touches it, so closing before
     * the fragment is attached would throw.
     */
    private val loading by lazy {
        BubbleDialog(requireContext())
    }


    override fun initView() {
        dataBinding.also { binding ->
            binding.sendView.setListener(object : GiftBoxSendToView.SelectedCallback {
                override fun onSelected(selected: List<GiftBoxUserBean>) {
                    // 更新送给的用户列表
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateSendToUserListIntent(selected))
                }
            })
            binding.selectorVeiw.setListener(object : GiftBoxSelectorView.SelectorCallback {
                override fun chooseOther() {
                    callback?.onChooseSendGiftUserBtnClicked()
                }

                override fun onSelected(selected: List<GiftBoxUserBean>) {
                    // 更新选择区的用户列表
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateSelectorUserListIntent(selected))
                }
            })
            binding.bottomView.setCallback(object : GiftBoxBottomView.Callback {
                override fun onComboSelected(value: Int) {
                    // 更新当前combo连刷的数量
                    viewModel.sendUiIntent(GiftBoxUIIntent.UpdateComboCountIntent(value))
                }

                override fun onRechargeClicked() {
                    // 充值
                    dismissDialog()
                    // The box closes before the recharge callback runs.
                    callback?.onRechargeBtnClicked()
                }

                override fun onSendGiftClicked() {
                    // 点击：送出
                    config?.let {
                        // Without a config the send click does nothing.
                        viewModel.sendUiIntent(GiftBoxUIIntent.SendGiftIntent(it.module, it.moduleId))
                    }
                }

                override fun onFirstRechargeGiftClicked() {
                    // 点击：首冲礼
                    dismissDialog()
                    // The box closes even when no first-recharge link is configured.
                    AppConfigManager.appConfig?.links?.firstRecharge?.let {
                        PicaPageManager.openLink(it)
                    }
                }
            })
            binding.experienceView.setCallback(object : GiftBoxExperienceView.Callback {
                override fun onShowPrivilegeClicked() {
                    // 点击：显示等级特权
                    dismissDialog()
                    AppConfigManager.appConfig?.links?.userLevel?.let {
                        PicaPageManager.openLink(it)
                    }
                }
            })
            binding.giftPager.initLoading(2, 4)
            binding.rentView.onSingleClick {
                // 关闭整个弹窗
                dismissDialog()
            }
        }
    }

    override fun initData() {
        config?.let { config ->
            // 拉取Tab数据
            viewModel.sendUiIntent(GiftBoxUIIntent.FetchTabInfoIntent(config.module))
            // 初始化送给列表数据
            viewModel.sendUiIntent(GiftBoxUIIntent.InitSendToUserListIntent(config.sendToUserConfig))
            // 初始化选择区数据
            viewModel.sendUiIntent(GiftBoxUIIntent.InitSelectorUserListIntent(config.selectorUserConfig))
            // A missing sensorsData reports an empty from value.
            val from = config.sensorsData?.from ?: ""
            // 上报埋点
            viewModel.reportShow(from)
            // 设置Loading回调
            viewModel.showLoading = { this.loading.show() }
            // The loading hooks are only installed when a config exists.
            viewModel.hideLoading = { this.loading.dismiss() }
        } ?: run {
            dismissDialog()
        }
    }

    /**
     * Each observer maps a single field of the UI state and uses distinctUntilChanged, so only a
     * change to that field redraws its view. They collect in the fragment's lifecycleScope, so
     * updates are skipped while dataBinding is null.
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
        // Cleared so clicks that arrive after the view is gone do not reach the caller.
        this.callback = null
        super.onDestroyView()
    }

    /**
     * Must be called before initData runs; otherwise config is null and the box closes itself
     * straight away. Always returns true.
     */
    fun initConfig(config: GiftBoxConfigBean, callbcak: IGiftService.Callback?): Boolean {
        this.config = config
        this.callback = callbcak
        return true
    }

    /**
     * A blank tag updates the selector unconditionally; a non-blank tag must equal the tag of the
     * current config's selectorUserConfig, otherwise the update is dropped.
     */
    fun updateSelector(selectorUserConfig: SelectorUserConfig) {
        // tag不是同一个Player，不更新
        if (!selectorUserConfig.tag.isNullOrBlank() && selectorUserConfig.tag != config?.selectorUserConfig?.tag) return
        // 设置选择区的用户
        viewModel.sendUiIntent(GiftBoxUIIntent.InitSelectorUserListIntent(selectorUserConfig, false))
    }

    private fun observeToPayModule() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.toPayModuleData }
                .distinctUntilChanged().collect {
                    // Replaces the config, so later sends use the new module and moduleId. The
                    // tabs are fetched again and the show event is reported again for the new
                    // module.
                    config = it
                    viewModel.sendUiIntent(GiftBoxUIIntent.FetchTabInfoIntent(it.module))
                    // 上报埋点
                    val from = it.sensorsData?.from ?: ""
                    viewModel.reportShow(from)
                }
        }
    }

    /**
     * 活动数据更新，更新界面
     */
    private fun observeActivityData() {
        lifecycleScope.launch {
            // Activity data and the reward flag are compared as one pair, so a change in either
            // one refreshes the bottom view.
            viewModel.uiStateFlow.map {
                Pair(it.receivedActivityData, it.gotActivityReward)
            }.distinctUntilChanged()
                .collect { (activityData, gotActivityReward) ->
                    dataBinding?.bottomView?.updateActivityData(activityData, gotActivityReward)
                }
        }
    }

    /**
     * 用户特权数据更新，更新界面
     */
    private fun observeUserExperienceData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.receivedUserExperienceData }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.experienceView?.updateUserExperienceState(it)
                }
        }
    }

    /**
     * 送礼数量更新，更新底部送礼区
     */
    private fun observeComboCountData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.sendGiftCount }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.also { binding ->
                        binding.bottomView.updateCombCountWhileSendGift(it)
                    }
                }
        }
    }

    /**
     * COMBO配置数据更新，更新界面
     */
    private fun observeComboConfigData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.receivedComboConfigData }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.also { binding ->
                        binding.bottomView.updateComboConfig(it)
                    }
                }
        }

    }

    /**
     * 余额数据更新，更新界面
     */
    private fun observeBalanceData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.receivedBalanceData }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.bottomView?.updateBalanceData(it)
                }
        }

    }

    /**
     * Tab栏数据更新，更新界面
     */
    private fun observeFetchTabInfo() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { Triple(it.receivedFetchGiftCategoryData, it.indexMap, it.receivedFetchGiftListData) }
                .distinctUntilChanged()
                .collect { (categories, indexMap, giftList) ->
                    val emptyGiftTabList = giftList.isEmpty()
                    // Any emission ends the loading state, even an empty gift list. An empty list
                    // shows the empty page and hides the tab bar and exclude view.
                    dataBinding?.let { binding ->
                        binding.emptyGiftPage.isVisible = emptyGiftTabList
                        binding.loading.isVisible = false
                        binding.loading.stop()
                        binding.exclude.isVisible = !emptyGiftTabList
                        binding.giftTablayout.isVisible = !emptyGiftTabList
                        binding.giftTablayout.setItemData(categories, indexMap)
                    }
                }
        }
    }

    /**
     * SendToUser数据更新，更新送礼区数据
     */
    private fun observeSendToUserData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.sendToUserList }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.sendView?.showUsers(it)
                }
        }

    }

    /**
     * SelectToUser数据更新，更新选择区数据
     */
    private fun observeSelectorToUserData() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map { it.selectorUserList }
                .distinctUntilChanged()
                .collect {
                    dataBinding?.selectorVeiw?.showUsers(it)
                }
        }

    }

    /**
     * 关闭弹框前的操作
     */
    private fun dismissDialog() {
        // The loading bubble is hidden before the close action runs, so it is not left showing
        // after the box closes.
        this.loading.dismiss()
        dismissAction?.invoke()
    }
}
