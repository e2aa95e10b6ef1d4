// Part of the replacement backend (see Backend.kt): the app's and the user's configuration.
package com.obtara.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal fun Backend.configRoutes() {
    // CommonApi.getConfig: shape of AppConfigBean.
    route("GET", "/v1/config/app") { store.appConfig }

    // CommonApi.getUserConfig: shape of UserConfigBean, from the user and the login.
    route("GET", "/v1/config/user", auth = true) { call ->
        val user = call.user!!
        val session = call.session!!
        buildJsonObject {
            putJsonArray("userHomeMenus") {
                addJsonObject {
                    put("title", "设置")
                    put("link", "openpica://app/me/settingPage")
                    put("type", "setting")
                }
                addJsonObject {
                    put("title", "青少年模式")
                    put("link", "openpica://app/me/teenagerOpenPage")
                    put("type", "teenager")
                }
            }
            put("teenMode", user.teenMode)
            put("isNewDevice", session.newDevice)
            put("registerAt", Store.formatTime(user.createdAt))
            put("recoverRoomId", 0)
            put("isIdentityAuth", user.identityAuth)
            put("isNewUser", session.newUser)
            put("hasEnterRoom", user.hasEnterRoom)
            // 1: the first time after registering, 2: later ones.
            put("indexDistributionWait", if (session.newUser) 1 else 2)
        }
    }
}

internal fun defaultAppConfig(): JsonObject = buildJsonObject {
    put("addFriendGiftId", 1)
    putJsonArray("indexTabs") {
        addJsonObject { put("name", "recommend"); put("title", "推荐"); put("activated", true) }
        addJsonObject { put("name", "make_friends"); put("title", "交友"); put("activated", false) }
    }
    putJsonArray("momentIndexTabs") {
        addJsonObject { put("name", "moment_hot"); put("title", "热门"); put("activated", true) }
        addJsonObject { put("name", "moment_new"); put("title", "最新"); put("activated", false) }
    }
    putJsonArray("commonExpressions") {
        add("大家好")
        add("欢迎欢迎")
    }
    put("coinUnit", "金币")
    put("rmbUnit", "元")
    put("diamondUnit", "钻石")
    put("chatRoomSystemNotice", "请文明聊天，禁止发布违规内容")
    put("indexDistributionWait", 3)
}
