/*
 * Keeps the current user config in a property delegated to SerialDelegate under the key
 * userConfig, and exposes it through a static userConfig property.
 */
package com.obtara.base.manager

import com.obtara.base.bean.UserConfigBean
import com.obtara.common.serialize.serialize.delegate.SerialDelegate

object UserConfigManager {
    private const val USER_CONFIG = "userConfig"

    private var _userConfig: UserConfigBean? by SerialDelegate(null, UserConfigBean::class.java, { USER_CONFIG }, null)

    @JvmStatic
    var userConfig: UserConfigBean?
        get() = _userConfig
        set(appConfig) { _userConfig = appConfig }
}
