/*
 * A cold flow of the pay-module page slice: each collect runs the source again, mapping every
 * state through the adapter.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToPayModuleStateFlow(val source: Flow<GiftBoxUIState>) :
    Flow<GiftBoxUIState.ToPayModulePageState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.ToPayModulePageState>) {
        source.collect(ToPayModuleStateCollector(collector))
    }
}
