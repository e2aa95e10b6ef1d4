/*
 * The two payment channels; any branch on this must cover both.
 */
package com.obtara.base.bean

enum class PayType {
    WECHAT,
    ALI
}
