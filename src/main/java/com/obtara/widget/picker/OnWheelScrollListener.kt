package com.obtara.widget.picker

/**
 * Receives start and finish notifications for scrolling on a WheelViewDark.
 */
interface OnWheelScrollListener {
	/**
	 * Call when scrolling began
	 *
	 * @param wheel
	 */
	fun onScrollingStarted(wheel: WheelViewDark)

	/**
	 * Call when scrolling ended
	 *
	 * @param wheel
	 */
	fun onScrollingFinished(wheel: WheelViewDark)
}
