/*
 * Copies an object by converting it to JSON and parsing that back as T.
 */
package com.obtara.common.ext

inline fun <reified T : Any> T.clone(): T {
    val jsonString = this.toJSON()
    return jsonString.jsonToObj(T::class.java)
}
