/*
 * Empty state type that fills the view model's generic state slot.
 */
package com.obtara.picapica.message.conversation

import com.obtara.common.base.intf.IUiState

class ConversationHalfUIState : IUiState {
}
