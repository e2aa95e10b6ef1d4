/*
 * Passes only Float values to action; other types, Int included, are dropped without conversion.
 */
package com.obtara.common.anim

class RangeFloatValueHandler(private val action: (Float) -> Unit) : (Any) -> Unit {
    override fun invoke(value: Any) {
        (value as? Float)?.let {
            action.invoke(it)
        }
    }
}
