/*
 * Passes only Int values to action; a Float or other type is dropped.
 */
package com.obtara.common.anim

class RangeIntValueHandler(private val action: (Int) -> Unit) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as? Int)?.let {
            action.invoke(it)
        }
    }
}
