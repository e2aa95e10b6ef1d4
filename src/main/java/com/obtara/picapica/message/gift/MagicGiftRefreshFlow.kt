/*
 * Exposes only the refresh state of each UI state, mapping through MagicGiftRefreshMapCollector
 * each time it is collected.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MagicGiftRefreshFlow(
	private val source: Flow<MagicGiftUIState>
) : Flow<RefreshMagicGiftState> {
	override suspend fun collect(collector: FlowCollector<RefreshMagicGiftState>) =
		source.collect(MagicGiftRefreshMapCollector(collector))
}
