/*
 * Takes sendMagicGiftState out of each incoming UI state and emits it downstream, one emission per
 * state.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftSendMapCollector(
	private val collector: FlowCollector<SendMagicGiftState>
) : FlowCollector<MagicGiftUIState> {
	override suspend fun emit(value: MagicGiftUIState) {
		val map = value.sendMagicGiftState
		collector.emit(map)
	}
}
