/*
 * Checks values stored through KVCache and a SerialDelegate property against what the deserialize
 * helpers read back from MMKV. Before each test MMKV is initialised for the test application and
 * JsonSerializeHook is installed, so objects such as Location are stored in the form that hook
 * gives them.
 */
package com.obtara.common.serialize

import com.obtara.base.bean.Location
import com.obtara.common.hook.JsonSerializeHook
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.delegate.SerialDelegate
import com.obtara.common.serialize.serialize.deserialize
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SerializeTest {

    private object Holder {
        /**
         * Reads and writes the Location stored under the "location" key of the default MMKV, the
         * key the second test also reads directly.
         */
        var location by SerialDelegate<Location>(null, Location::class.java, { "location" }, null)
    }

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        Serialize.setHook(JsonSerializeHook())
    }

    @Test
    fun valuesWrittenWithKVCacheReadBackAsTheirTypes() {
        assertNull(Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "serialize_test_flag"))
        KVCache.set("serialize_test_flag", true)
        KVCache["teenager_password"] = "1234"
        assertEquals(true, Serialize.mmkv.deserialize(Boolean::class.java, "serialize_test_flag"))
        assertEquals("1234", Serialize.mmkv.deserialize<String>("teenager_password"))

        // Writing null through KVCache makes the key read back as null, like a key never written.
        KVCache["teenager_password"] = null
        assertNull(deserialize(Serialize.mmkv, String::class.java, "teenager_password"))
    }

    @Test
    fun delegatedObjectsGoThroughTheHookAndSurviveAReload() {
        assertNull(Holder.location)
        Holder.location = Location(116.4f, 39.9f)
        // Initialising MMKV again before the direct read shows that the value reached storage and
        // was not only held by the property.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals(Location(116.4f, 39.9f), deserialize(MMKV.defaultMMKV(), Location::class.java, "location"))
        Holder.location = null
        assertNull(Holder.location)
    }
}
