/*
 * A failed retry leaves the tab-info fetch state FAILED, as a first failure does, and copies every
 * other field.
 */
package com.obtara.picapica.gift.viewmodel

object FetchTabInfoRetryFailedUpdate : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        return uiState.copy(
            fetchTabInfoState = GiftBoxUIState.FetchTabInfoState.FAILED
        )
    }
}
