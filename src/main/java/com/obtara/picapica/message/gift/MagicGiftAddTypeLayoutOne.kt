/*
 * Returns the same layout id for every item and position it is asked about.
 */
package com.obtara.picapica.message.gift

internal class MagicGiftAddTypeLayoutOne(
	private val layout: Int
) : (Any, Int) -> Int {
	override fun invoke(target: Any, position: Int) = layout
}
