/*
 * Reduces each full gift-box UI state to its fetchTabInfoState and emits that downstream, once for
 * every upstream value.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.FlowCollector

class FetchTabInfoStateCollector(private val downstream: FlowCollector<GiftBoxUIState.FetchTabInfoState>) :
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) = downstream.emit(value.fetchTabInfoState)
}
