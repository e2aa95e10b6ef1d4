/*
 * Gives the magic gift rule screen an empty initial state and does nothing with any intent it
 * receives.
 */
package com.obtara.picapica.message.gift.rule

import com.obtara.common.base.BaseViewModel

class MagicGiftRuleViewModel : BaseViewModel<MagicGiftRuleUIState, MagicGiftRuleUIIntent>() {
    override fun initUiState(): MagicGiftRuleUIState {
        return MagicGiftRuleUIState()
    }

    override fun handleIntent(intent: MagicGiftRuleUIIntent) {
    }
}
