/*
 * Exposes only the selector-user part of the gift-box UI state by collecting the upstream through
 * a SelectorUserListStateCollector, so an unchanged value is emitted again on every upstream
 * emission.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectorUserListStateFlow(private val upstream: Flow<GiftBoxUIState>) :
    Flow<GiftBoxUIState.SelectorUserListState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.SelectorUserListState>) =
        upstream.collect(
            SelectorUserListStateCollector(
                collector
            )
        )
}
