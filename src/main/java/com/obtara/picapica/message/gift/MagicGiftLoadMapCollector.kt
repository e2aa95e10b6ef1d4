/*
 * Takes loadMagicGiftState out of each incoming UI state and emits it downstream, one emission per
 * state.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftLoadMapCollector(
	private val collector: FlowCollector<LoadMagicGiftState>
) : FlowCollector<MagicGiftUIState> {
	override suspend fun emit(value: MagicGiftUIState) {
		val map = value.loadMagicGiftState
		collector.emit(map)
	}
}
