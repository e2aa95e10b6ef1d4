/*
 * Passes every load state it receives to the activity's updateLoadMagicGiftState.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftLoadCollector(
	private val activity: MagicGiftActivity
) : FlowCollector<LoadMagicGiftState> {
	override suspend fun emit(value: LoadMagicGiftState) {
		activity.updateLoadMagicGiftState(value)
	}
}
