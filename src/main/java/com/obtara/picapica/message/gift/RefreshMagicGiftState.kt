/*
 * Tracks the stages of refreshing a single magic gift; only SUCCEED carries the refreshed gift
 * bean, while other stages hold no data.
 */
package com.obtara.picapica.message.gift

import com.obtara.picapica.message.bean.MagicGiftBean

sealed class RefreshMagicGiftState {
    object INIT : RefreshMagicGiftState()
    object START : RefreshMagicGiftState()
    data class SUCCEED(val bean: MagicGiftBean) : RefreshMagicGiftState()
    object FAILED : RefreshMagicGiftState()
}
