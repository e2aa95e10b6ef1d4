package com.obtara.widget.picker

/**
 * Receives the index of the item clicked on a WheelViewDark.
 */
interface OnWheelClickedListener {
	/**
	 * Call when item is clicked
	 *
	 * @param wheel
	 * @param itemIndex
	 */
	fun onItemClicked(wheel: WheelViewDark, itemIndex: Int)
}
