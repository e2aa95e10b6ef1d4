/*
 * Actions a recharge view model handles: a server request, a pay way or amount selection, a
 * finished payment, and a dialog config with its type.
 */
package com.obtara.picapica.pay.viewmodel

import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.common.base.intf.IUiIntent
import com.obtara.picapica.pay.bean.DialogConfigBean
import com.obtara.picapica.pay.bean.RechargeListItemBean
import com.obtara.picapica.pay.bean.RechargePayWayItemBean

sealed class RechargeIntent : IUiIntent {

    object RequestServerIntent : RechargeIntent()

    data class UpdatePayWayIntent(val selected: RechargePayWayItemBean) : RechargeIntent()

    data class UpdateSelectRechargeCountIntent(val selected: RechargeListItemBean) : RechargeIntent()

    object FinishPayIntent : RechargeIntent()

    /**
     * Not a data class, so two instances compare by identity, not by their config and type.
     */
    class FetchConfigIntent(val config: PayDialogConfigBean, val type: DialogConfigBean.DialogType) : RechargeIntent()


}
