/*
 * Sets the send-to user list state to INIT with the intent config's enable flag and the given
 * users, whatever the previous list state was.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxUserBean

class InitSendToUserListUpdate(
    private val intent: GiftBoxUIIntent.InitSendToUserListIntent,
    private val users: MutableList<GiftBoxUserBean>
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        return uiState.copy(
            sendToUserListState = GiftBoxUIState.SendToUserListState.INIT(
                intent.config.enable,
                users
            )
        )
    }
}
