/*
 * Carries a gift id asking the view model to load that gift's grab record.
 */
package com.obtara.picapica.message.gift.record

import com.obtara.common.base.intf.IUiIntent

sealed class GrabMagicGiftRecordUIIntent : IUiIntent {

    data class LoadGrabRecord(val gift: Long) : GrabMagicGiftRecordUIIntent()
}
