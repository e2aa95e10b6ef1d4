/*
 * Holds the app configuration in _appConfig through a SerialDelegate keyed by APP_CONFIG and
 * builds icon URLs from the string templates it carries. Each icon getter takes one template and
 * returns an empty string when the config or that template is missing or empty. Otherwise it
 * substitutes a literal placeholder in the template.
 */
package com.obtara.base.manager

import com.obtara.base.bean.AppConfigBean
import com.obtara.common.serialize.serialize.delegate.SerialDelegate
import kotlin.jvm.JvmStatic

object AppConfigManager {

    private const val APP_CONFIG = "appConfig"
    private var _appConfig by SerialDelegate<AppConfigBean>(null, AppConfigBean::class.java, { APP_CONFIG }, null)

    //获得
    @JvmStatic
    fun getAppConfig(): AppConfigBean? {
        return _appConfig
    }

    //设置
    @JvmStatic
    fun setAppConfig(appConfig: AppConfigBean?) {
        _appConfig = appConfig
    }

    @JvmStatic
    fun getTagIcon(tag: String): String {
        var tagIconUrlTemplate = _appConfig?.tagIconUrlTemplate ?: ""
        if (tagIconUrlTemplate.isEmpty()) {
            return ""
        } else {
            // Replaces every literal $NAME$ with the tag, so the template icon_$NAME$.png with tag
            // vip gives icon_vip.png.
            return tagIconUrlTemplate.replace("\$NAME\$", tag)
        }
    }

    @JvmStatic
    fun getLevelIcon(level: Int): String {
        var tagIconUrlTemplate = _appConfig?.levelIconUrlTemplate ?: ""
        if (tagIconUrlTemplate.isEmpty()) {
            return ""
        } else {
            // Replaces every $LEVEL$ with the decimal level, so icon_$LEVEL$.png with level 5
            // gives icon_5.png; getLevelBigIcon does the same with its own template.
            return tagIconUrlTemplate.replace("\$LEVEL\$", level.toString())
        }
    }

    @JvmStatic
    fun getLevelBigIcon(level: Int): String {
        var tagIconUrlTemplate = _appConfig?.levelBigIconUrlTemplate ?: ""
        if (tagIconUrlTemplate.isEmpty()) {
            return ""
        } else {
            return tagIconUrlTemplate.replace("\$LEVEL\$", level.toString())
        }
    }
}
