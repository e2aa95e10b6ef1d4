/*
 * Lists the three magic gift requests issued as UI intents: load the preset, refresh one gift by
 * its name, or send a gift to a group with integer conditions keyed by string.
 */
package com.obtara.picapica.message.gift

import com.obtara.common.base.intf.IUiIntent

sealed class MagicGiftUIIntent : IUiIntent {
    object LoadMagicGiftPreset : MagicGiftUIIntent()
    data class RefreshMagicGift(val name: String) : MagicGiftUIIntent()
    data class SendMagicGift(val timGroupId: String, val name: String, val giftGroupId: Int, val conditions: HashMap<String, Int>) : MagicGiftUIIntent()
}
