package com.obtara.widget.picker

/**
 * Receives the old and new current value of a WheelViewDark.
 */
interface OnWheelChangedListener {
	/**
	 * Call when current wheel value changed
	 *
	 * @param wheel
	 * @param oldValue
	 * @param newValue
	 */
	fun onChanged(wheel: WheelViewDark, oldValue: Int, newValue: Int)
}
