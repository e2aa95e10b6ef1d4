/*
 * Adapts SerializeHook to kotlinx ProtoBuf: a serializer for the given class is looked up in
 * ProtoBuf's serializers module and used for both directions; name is ignored.
 */
package com.obtara.common.hook

import com.obtara.common.serialize.serialize.SerializeHook
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.serialization.serializer

class ProtobufSerializeHook : SerializeHook {

    override fun <T : Any?> serialize(name: String, type: Class<T>, data: Any): ByteArray? {
        // The lookup throws if the class has no serializer.
        return ProtoBuf.encodeToByteArray(ProtoBuf.serializersModule.serializer(type), data)
    }

    override fun <T : Any?> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any? {
        return ProtoBuf.decodeFromByteArray(ProtoBuf.serializersModule.serializer(type), bytes)
    }
}
