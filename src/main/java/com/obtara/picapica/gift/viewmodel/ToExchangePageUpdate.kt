/*
 * Requests navigation to the exchange page by setting the pay-module page state to ToExchange.
 */
package com.obtara.picapica.gift.viewmodel

object ToExchangePageUpdate : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        val state = uiState.copy(
            toPayModulePageState = GiftBoxUIState.ToPayModulePageState.ToExchange
        )
        return state
    }
}
