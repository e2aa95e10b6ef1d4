/*
 * Passes every refresh state it receives to the activity's refreshMagicGiftState.
 */
package com.obtara.picapica.message.gift

import kotlinx.coroutines.flow.FlowCollector

internal class MagicGiftRefreshCollector(
	private val activity: MagicGiftActivity
) : FlowCollector<RefreshMagicGiftState> {
	override suspend fun emit(value: RefreshMagicGiftState) {
		activity.refreshMagicGiftState(value)
	}
}
