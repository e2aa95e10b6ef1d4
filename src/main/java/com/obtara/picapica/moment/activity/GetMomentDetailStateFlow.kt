/*
 * Gives a view of the UI state flow that yields only its moment detail states, by collecting the
 * upstream through GetMomentDetailStateMapCollector; it is cold and filters nothing.
 */
package com.obtara.picapica.moment.activity

import com.obtara.picapica.moment.state.MomentDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the detail states of the upstream UI states.
class GetMomentDetailStateFlow(
    private val upstream: Flow<MomentDetailUIState>
) : Flow<MomentDetailUIState.GetMomentDetailState> {
    override suspend fun collect(collector: FlowCollector<MomentDetailUIState.GetMomentDetailState>) {
        // Each collect call starts a new collection of the upstream flow, wrapping the given
        // collector.
        upstream.collect(GetMomentDetailStateMapCollector(collector))
    }
}
