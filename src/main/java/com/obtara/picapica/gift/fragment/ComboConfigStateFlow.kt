/*
 * Turns a flow of gift box UI states into a flow of their combo-config states by wrapping the
 * downstream collector in ComboConfigStateMapCollector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComboConfigStateFlow(private val upstream: Flow<GiftBoxUIState>):
    Flow<GiftBoxUIState.ComboConfigState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.ComboConfigState>) {
        upstream.collect(ComboConfigStateMapCollector(collector))
    }
}
