/*
 * Replaces the selector user list state with an UPDATE that holds the given users. No enable flag
 * is carried, unlike the INIT path.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxUserBean

class UpdateSelectorUserUpdate(
    private val newData: MutableList<GiftBoxUserBean>
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        return uiState.copy(
            selectorUserListState = GiftBoxUIState.SelectorUserListState.UPDATE(
                newData
            )
        )
    }
}
