/*
 * env and customHost are read from Serialize.mmkv on every access, falling back to online and an
 * empty host, and setEnv writes both through KVCache. getHttpHost and getH5Host look env up in the
 * fixed host maps, or answer customHost for both when env is custom.
 */
package com.obtara.config

import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize

/**
 * The hosts the app talks to, by environment. The environment (online, test, or custom with a
 * host of one's own) is a stored setting, read when the app starts.
 */
object NetConfig {

    const val ENV_ONLINE = "online"
    const val ENV_TEST = "test"
    const val ENV_CUSTOM = "custom"

    private const val KEY_ENV = "env_setting"
    private const val KEY_CUSTOM_HOST = "env_custom_host"

    private val httpHosts = mapOf(
        ENV_ONLINE to "https://api.photoshare.example",
        ENV_TEST to "https://api-test.photoshare.example"
    )
    private val h5Hosts = mapOf(
        ENV_ONLINE to "https://h5.photoshare.example",
        ENV_TEST to "https://h5-test.photoshare.example"
    )

    @JvmStatic
    val env: String
        get() = Serialize.mmkv.deserialize<String>(KEY_ENV) ?: ENV_ONLINE

    /** The host given for the custom environment. */
    @JvmStatic
    val customHost: String
        get() = Serialize.mmkv.deserialize<String>(KEY_CUSTOM_HOST) ?: ""

    /** Stores the environment; customHost is kept for ENV_CUSTOM. */
    @JvmStatic
    fun setEnv(env: String, customHost: String? = null) {
        KVCache[KEY_ENV] = env
        // Trailing slashes are cut, so a host typed with a closing / is stored without it. An
        // empty string is stored as given, and null leaves the stored host as it was.
        if (customHost != null) KVCache[KEY_CUSTOM_HOST] = customHost.trimEnd('/')
    }

    /**
     * env must be ENV_CUSTOM or a key of httpHosts; getValue throws NoSuchElementException for any
     * other stored string.
     */
    @JvmStatic
    fun getHttpHost(): String = if (env == ENV_CUSTOM) customHost else httpHosts.getValue(env)

    /** The custom environment serves its pages from its own host. */
    @JvmStatic
    fun getH5Host(): String = if (env == ENV_CUSTOM) customHost else h5Hosts.getValue(env)
}
