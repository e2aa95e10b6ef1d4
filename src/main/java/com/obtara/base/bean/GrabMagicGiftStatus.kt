/*
 * Integer state codes for a magic gift grab, numbered 0 to 3.
 */
package com.obtara.base.bean

object GrabMagicGiftStatus {
    // 待领取
    const val STATUS_WAITING = 0
    // 成功领取
    const val STATUS_RECEIVED = 1
    const val STATUS_GRAB_ALL = 2
    // 已过期
    const val STATUS_EXPIRED = 3
}
