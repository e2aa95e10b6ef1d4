/*
 * Passes every send state it receives to the activity's updateSendMagicGiftState.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftSendCollector(
	private val activity: MagicGiftActivity
) : FlowCollector<SendMagicGiftState> {
	override suspend fun emit(value: SendMagicGiftState) {
		activity.updateSendMagicGiftState(value)
	}
}
