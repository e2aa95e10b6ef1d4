/*
 * Lets a collector of the send-to-user list slice take whole gift-box states, passing on that
 * slice from each.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class SendToUserListCollector(val collector: FlowCollector<GiftBoxUIState.SendToUserListState>) :
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.sendToUserListState)
    }
}
