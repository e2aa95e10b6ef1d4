/*
 * Answers native-side queries for network headers, app config and environment, and applies
 * notifications that Flutter sends to native code. Every method is stateless and reads the shared
 * managers directly.
 */
package com.obtara.flutter.handler

import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.net.NetUtils
import com.obtara.common.ext.toJSON
import com.obtara.config.NetConfig

object AppConfigHandler {

    fun getAppNetConfig(): Map<String, Any?> {
        // LinkedHashMap keeps the headers in insertion order. Authorization is left out entirely,
        // not stored as null, when none is available.
        val map = LinkedHashMap<String, Any?>()
        map["X-MD-UA"] = NetUtils.getUa()
        val authorization = NetUtils.getAuthorization()
        if (authorization != null) {
            map["Authorization"] = authorization
        }
        map["Content-Type"] = NetUtils.getContentType()
        return map
    }

    fun getAppConfig(): Any {
        // Falls back to an empty string when no config is loaded.
        return AppConfigManager.getAppConfig()?.toJSON() ?: ""
    }

    fun notifyNative(arguments: Any) {
        if (arguments !is Map<*, *>) return
        try {
            val name = arguments["name"] as? String
            // Only the name key is read. Names other than AuthSuccess fall through the when and
            // are ignored.
            if (name.isNullOrEmpty()) return

            when(name) {
                "AuthSuccess" -> {
                    //认证成功的回调
                    UserConfigManager.userConfig?.run {
                        isIdentityAuth = true
                        UserConfigManager.userConfig = this
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAppEnv(): Map<String, String> {
        val map = HashMap<String, String>()
        // Any env other than online, null included, is reported as test.
        val env = "env" to if ("online" == NetConfig.env) "online" else "test"
        map.put(env.first, env.second)
        return map
    }

}
