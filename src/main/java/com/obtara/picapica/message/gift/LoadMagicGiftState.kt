/*
 * Tracks the stages of loading the magic gift preset, from idle to started to success or failure;
 * only SUCCEED carries the loaded preset bean.
 */
package com.obtara.picapica.message.gift

import com.obtara.picapica.message.bean.MagicGiftPresetBean

sealed class LoadMagicGiftState {
    object INIT : LoadMagicGiftState()
    object START : LoadMagicGiftState()
    data class SUCCEED(val bean: MagicGiftPresetBean) : LoadMagicGiftState()
    object FAILED : LoadMagicGiftState()
}
