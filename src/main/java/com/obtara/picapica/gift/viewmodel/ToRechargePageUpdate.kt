/*
 * Requests navigation to the recharge page by setting the pay-module page state to ToRecharge.
 */
package com.obtara.picapica.gift.viewmodel

object ToRechargePageUpdate : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        val state = uiState.copy(
            toPayModulePageState = GiftBoxUIState.ToPayModulePageState.ToRecharge
        )
        return state
    }
}
