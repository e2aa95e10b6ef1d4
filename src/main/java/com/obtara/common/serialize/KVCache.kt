/*
 * Lets callers write KVCache[key] = value into MMKV's default instance; assigning null removes the
 * key.
 */
package com.obtara.common.serialize

import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.serialize

/**
 * Writes values into the default store, as Serialize keeps them.
 */
object KVCache {

    @JvmStatic
    operator fun set(key: String, value: Any?) = serialize(Serialize.mmkv, key, value)
}
