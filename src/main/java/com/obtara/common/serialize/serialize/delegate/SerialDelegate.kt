/*
 * A ReadWriteProperty built on the Serialize functions. Each get and set resolves its key and
 * store again, using kv when it is given and MMKV's default instance otherwise.
 */
package com.obtara.common.serialize.serialize.delegate

import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.serialize.serialize.serialize
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in MMKV under the name that name gives (the property's name when it gives
 * null), read back as type, default when nothing is stored.
 */
class SerialDelegate<V>(
    private val default: V?,
    private val type: Class<V>,
    private val name: ((KProperty<*>) -> String?)? = null,
    private val kv: MMKV? = null
) : ReadWriteProperty<Any, V?> {

    private fun key(property: KProperty<*>) = name?.invoke(property) ?: property.name

    /**
     * A stored value that decodes to null reads as default, just like a missing key; assigning
     * null removes the key, so the next read also gives default.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): V? =
        deserialize(kv ?: Serialize.mmkv, type, key(property)) ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) =
        serialize(kv ?: Serialize.mmkv, key(property), value)
}
