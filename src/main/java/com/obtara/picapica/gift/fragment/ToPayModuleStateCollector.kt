/*
 * Lets a collector of the pay-module page slice take whole gift-box states, passing on that slice
 * from each.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.FlowCollector

class ToPayModuleStateCollector(val collector: FlowCollector<GiftBoxUIState.ToPayModulePageState>) :
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) {
        collector.emit(value.toPayModulePageState)
    }
}
