/*
 * Returns a copy of the UI state in which only the tab-info fetch state changes, to LOADING.
 */
package com.obtara.picapica.gift.viewmodel

object FetchTabInfoLoadingUpdate : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        return uiState.copy(fetchTabInfoState = GiftBoxUIState.FetchTabInfoState.LOADING)
    }
}
