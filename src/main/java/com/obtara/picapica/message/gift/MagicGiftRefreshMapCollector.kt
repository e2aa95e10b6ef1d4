/*
 * Takes refreshMagicGiftState out of each incoming UI state and emits it downstream, one per
 * state.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftRefreshMapCollector(
	private val collector: FlowCollector<RefreshMagicGiftState>
) : FlowCollector<MagicGiftUIState> {
	override suspend fun emit(value: MagicGiftUIState) {
		val map = value.refreshMagicGiftState
		collector.emit(map)
	}
}
