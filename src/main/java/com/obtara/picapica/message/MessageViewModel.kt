/*
 * Supplies an empty message UI state and ignores every intent it receives.
 */
package com.obtara.picapica.message

import com.obtara.common.base.BaseViewModel

class MessageViewModel : BaseViewModel<MessageUIState,MessageUIIntent>() {
    override fun initUiState() = MessageUIState()
    override fun handleIntent(intent: MessageUIIntent) {
    }
}
