/*
 * Filters pay events down to those tagged for the chatroom and branches on whether the payment
 * state is success.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.PayState
import com.obtara.base.event.PayEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 处理充值结果
 */
internal suspend fun CoroutineScope.onRechargePayEvent(event: PayEvent) {
    if (event.tag != "chatroom_pay_tag") return

    when (event.payState) {
        PayState.SUCCESS -> {
        }
        else -> {
        }
    }
}
