/*
 * Applies a successful tab-info response in a single copy. The tab info becomes the SUCCEED
 * payload, the user experience state comes from the view model's extension on the possibly null
 * bean, and the balance is refreshed from the response.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.picapica.gift.model.GiftBoxConfigResp
import com.obtara.picapica.gift.model.TabInfoBean
import com.obtara.picapica.gift.model.UserExperienceBean

class FetchTabInfoSucceedUpdate(
    private val tabInfo: TabInfoBean,
    private val viewModel: GiftBoxViewModel,
    private val userExperienceBean: UserExperienceBean?,
    private val resp: GiftBoxConfigResp
) : (GiftBoxUIState) -> GiftBoxUIState {
    override fun invoke(uiState: GiftBoxUIState): GiftBoxUIState {
        // A missing balance shows as "0" and a missing first-recharge flag as false, so the
        // balance state is always filled.
        return uiState.copy(
            fetchTabInfoState = GiftBoxUIState.FetchTabInfoState.SUCCEED(tabInfo),
            userExperienceState = with(viewModel) { userExperienceBean.getInitState() },
            balanceState = GiftBoxUIState.BalanceState.UPDATE(
                resp.balance?.toString()
                    ?: "0", resp.isFirstRecharge ?: false
            )
        )
    }
}
