/*
 * Exposes only the send state of each UI state, mapping through MagicGiftSendMapCollector whenever
 * it is collected.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MagicGiftSendFlow(
	private val source: Flow<MagicGiftUIState>
) : Flow<SendMagicGiftState> {
	override suspend fun collect(collector: FlowCollector<SendMagicGiftState>) =
		source.collect(MagicGiftSendMapCollector(collector))
}
