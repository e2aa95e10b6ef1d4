/*
 * The first call finds nothing under DEVICE_ID in Serialize.mmkv and writes a random UUID string
 * there; later calls read that value back instead of making a new one.
 */
package com.obtara.common.utils

import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.common.serialize.serialize.serialize
import java.util.UUID

object DevicesUtils {

    private const val DEVICE_ID = "device_id"

    /** An id made once for this installation and kept. */
    @JvmStatic
    fun getDeviceId(): String {
        return Serialize.mmkv.deserialize<String>(DEVICE_ID) ?: UUID.randomUUID().toString().also {
            serialize(Serialize.mmkv, DEVICE_ID, it)
        }
    }
}
