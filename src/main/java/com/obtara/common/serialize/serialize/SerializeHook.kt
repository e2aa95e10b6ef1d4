/*
 * The hook contract: serialize gives the bytes for data declared as type, and deserialize rebuilds
 * an object of type from those bytes.
 */
package com.obtara.common.serialize.serialize

/**
 * Turns stored objects into bytes and back; Serialize uses the hook set with setHook.
 */
interface SerializeHook {

    fun <T : Any?> serialize(name: String, type: Class<T>, data: Any): ByteArray?

    fun <T : Any?> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any?
}
