/*
 * Drives a recharge or exchange dialog as a state machine: intents arrive in handleIntent, private
 * handlers read the current uiStateFlow value, and each change is published through sendUiState as
 * a copy of RechargeState. FetchConfigIntent must come first, because it sets the lateinit config
 * and type that almost every other path reads, and reading them earlier throws. refreshData loads
 * the item and pay-way lists for the current type and seeds the default selections. The two update
 * handlers change those selections, and rechargeToServer or exchangeToServer then send the chosen
 * ids to PayApi.
 */
package com.obtara.picapica.pay.viewmodel

import androidx.lifecycle.scopeNetLife
import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.base.bean.PayType
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.jsonToObj
import com.obtara.common.ext.toJSON
import com.obtara.picapica.pay.api.PayApi
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.pay.bean.PayOrderBean

class RechargeViewModel : BaseViewModel<RechargeState, RechargeIntent>() {

    override fun initUiState(): RechargeState {
        return RechargeState()
    }

    override fun handleIntent(intent: RechargeIntent) {
        when (intent) {
            is RechargeIntent.FetchConfigIntent -> fetchConfig(intent)
            is RechargeIntent.RequestServerIntent -> {
                // The branch depends on the stored dialog type, not on anything in the intent, so
                // the same intent sends a recharge or an exchange request.
                when (type) {
                    is DialogConfigBean.ExchangeDialog -> {
                        exchangeToServer()
                    }
                    is DialogConfigBean.RechargeDialog -> {
                        rechargeToServer()
                    }
                }
            }
            is RechargeIntent.UpdateSelectRechargeCountIntent -> updateSelectRechargeItem(intent)
            is RechargeIntent.UpdatePayWayIntent -> updatePayWay(intent)
            is RechargeIntent.FinishPayIntent -> refreshData()
        }
    }

    private fun updatePayWay(intent: RechargeIntent.UpdatePayWayIntent) {
        // The lists are rebuilt from the fetched SUCCEED data rather than from the current UPDATE
        // list, so the earlier selection plays no part. Before a successful fetch the intent is
        // ignored.
        if (uiStateFlow.value.fetchRechargeConfigState !is RechargeState.FetchRechargeConfigState.SUCCEED) return
        val data = (uiStateFlow.value.fetchRechargeConfigState as RechargeState.FetchRechargeConfigState.SUCCEED).data.payWayList ?: return
        // Marks each entry whose code equals the chosen one. For codes [A, B] with B chosen, the
        // flags become [false, true].
        val newData = data.map {
            it.copy(selected = it.code == intent.selected.code)
        }
        sendUiState {
            copy(
                rechargePayWayState = RechargeState.RechargePayWayState.UPDATE(
                    RechargeState.UpdateListWrapper(newData),
                    intent.selected
                )
            )
        }
    }

    private fun updateSelectRechargeItem(intent: RechargeIntent.UpdateSelectRechargeCountIntent) {
        if (uiStateFlow.value.fetchRechargeConfigState !is RechargeState.FetchRechargeConfigState.SUCCEED) return
        // A null rechargeList also ends here, so no selection change is published.
        val data = (uiStateFlow.value.fetchRechargeConfigState as RechargeState.FetchRechargeConfigState.SUCCEED).data.rechargeList ?: return
        val newData = data.map {
            it.copy(selected = it.id == intent.selected.id)
        }
        sendUiState {
            copy(
                rechargeListState = RechargeState.RechargeListState.UPDATE(
                    RechargeState.UpdateListWrapper(newData),
                    intent.selected
                )
            )
        }
    }

    private fun rechargeToServer() {
        scopeNetLife {
            // A request already in LOADING makes this call return at once, which blocks duplicate
            // submissions from repeated taps.
            if (uiStateFlow.value.requestActionState is RechargeState.RequestActionState.LOADING) return@scopeNetLife
            if (uiStateFlow.value.rechargePayWayState !is RechargeState.RechargePayWayState.UPDATE) return@scopeNetLife
            if (uiStateFlow.value.rechargeListState !is RechargeState.RechargeListState.UPDATE) return@scopeNetLife
            // Both a pay way and an item must be selected. A null selection, for example when no
            // item arrived with selected set, ends the request before LOADING is shown.
            val payId = (uiStateFlow.value.rechargePayWayState as RechargeState.RechargePayWayState.UPDATE).selected?.code ?: return@scopeNetLife
            val id = (uiStateFlow.value.rechargeListState as RechargeState.RechargeListState.UPDATE).selected?.id ?: return@scopeNetLife

            sendUiState {
                copy(
                    requestActionState = RechargeState.RequestActionState.LOADING("加载中")
                )
            }

            val resp = PayApi.recharge(payId, id, config.sensorData)

            // A null response or a blank sign restores the button text and emits no pay action.
            if (resp?.sign.isNullOrBlank()) {
                sendUiState {
                    copy(
                        requestActionState = RechargeState.RequestActionState.FINISHED(getDialogConfig().bottomBtnDesc)
                    )
                }
            } else {
                val order = resp?.sign!!
                // The order payload is built differently for the two accepted codes. For "1001"
                // the raw sign is wrapped in a new PayOrderBean. For "1002" the sign is parsed as
                // a PayOrderBean JSON and its tag is replaced. If either conversion throws, the
                // payload becomes an empty string.
                val payAction = when (payId) {
                    "1001" -> {
                        RechargeState.PayActionState.PERFORM(
                            PayType.ALI,
                            runCatching {
                                PayOrderBean(sign = order, tag = config.tag).toJSON()
                            }.getOrDefault("")
                        )
                    }
                    "1002" -> {
                        RechargeState.PayActionState.PERFORM(
                            PayType.WECHAT,
                            runCatching {
                                val bean = order.jsonToObj(PayOrderBean::class.java)
                                bean.copy(tag = config.tag).toJSON()
                            }.getOrDefault("")
                        )
                    }
                    else -> return@scopeNetLife
                }

                // requestActionState stays LOADING here. A later FinishPayIntent runs refreshData,
                // which sets it to FINISHED when the fetch succeeds.
                sendUiState {
                    copy(
                        payActionState = payAction
                    )
                }
            }
        }
    }

    private fun exchangeToServer() {
        scopeNetLife {
            if (uiStateFlow.value.requestActionState is RechargeState.RequestActionState.LOADING) return@scopeNetLife
            // Exchange needs only the selected item, not a pay way.
            if (uiStateFlow.value.rechargeListState !is RechargeState.RechargeListState.UPDATE) return@scopeNetLife
            val id = (uiStateFlow.value.rechargeListState as RechargeState.RechargeListState.UPDATE).selected?.id ?: return@scopeNetLife

            sendUiState {
                copy(
                    requestActionState = RechargeState.RequestActionState.LOADING("加载中")
                )
            }

            // The response is not read, and FINISHED is published once the call returns.
            PayApi.exchange(id, config.sensorData)

            sendUiState {
                copy(
                    requestActionState = RechargeState.RequestActionState.FINISHED(getDialogConfig().bottomBtnDesc)
                )
            }
        }
    }

    /**
     * Both fields are set only by fetchConfig. They have no null state, and reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var config: PayDialogConfigBean
    private lateinit var type: DialogConfigBean.DialogType
    private fun fetchConfig(intent: RechargeIntent.FetchConfigIntent) {
        this.config = intent.config
        this.type = intent.type
        // LOADING carries the dialog texts so the title and button can be shown before the lists
        // arrive.
        sendUiState {
            copy(
                fetchRechargeConfigState = RechargeState.FetchRechargeConfigState.LOADING(getDialogConfig())
            )
        }
        refreshData()
    }

    private fun getDialogConfig(): DialogConfigBean {
        // The texts are built on each call from the current type. For the exchange dialog, the
        // unit names are read from AppConfigManager at that moment.
        return when (type) {
            is DialogConfigBean.RechargeDialog -> {
                DialogConfigBean(
                    title = "充值",
                    rentDesc = "当前余额:",
                    bottomBtnDesc = "立即充值"
                )
            }
            is DialogConfigBean.ExchangeDialog -> {
                DialogConfigBean(
                    title = "兑换${AppConfigManager.getAppConfig()?.diamondUnit}",
                    rentDesc = "当前可兑换${AppConfigManager.getAppConfig()?.coinUnit}:",
                    bottomBtnDesc = "立即兑换"
                )
            }
        }
    }

    private fun refreshData() {
        scopeNetLife {
            // The fetch is chosen by the current type. Both branches produce a result that is
            // checked for null below.
            val bean = when(type) {
                is DialogConfigBean.RechargeDialog -> PayApi.fetchRechargeConfig()
                is DialogConfigBean.ExchangeDialog -> PayApi.fetchExchangeConfig()
            }
            if (bean == null) {
                sendUiState {
                    copy(
                        fetchRechargeConfigState = RechargeState.FetchRechargeConfigState.FAILED
                    )
                }
            } else {
                // A successful fetch also resets requestActionState to FINISHED, which is how a
                // pay flow left in LOADING returns to the idle button.
                sendUiState {
                    copy(
                        fetchRechargeConfigState = RechargeState.FetchRechargeConfigState.SUCCEED(getDialogConfig(), bean),
                        requestActionState = RechargeState.RequestActionState.FINISHED(getDialogConfig().bottomBtnDesc)
                    )
                }
                // If rechargeList is null, the coroutine returns here, so the pay-way state is not
                // updated either.
                val rechargeList = bean.rechargeList ?: return@scopeNetLife
                // The default is the first entry flagged selected, or null if none is flagged,
                // which keeps requests blocked until the user picks one.
                val defaultRecharge = rechargeList.firstOrNull { it.selected }
                sendUiState {
                    copy(
                        rechargeListState = RechargeState.RechargeListState.UPDATE(
                            RechargeState.UpdateListWrapper(rechargeList),
                            defaultRecharge
                        )
                    )
                }
                val payWayList = bean.payWayList ?: return@scopeNetLife
                // Pay ways follow the same rule: the first flagged entry becomes the default, or
                // null.
                val defaultPayway = payWayList.firstOrNull { it.selected }
                sendUiState {
                    copy(
                        rechargePayWayState = RechargeState.RechargePayWayState.UPDATE(
                            RechargeState.UpdateListWrapper(payWayList),
                            defaultPayway
                        )
                    )
                }
            }
        }
    }

}
