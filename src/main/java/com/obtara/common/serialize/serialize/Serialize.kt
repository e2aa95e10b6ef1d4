/*
 * Stores and reads values in MMKV by key. serialize picks the encode overload from the value's
 * runtime type, and deserialize picks the decode call from the requested class, so a value should
 * be read as the type it was written as. Other types go through the hook, which must be set before
 * any such write.
 */
package com.obtara.common.serialize.serialize

import com.tencent.mmkv.MMKV

/**
 * Values are kept in MMKV: strings, booleans and numbers as they are, other objects as the bytes
 * of the hook.
 */
object Serialize {

    /**
     * Looked up on every access rather than kept in a field.
     */
    val mmkv: MMKV get() = MMKV.defaultMMKV()

    var hook: SerializeHook? = null
        private set

    @JvmStatic
    fun setHook(hook: SerializeHook) {
        this.hook = hook
    }
}

/** Stores value under name; null removes it. */
fun serialize(kv: MMKV, name: String, value: Any?) {
    when (value) {
        null -> kv.removeValueForKey(name)
        is String -> kv.encode(name, value)
        is Boolean -> kv.encode(name, value)
        is Int -> kv.encode(name, value)
        is Long -> kv.encode(name, value)
        is Float -> kv.encode(name, value)
        is Double -> kv.encode(name, value)
        is ByteArray -> kv.encode(name, value)
        else -> {
            val hook = Serialize.hook ?: throw IllegalStateException("Serialize.setHook was not called")
            kv.encode(name, hook.serialize(name, value.javaClass, value))
        }
    }
}

/** The value stored under name as type, or null when there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> deserialize(kv: MMKV, type: Class<T>, name: String): T? {
    // Checked first because MMKV's decode calls return defaults such as 0 or false for a missing
    // key, and here absent must mean null.
    if (!kv.containsKey(name)) return null
    val value: Any? = when (type) {
        String::class.java -> kv.decodeString(name)
        // Both the boxed and the primitive class match, so Kotlin's Boolean::class.java and a
        // boxed Boolean class from Java resolve alike.
        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> kv.decodeBool(name)
        Int::class.javaObjectType, Int::class.javaPrimitiveType -> kv.decodeInt(name)
        Long::class.javaObjectType, Long::class.javaPrimitiveType -> kv.decodeLong(name)
        Float::class.javaObjectType, Float::class.javaPrimitiveType -> kv.decodeFloat(name)
        Double::class.javaObjectType, Double::class.javaPrimitiveType -> kv.decodeDouble(name)
        ByteArray::class.java -> kv.decodeBytes(name)
        else -> kv.decodeBytes(name)?.let { Serialize.hook?.deserialize(name, type, it) }
    }
    return value as T?
}

@JvmName("deserializeFrom")
fun <T> MMKV.deserialize(type: Class<T>, name: String): T? = deserialize(this, type, name)

inline fun <reified T : Any> MMKV.deserialize(name: String): T? = deserialize(this, T::class.javaObjectType, name)
