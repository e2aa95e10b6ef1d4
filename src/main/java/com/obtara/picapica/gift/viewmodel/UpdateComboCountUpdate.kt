/*
 * Stores the intent's combo count as an UPDATE combo-count state and copies every other UI field
 * unchanged.
 */
package com.obtara.picapica.gift.viewmodel

class UpdateComboCountUpdate(
    private val intent: GiftBoxUIIntent.UpdateComboCountIntent
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        return uiState.copy(
            comboCountState = GiftBoxUIState.ComboCountState.UPDATE(intent.count),
        )
    }
}
