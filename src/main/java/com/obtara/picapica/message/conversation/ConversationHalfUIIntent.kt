/*
 * Empty intent type that fills the view model's generic intent slot.
 */
package com.obtara.picapica.message.conversation

import com.obtara.common.base.intf.IUiIntent

class ConversationHalfUIIntent : IUiIntent {
}
