/*
 * A SerializeHook that writes objects as kotlinx.serialization JSON, stored as UTF-8 bytes, and
 * parses the same bytes back with the serializer resolved from the requested class.
 */
package com.obtara.common.hook

import com.obtara.common.serialize.serialize.SerializeHook
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Stores objects as JSON text. The serializer is looked up from the type, so the type must be
 * serializable.
 */
class JsonSerializeHook : SerializeHook {

    /**
     * ignoreUnknownKeys lets stored JSON that carries fields the class lacks still decode, instead
     * of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun <T : Any?> serialize(name: String, type: Class<T>, data: Any): ByteArray? {
        return json.encodeToString(json.serializersModule.serializer(type), data).toByteArray()
    }

    override fun <T : Any?> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any? {
        return json.decodeFromString(json.serializersModule.serializer(type), String(bytes))
    }
}
