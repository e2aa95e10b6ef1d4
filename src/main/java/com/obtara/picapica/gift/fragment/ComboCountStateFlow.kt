/*
 * Turns the flow of whole gift-box UI states into a flow of combo-count states: collecting it
 * collects the upstream through a ComboCountStateMapCollector that wraps the caller's collector.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComboCountStateFlow(private val upstream: Flow<GiftBoxUIState>) :
    Flow<GiftBoxUIState.ComboCountState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.ComboCountState>) =
        upstream.collect(
            ComboCountStateMapCollector(
                collector
            )
        )
}
