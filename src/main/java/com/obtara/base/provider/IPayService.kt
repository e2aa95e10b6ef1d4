/*
 * Declares an ARouter provider that shows the recharge and exchange dialogs and starts a payment
 * from a PayType and string pair. Results are reported through the two functional callback
 * interfaces, and init has an empty default body.
 */
package com.obtara.base.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.obtara.base.bean.PayState
import com.obtara.base.bean.PayType

/**
 * 充值服务
 */
interface IPayService: IProvider {
    override fun init(context: Context?) {

    }
    /**
     * 显示充值界面
     */
    fun showRechargeDialog(
        fragment: FragmentManager,
        bundle: Bundle? = null,
        callback: OnDialogCallback? = null
    )

    /**
     * 显示兑换界面
     */
    fun showExchangeDialog(fragment: FragmentManager, bundle: Bundle? = null)

    /**
     * 调用支付api
     */
    fun pay(
        activity: Activity,
        params: Pair<PayType, String>,
        callback: Callback? = null
    )

    /**
     * This and Callback are fun interfaces, so callers can pass a lambda for dialog dismissal or
     * for the resulting PayState.
     */
    fun interface OnDialogCallback {
        fun onDismiss()
    }

    fun interface Callback {
        fun onPayCallback(state: PayState)
    }
}
