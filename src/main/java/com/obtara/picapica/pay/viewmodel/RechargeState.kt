/*
 * Holds the immutable UI state of a recharge screen as one IUiState data class, with each concern
 * modeled as its own sealed type: config fetch, product list, pay-way list, request progress and
 * pay action. Because each concern is a separate field, data-class copy can replace one sub-state
 * and leave the others untouched. Every field starts at INIT except the request state, which
 * starts as FINISHED.
 */
package com.obtara.picapica.pay.viewmodel

import com.obtara.base.bean.PayType
import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.bean.RechargeConfigBean
import com.obtara.picapica.pay.bean.RechargeListItemBean
import com.obtara.picapica.pay.bean.RechargePayWayItemBean

data class RechargeState(

        val fetchRechargeConfigState: FetchRechargeConfigState = FetchRechargeConfigState.INIT,
        val rechargeListState: RechargeListState = RechargeListState.INIT,
        val rechargePayWayState: RechargePayWayState = RechargePayWayState.INIT,

        val requestActionState: RequestActionState = RequestActionState.FINISHED(""),
        val payActionState: PayActionState = PayActionState.INIT
) : IUiState {
        /**
         * 充值配置状态
         * */
        sealed class FetchRechargeConfigState {
                data object INIT : FetchRechargeConfigState()
                data object FAILED : FetchRechargeConfigState()
                /**
                 * LOADING already carries the DialogConfigBean, and SUCCEED keeps that config
                 * beside the fetched RechargeConfigBean.
                 */
                data class LOADING(val config: DialogConfigBean) : FetchRechargeConfigState()
                data class SUCCEED(val config: DialogConfigBean, val data: RechargeConfigBean) : FetchRechargeConfigState()
        }

        /**
         * 支付方式状态
         * */
        sealed class RechargePayWayState {
                data object INIT : RechargePayWayState()
                /**
                 * A null selected means no pay way is chosen; nothing here ties selected to an
                 * element of data.
                 */
                data class UPDATE(
                        val data: UpdateListWrapper<RechargePayWayItemBean>,
                        val selected: RechargePayWayItemBean? = null
                ) : RechargePayWayState()
        }

        /**
         * 充值列表状态
         * */
        sealed class RechargeListState {
                data object INIT : RechargeListState()
                data class UPDATE(
                        val data: UpdateListWrapper<RechargeListItemBean>,
                        val selected: RechargeListItemBean? = null
                ) : RechargeListState()
        }

        /**
         * 支付状态
         * */
        sealed class PayActionState {
                data object INIT : PayActionState()
                /**
                 * Carries the pay type and its sign string.
                 */
                data class PERFORM(val type: PayType, val sign: String) : PayActionState()
        }

        /**
         * 请求状态
         * */
        sealed class RequestActionState {
                data class LOADING(val desc: String = "") : RequestActionState()
                data class FINISHED(val desc: String = "") : RequestActionState()
        }

        /**
         * data更新的wrapper
         * */
        data class UpdateListWrapper<T>(val data: List<T>) {
                /**
                 * Reified R lets filterIsInstance test each element at runtime, so items of other
                 * types are dropped rather than cast: three items with two of type R yield those
                 * two in their original order.
                 */
                inline fun <reified R> getTypedData(): List<R> =
                        data.filterIsInstance<R>()
        }
}
