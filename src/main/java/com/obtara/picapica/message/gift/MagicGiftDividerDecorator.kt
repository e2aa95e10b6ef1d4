/*
 * Applies a divider of 4, with the flag argument set to true, to any decoration it receives.
 */
package com.obtara.picapica.message.gift

import com.drake.brv.DefaultDecoration

internal object MagicGiftDividerDecorator : (DefaultDecoration) -> Unit {
	override fun invoke(divider: DefaultDecoration) {
		divider.setDivider(4, true)
	}
}
