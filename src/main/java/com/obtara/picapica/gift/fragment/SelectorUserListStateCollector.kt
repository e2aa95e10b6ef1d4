/*
 * Reduces each full gift-box UI state to its selectorUserListState and emits that downstream, once
 * for every upstream value.
 */
package com.obtara.picapica.gift.fragment

import com.obtara.picapica.gift.viewmodel.GiftBoxUIState

import kotlinx.coroutines.flow.FlowCollector

class SelectorUserListStateCollector(private val downstream: FlowCollector<GiftBoxUIState.SelectorUserListState>) :
    FlowCollector<GiftBoxUIState> {
    override suspend fun emit(value: GiftBoxUIState) = downstream.emit(value.selectorUserListState)
}
