/*
 * Maps a gift box UI state to a copy whose send-to user list state is UPDATE with the given list.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxUserBean

internal class UpdateSendToListAction(private val newData: List<GiftBoxUserBean>): (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(sendUiState: GiftBoxUIState): GiftBoxUIState {
        return sendUiState.copy(sendToUserListState = GiftBoxUIState.SendToUserListState.UPDATE(newData))
    }
}
