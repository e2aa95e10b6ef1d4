/*
 * A cold flow of the send-to-user list slice: each collect runs the source again, mapping every
 * state through the adapter.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendToUserListFlow(val source: Flow<GiftBoxUIState>) :
    Flow<GiftBoxUIState.SendToUserListState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.SendToUserListState>) {
        source.collect(SendToUserListCollector(collector))
    }
}
