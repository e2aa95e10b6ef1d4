/*
 * View model for the half-height conversation host; it starts from an empty state and ignores
 * every intent.
 */
package com.obtara.picapica.message.conversation

import com.obtara.common.base.BaseViewModel

class ConversationHalfViewModel : BaseViewModel<ConversationHalfUIState,ConversationHalfUIIntent>() {

    override fun initUiState(): ConversationHalfUIState = ConversationHalfUIState()

    override fun handleIntent(intent: ConversationHalfUIIntent) {
    }
}
