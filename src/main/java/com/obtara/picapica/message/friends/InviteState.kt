/*
 * Steps of one invite action, from idle through request to outcome.
 */
package com.obtara.picapica.message.friends

sealed class InviteState {

    object INIT : InviteState()
    object START : InviteState()
    object SUCCEED : InviteState()
    object FAILED : InviteState()

}
