/*
 * Shows a recharge screen that talks to RechargeViewModel only through intents and draws the
 * screen from the view model's state. Item clicks in two BRV lists (a three-column grid of
 * recharge options and a linear list of pay ways) and a tap on the recharge area send intents to
 * the view model. Each observer maps uiStateFlow to one sub-state, drops repeated values with
 * distinctUntilChanged and updates its own part of the layout. A PERFORM pay-action state starts a
 * payment through PayFactory. A PayEvent on the shared broadcast channel shows a result toast and
 * sends FinishPayIntent, which closes the loop.
 */
package com.obtara.picapica.pay.page

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.base.bean.PayState
import com.obtara.base.event.PayEvent
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.utils.TextViewUtil
import com.obtara.common.base.BaseFragment
import com.obtara.common.event.EventScope
import com.obtara.common.event.broadcastChannel
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.common.utils.ScreenUtils
import com.obtara.net.utils.TipUtils
import com.obtara.picapica.pay.R
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.bean.RechargeListItemBean
import com.obtara.picapica.pay.bean.RechargePayWayItemBean
import com.obtara.picapica.pay.databinding.FragmentRechargeBinding
import com.obtara.picapica.pay.pay.BasePay
import com.obtara.picapica.pay.pay.PayFactory
import com.obtara.picapica.pay.viewmodel.RechargeIntent
import com.obtara.picapica.pay.viewmodel.RechargeState
import com.obtara.picapica.pay.viewmodel.RechargeViewModel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RechargeFragment : BaseFragment<RechargeViewModel, FragmentRechargeBinding>() {

    /**
     * Both fields are lateinit and are set only by initConfig, so reading them before a successful
     * initConfig throws UninitializedPropertyAccessException. That applies to initData, the
     * SUCCEED branch and the reload handler.
     */
    private lateinit var config: PayDialogConfigBean
    private lateinit var type: DialogConfigBean.DialogType

    override fun initView() {
        dataBinding.recyclerView.grid(3)
            .divider {
                setDivider(8, true)
            }
            .setup {
                addType<RechargeListItemBean>(R.layout.item_recharge_list)
                // The clicked row's RechargeListItemBean is sent as the new selection. The view
                // model decides what is selected and pushes the redrawn list back through
                // rechargeListState.
                onClick(R.id.recharge_item) {
                    viewModel.sendUiIntent(
                        RechargeIntent.UpdateSelectRechargeCountIntent(
                            getModel<RechargeListItemBean>()
                        )
                    )
                }
            }

        dataBinding.payWayRecyclerVeiw.linear()
            .divider {
                setDivider(16, true)
                orientation = DividerOrientation.HORIZONTAL
            }
            .setup {
                addType<RechargePayWayItemBean>(R.layout.item_pay_way_list)
                // Pay-way selection works like the recharge grid: the model goes out as an intent
                // and comes back through rechargePayWayState.
                onClick(R.id.pay_way_item) {
                    viewModel.sendUiIntent(
                        RechargeIntent.UpdatePayWayIntent(
                            getModel<RechargePayWayItemBean>()
                        )
                    )
                }
            }

        // onSingleClick guards the request so it is not sent twice. Request progress is shown by
        // observeRequestActionStateListener.
        dataBinding.rechargeLayout.onSingleClick {
            viewModel.sendUiIntent(RechargeIntent.RequestServerIntent)
        }

        // The loading view is resized to a square as wide as the screen. For example, a 1080 px
        // wide screen gives a 1080 x 1080 loading area. Assigning layoutParams back makes the view
        // lay itself out again.
        dataBinding.stateLayout.onLoading {
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ScreenUtils.getScreenWidth(dataBinding.stateLayout.context)
            layoutParams.height = ScreenUtils.getScreenWidth(dataBinding.stateLayout.context)
            this.layoutParams = layoutParams
        }

        // The error view gets the same screen-width square, so it fills the same space as the
        // loading view.
        dataBinding.stateLayout.onError {
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ScreenUtils.getScreenWidth(dataBinding.stateLayout.context)
            layoutParams.height = ScreenUtils.getScreenWidth(dataBinding.stateLayout.context)
            this.layoutParams = layoutParams
        }
    }

    override fun initData() {
        // This is the first request. It depends on initConfig having filled config and type.
        viewModel.sendUiIntent(RechargeIntent.FetchConfigIntent(config, type))
    }

    override fun initListener() {
        // Each observer collects uiStateFlow on its own coroutine, so the call order only sets
        // which collector starts first.
        observeConfigDataListener()
        observePayWayListener()
        observeRechargeDataListener()
        observeRequestActionStateListener()
        observePayActionListener()
        observePayEventListener()
    }

    private fun observePayEventListener() {
        // tags is always empty, so the check below lets every PayEvent through, whatever its tag.
        val tags = emptyArray<String>()
        // Listens on the event bus until the fragment is destroyed
        EventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // openSubscription gives this loop its own channel. The EventScope ends the loop on
            // ON_DESTROY.
            broadcastChannel.openSubscription().consumeEach { event ->
                val targetEvent = event.event
                if (targetEvent is PayEvent && (tags.isEmpty() || tags.contains(event.tag))) {
                    // Only PayState.SUCCESS shows the success toast. Every other state shows the
                    // failure toast.
                    TipUtils.toast(if (targetEvent.payState == PayState.SUCCESS) "充值成功" else "充值失败");
                    viewModel.sendUiIntent(RechargeIntent.FinishPayIntent)
                }
            }
        }
    }

    private fun observePayActionListener() {
        lifecycleScope.launch {
            // Without distinctUntilChanged, any unrelated state change would emit the same PERFORM
            // value again and start a second payment.
            viewModel.uiStateFlow.map {
                it.payActionState
            }.distinctUntilChanged().collect { state ->
                if (state is RechargeState.PayActionState.PERFORM) {
                    // PayFactory picks the BasePay implementation for state.type. The payment runs
                    // against the hosting activity using the sign string from the state.
                    val pay: BasePay = PayFactory.createPay(state.type)
                    pay.pay(requireActivity(), state.sign)
                }
            }
        }
    }

    private fun observeRequestActionStateListener() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.requestActionState
            }
                .distinctUntilChanged()
                .collect { state ->
                    if (state is RechargeState.RequestActionState.FINISHED) {
                        // FINISHED hides the spinner and LOADING shows it. Both put the state's
                        // desc on the button, and any other state leaves the button as it is.
                        dataBinding.rechargeLoading.hide()
                        dataBinding.rechargeBtn.setText(state.desc)
                    } else if (state is RechargeState.RequestActionState.LOADING) {
                        dataBinding.rechargeLoading.show()
                        dataBinding.rechargeBtn.setText(state.desc)
                    }
                }
        }
    }

    /**
     * If either argument is null, the method returns false and leaves both fields unset. The
     * caller can use the result to decide whether to show the fragment.
     */
    fun initConfig(config: PayDialogConfigBean?, type: DialogConfigBean.DialogType?): Boolean {
        if (config == null || type == null) return false
        this.config = config;
        this.type = type
        return true
    }

    private fun observeRechargeDataListener() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.rechargeListState
            }
                .distinctUntilChanged()
                .collect { state ->
                    if (state is RechargeState.RechargeListState.UPDATE) {
                        // filterIsInstance drops any entries that are not RechargeListItemBean
                        // before they are bound to the grid.
                        dataBinding.recyclerView.models = state.data.data.filterIsInstance<RechargeListItemBean>()
                    }
                }
        }
    }

    private fun observePayWayListener() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.rechargePayWayState
            }
                .distinctUntilChanged()
                .collect { state ->
                    if (state is RechargeState.RechargePayWayState.UPDATE) {
                        dataBinding.payWayRecyclerVeiw.models = state.data.data.filterIsInstance<RechargePayWayItemBean>()
                    }
                }
        }
    }

    private fun observeConfigDataListener() {
        lifecycleScope.launch {
            viewModel.uiStateFlow.map {
                it.fetchRechargeConfigState
            }
                .distinctUntilChanged()
                .collect { state ->
                    if (state is RechargeState.FetchRechargeConfigState.INIT) {
                        // INIT and LOADING both show the loading view. Only LOADING carries a
                        // config, so only LOADING sets the title.
                        dataBinding.stateLayout.showLoading()
                    } else if (state is RechargeState.FetchRechargeConfigState.LOADING) {
                        dataBinding.title.setText(state.config.title)
                        dataBinding.stateLayout.showLoading()
                    } else if (state is RechargeState.FetchRechargeConfigState.SUCCEED) {
                        dataBinding.stateLayout.showContent()
                        // The label from the config and the rent value are joined as plain
                        // strings, with no separator added.
                        dataBinding.rentTv.setText(state.config.rentDesc + state.data.rent)
                        dataBinding.recyclerView.models = state.data.rechargeList
                        // ExchangeDialog hides the protocol text. Every other dialog type shows it
                        // as HTML with the recharge protocol link filled in, and the link is an
                        // empty string when the app config or its links are missing.
                        when (type) {
                            DialogConfigBean.ExchangeDialog -> {
                                dataBinding.procotol.hide()
                            }
                            else -> {
                                dataBinding.procotol.show()
                                TextViewUtil.setHtml(
                                    dataBinding.procotol,
                                    com.obtara.common.utils.ResourceUtils.getString(
                                        com.obtara.picapica.pay.R.string.pay_protocol,
                                        AppConfigManager.getAppConfig()?.links?.rechargeProtocol ?: ""
                                    )
                                )
                            }
                        }
                        // A null or empty pay-way list hides the whole pay-way section instead of
                        // showing an empty list.
                        if (state.data.payWayList.isNullOrEmpty()) {
                            dataBinding.payWayContainer.hide()
                        } else {
                            dataBinding.payWayRecyclerVeiw.models = state.data.payWayList
                            dataBinding.payWayContainer.show()
                        }
                    } else if (state is RechargeState.FetchRechargeConfigState.FAILED) {
                        dataBinding.stateLayout.showError()
                        // Reload sends the same config and type again, so the view model runs the
                        // fetch from its loading state once more.
                        dataBinding.stateLayout.findViewById<View>(com.obtara.base.R.id.reload).onSingleClick {
                            viewModel.sendUiIntent(RechargeIntent.FetchConfigIntent(config, type))
                        }
                    }
                }
        }
    }

}
