/*
 * Gives null-tolerant emptiness and index-range checks for collections and arrays, and finds a
 * value's index in a list.
 */
package com.obtara.common.ext

/**
 * Collection 是否为空，有值，且有数据
 */
fun Collection<*>?.realNotEmpty(): Boolean {
    return if (this != null) !isEmpty() else false
}

/**
 * Collection 判断某个index是否越界
 */
fun Collection<*>?.isIndexAvailable(index: Int): Boolean {
    // Indices run from 0 until size, so index 3 on a three-element collection gives false, and a
    // null receiver always gives false.
    return this != null && index in this.indices
}

/**
 * 判断元素在list中位置
 */
inline fun <reified T : Any?> List<T>.indexOfSafely(value: T): Int {
    // Scans from the start and returns the first match, so searching [a, b, a] for a gives 0.
    forEachIndexed { index, any ->
        if (any is T) {
            if (any == value) {
                return index
            }
        }
    }
    // Returned when nothing matches, including for an empty list.
    return -1
}

/**
 * Array 是否为空，有值，且有数据
 */
fun Array<*>?.realNotEmpty(): Boolean {
    return this != null && size != 0
}

/**
 * Array 判断某个index是否越界
 */
fun Array<*>?.isIndexAvailable(index: Int): Boolean {
    return this != null && index in this.indices
}
