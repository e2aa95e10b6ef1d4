/*
 * Returns one fixed layout id whatever item or position is passed in.
 */
package com.obtara.picapica.message.gift

internal class MagicGiftAddTypeLayoutTwo(
	private val layout: Int
) : (Any, Int) -> Int {
	override fun invoke(target: Any, position: Int) = layout
}
