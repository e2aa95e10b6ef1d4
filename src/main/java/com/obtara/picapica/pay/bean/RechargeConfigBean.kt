package com.obtara.picapica.pay.bean

/**
 * The sheet's data as PayApi makes it from the recharge or exchange config: the balance, the text
 * shown for it, the options and (recharge only) the pay ways.
 */
data class RechargeConfigBean(
    val balance: Int? = null,
    val rent: String? = null,
    val rechargeList: List<RechargeListItemBean>? = null,
    val payWayList: List<RechargePayWayItemBean>? = null,
)
