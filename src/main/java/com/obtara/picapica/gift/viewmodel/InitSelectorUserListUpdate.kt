/*
 * Turns an init intent and a prepared user list into the selector user list state.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxUserBean

class InitSelectorUserListUpdate(
    private val intent: GiftBoxUIIntent.InitSelectorUserListIntent,
    private val users: MutableList<GiftBoxUserBean>
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // With animation the state is INIT and carries the config's enable flag. Without animation
        // it is UPDATE and carries only the users. The list reference is stored as is.
        return if (intent.animation)
            uiState.copy(
                selectorUserListState = GiftBoxUIState.SelectorUserListState.INIT(
                    intent.config.enable,
                    users
                )
            )
        else
            uiState.copy(
                selectorUserListState = GiftBoxUIState.SelectorUserListState.UPDATE(
                    users
                )
            )
    }
}
