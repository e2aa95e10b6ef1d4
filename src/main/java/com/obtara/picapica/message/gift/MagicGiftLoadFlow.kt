/*
 * Exposes only the load state of each UI state, mapping through MagicGiftLoadMapCollector whenever
 * it is collected.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MagicGiftLoadFlow(
	private val source: Flow<MagicGiftUIState>
) : Flow<LoadMagicGiftState> {
	override suspend fun collect(collector: FlowCollector<LoadMagicGiftState>) =
		source.collect(MagicGiftLoadMapCollector(collector))
}
