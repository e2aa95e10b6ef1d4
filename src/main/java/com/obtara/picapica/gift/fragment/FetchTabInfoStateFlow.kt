/*
 * Exposes only the tab-info part of the gift-box UI state by collecting the upstream through a
 * FetchTabInfoStateCollector, so an unchanged tab-info value is emitted again whenever upstream
 * emits.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchTabInfoStateFlow(private val upstream: Flow<GiftBoxUIState>) :
    Flow<GiftBoxUIState.FetchTabInfoState> {
    override suspend fun collect(collector: FlowCollector<GiftBoxUIState.FetchTabInfoState>) =
        upstream.collect(
            FetchTabInfoStateCollector(
                collector
            )
        )
}
