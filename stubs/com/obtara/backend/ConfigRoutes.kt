// Part of the replacement backend (see Backend.kt): the app's and the user's configuration.
package com.obtara.backend

import java.net.URLEncoder

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal fun Backend.configRoutes() {
    // CommonApi.getConfig: shape of AppConfigBean; its links lead to this server's own pages, its
    // teenager videos to this server's files.
    route("GET", "/v1/config/app") { call ->
        val host = "http://${call.header("Host")}"
        withTeenVideos(withLinks(store.appConfig, host), host)
    }
    TEEN_VIDEOS.forEachIndexed { i, _ ->
        picture("/static/teen/${i + 1}.png", listOf(0x3949AB, 0x43A047, 0xF4511E)[i], 320, 180)
        asset("/static/teen/${i + 1}.mp4", "video/mp4") { GiftStore.mp4(60_000) }
    }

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
                // The locked teenager page, only while the user's teenager mode is on.
                if (user.teenMode) addJsonObject {
                    put("title", "青少年模式")
                    put("link", "openpica://app/me/teenagerOpenPage")
                    put("type", "teenager")
                }
            }
            put("teenMode", user.teenMode)
            put("isNewDevice", session.newDevice)
            put("registerAt", Store.formatTime(user.createdAt))
            // The room the user is still in (left without leaving it), 0 when none.
            put("recoverRoomId", rooms.roomOf(user.id)?.id ?: 0)
            put("isIdentityAuth", user.identityAuth)
            put("isNewUser", session.newUser)
            put("hasEnterRoom", user.hasEnterRoom)
            // 1: the first time after registering, 2: later ones.
            put("indexDistributionWait", if (session.newUser) 1 else 2)
        }
    }
}

/** The teenager home's videos (AppConfigBean.teenMaterial): their titles, served as /static/teen/<n>. */
private val TEEN_VIDEOS = listOf("科普：宇宙", "手工课", "古诗词")

/** [config] with the teenager home's videos on [host], unless it has its own. */
internal fun withTeenVideos(config: JsonObject, host: String): JsonObject {
    if (config.containsKey("teenMaterial")) return config
    return JsonObject(config + ("teenMaterial" to buildJsonArray {
        TEEN_VIDEOS.forEachIndexed { i, title ->
            addJsonObject { put("title", title); put("cover", "$host/static/teen/${i + 1}.png"); put("url", "$host/static/teen/${i + 1}.mp4") }
        }
    }))
}

/**
 * [config] with the app's links (shape of AppLink) on [host], unless it has links of its own. The
 * agreements, lists, customer service and CP ranking open this server's H5 pages in the app's web
 * page (PicaPageManager.openLink opens only openpica:// links).
 */
internal fun withLinks(config: JsonObject, host: String): JsonObject {
    if (config.containsKey("links")) return config
    val rules = "$host/yunying/rules/index.html#"
    return JsonObject(config + ("links" to buildJsonObject {
        put("contactCustomer", webPage("$host/yunying/service/index.html"))
        put("sysPermissionApplyUseList", webPage("$rules/permission-list"))
        put("thirdInfoShareList", webPage("$rules/third-share-list"))
        put("userInfoCollectUseList", webPage("$rules/info-collect-list"))
        put("userLevel", "openpica://flutter/person/userLevel")
        put("userPrivacyProtocol", webPage("$rules/user-privacy"))
        put("userServiceProtocol", webPage("$rules/user-serve"))
        put("userSpecificationProtocol", webPage("$rules/user-norm"))
        put("userWallet", "openpica://flutter/person/picaWallet")
        put("coupleProfile", webPage("$host/yunying/cp-profile/index.html"))
        put("coupleRank", webPage("$host/yunying/cp-rank/index.html"))
    }))
}

/** A link that opens [url] in the app's web page (route /web/page). */
internal fun webPage(url: String): String = "openpica://app/web/page?url=" + URLEncoder.encode(url, "UTF-8")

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
