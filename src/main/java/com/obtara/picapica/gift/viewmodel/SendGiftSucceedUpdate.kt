/*
 * Folds a successful send-gift response into the UI state. The tab map is republished with a fresh
 * timestamp, the experience state is refreshed when a bean is present, and the balance comes from
 * the response.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxSendGiftResp
import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.model.UserExperienceBean

class SendGiftSucceedUpdate(
    private val currentState: HashMap<Int, TabListBean>,
    private val userExperienceBean: UserExperienceBean?,
    private val resp: GiftBoxSendGiftResp
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // The timestamp makes the new SUCCEED pair differ from the previous one even when the map
        // is the same object. A null experience bean keeps the current experience state. A null
        // balance is shown as "0".
        val state = uiState.copy(
            fetchTabListState = GiftBoxUIState.FetchTabListState.SUCCEED(
                Pair(
                    currentState,
                    System.currentTimeMillis()
                )
            ),
            userExperienceState = if (null != userExperienceBean) GiftBoxUIState.UserExperienceState.UPDATE(
                userExperienceBean
            ) else uiState.userExperienceState,
            balanceState = GiftBoxUIState.BalanceState.UPDATE(resp.balance?.toString() ?: "0")
        )
        return state
    }
}
