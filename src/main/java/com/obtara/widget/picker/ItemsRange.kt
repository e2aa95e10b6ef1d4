package com.obtara.widget.picker

/**
 * Range
 *
 * @property first Int 0
 * @property count Int 0
 * @constructor
 */
class ItemsRange @JvmOverloads constructor(@JvmField val first: Int = 0, @JvmField val count: Int = 0) {
	/**
	 * Index of the last item in the range
	 */
	val last: Int
		get() = first + count - 1

	/**
	 * Contains
	 *
	 * @param index Int
	 * @return Boolean
	 */
	operator fun contains(index: Int): Boolean {
		// Both ends are inclusive: first 3, count 2 covers 3 and 4. With count 0, last is first -
		// 1, so nothing is contained.
		return index <= last && first <= index
	}
}
