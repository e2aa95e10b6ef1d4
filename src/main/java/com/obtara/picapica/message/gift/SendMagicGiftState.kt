/*
 * Tracks the stages of sending a gift; unlike load and refresh, success carries no data.
 */
package com.obtara.picapica.message.gift

sealed class SendMagicGiftState {
    object INIT : SendMagicGiftState()
    object START : SendMagicGiftState()
    object SUCCEED : SendMagicGiftState()
    object FAILED : SendMagicGiftState()
}
