/*
 * Forwards only SUCCEED tab-list states to the wrapped collector; any other state returns without
 * emitting anything downstream.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ObserveGiftListFilterCollector<T : GiftBoxUIState.FetchTabListState>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is GiftBoxUIState.FetchTabListState.SUCCEED) {
            collector.emit(value)
        }
    }
}
