/*
 * Turns a flow of gift box UI states into a flow of their activity states by wrapping the
 * downstream collector in ActivityStateMapCollector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityStateFlow(private val upstream: Flow<GiftBoxUIState>):
    Flow<GiftBoxUIState.ActivityState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.ActivityState>) {
        upstream.collect(ActivityStateMapCollector(collector))
    }
}
