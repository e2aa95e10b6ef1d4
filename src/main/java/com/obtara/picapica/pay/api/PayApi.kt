/*
 * Wraps the wallet HTTP endpoints in suspend functions that run on the IO dispatcher. Two fetch
 * functions read the diamond and coin wallets and map each response into the shared
 * RechargeConfigBean, taking display units from AppConfigManager's app config. recharge and
 * exchange post a purchase request that carries the chosen option plus room tracking fields from
 * the optional sensor data. Each function catches any Exception and returns null, so callers get
 * null both on failure and when the response parses to nothing.
 */
package com.obtara.picapica.pay.api

import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.ext.toJSON
import com.obtara.net.Net
import com.obtara.picapica.pay.bean.ExchangeConfigResp
import com.obtara.picapica.pay.bean.RechargeConfigBean
import com.obtara.picapica.pay.bean.RechargeConfigResp
import com.obtara.picapica.pay.bean.RechargeListItemBean
import com.obtara.picapica.pay.bean.RechargePayOrderResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless singleton, and the four paths are relative and handed to Net as they stand.
 */
object PayApi {
    private const val URL_RECHARGE = "/v1/wallet/diamond/recharge"
    private const val URL_EXCHANGE = "/v1/wallet/coin/exchange"
    private const val URL_DIAMOND = "/v1/wallet/diamond"
    private const val URL_COIN = "/v1/wallet/coin"

    /**
     * Builds the diamond recharge model: rent is the formatted balance followed by diamondUnit,
     * and each option's desc is its rmb price followed by rmbUnit, so rmb 6 becomes "6" plus that
     * unit. An option whose selected is null is unselected, and a null option list stays null.
     */
    suspend fun fetchRechargeConfig(): RechargeConfigBean? = withContext(Dispatchers.IO) {
        try {
            // When execute yields null, let is skipped and the function returns null without
            // building a bean.
            Net.get(URL_DIAMOND).execute<RechargeConfigResp?>()?.let { resp ->
                RechargeConfigBean(
                    balance = resp.balance,
                    rent = resp.formatBalance + AppConfigManager.getAppConfig()?.diamondUnit,
                    rechargeList = resp.rechargeOptions?.map {
                        RechargeListItemBean(
                            id = it.id,
                            value = it.diamond,
                            unit = AppConfigManager.getAppConfig()?.diamondUnit,
                            desc = "${it.rmb}${AppConfigManager.getAppConfig()?.rmbUnit}",
                            selected = it.selected ?: false
                        )
                    },
                    payWayList = resp.payMethods
                )
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Same mapping as fetchRechargeConfig but reads the coin endpoint, and it converts each option
     * id to String to fit RechargeListItemBean.
     */
    suspend fun fetchExchangeConfig(): RechargeConfigBean? = withContext(Dispatchers.IO) {
        try {
            Net.get(URL_COIN).execute<ExchangeConfigResp?>()?.let { resp ->
                RechargeConfigBean(
                    balance = resp.balance,
                    rent = resp.formatBalance + AppConfigManager.getAppConfig()?.diamondUnit,
                    rechargeList = resp.exchangeOptions?.map {
                        // Exchange options reuse the recharge item type: the coin price goes into
                        // the desc field with coinUnit appended, and payWayList stays unset.
                        RechargeListItemBean(
                            id = it.id.toString(),
                            value = it.diamond,
                            unit = AppConfigManager.getAppConfig()?.diamondUnit,
                            desc = "${it.coin}${AppConfigManager.getAppConfig()?.coinUnit}",
                            selected = it.selected ?: false
                        )
                    }
                )
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Posts a purchase for productId with payWay sent as payMethodId and num fixed at 1. It
     * returns the parsed order, or null on any exception.
     */
    suspend fun recharge(
        payWay: String,
        productId: String,
        sensorData: PayDialogConfigBean.SensorData?
    ): RechargePayOrderResp? = withContext(Dispatchers.IO) {
        try {
            Net.post(URL_RECHARGE).apply {
                // With null sensorData, source falls back to the fixed string and every
                // eventTracking room field is null, and the room map is serialized with toJSON
                // before it goes into the body.
                json(
                    "payMethodId" to payWay,
                    "productId" to productId,
                    "num" to 1,
                    "source" to (sensorData?.enterSource ?: "未知"),
                    "eventTracking" to mapOf(
                        "room_id" to sensorData?.roomId,
                        "room_title" to sensorData?.roomTitle,
                        "room_mode" to sensorData?.roomMode,
                        "room_label" to sensorData?.roomLabel
                    ).toJSON()
                )
            }.execute<RechargePayOrderResp?>()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The result is returned untyped as Any?, so callers can only tell a parsed body from null.
     */
    suspend fun exchange(
        exchangeId: String,
        sensorData: PayDialogConfigBean.SensorData?
    ): Any? = withContext(Dispatchers.IO) {
        try {
            Net.post(URL_EXCHANGE).apply {
                json(
                    "exchangeId" to exchangeId.toIntOrNull(),
                    "source" to (sensorData?.enterSource ?: "未知"),
                    "eventTracking" to mapOf(
                        "room_id" to sensorData?.roomId,
                        "room_title" to sensorData?.roomTitle,
                        "room_mode" to sensorData?.roomMode,
                        "room_label" to sensorData?.roomLabel
                    ).toJSON()
                )
            }.execute<Any?>()
        } catch (_: Exception) {
            null
        }
    }

}
