// Part of the replacement backend (see Backend.kt): the home tab — recommended rooms, the CP
// marquee, the distribution pop-up and its say-hi, and the CP ranking page.
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The tab that lists every open room; other tabs list the rooms tagged with their title. */
private const val TAB_RECOMMEND = "recommend"

/** How long the pop-up shows, and how long the app waits before asking again, in seconds. */
private const val DISTRIBUTE_DURATION = 5
private const val DISTRIBUTE_WAIT = 30L

/** What the say-hi button sends as the first message of the chat. */
private const val HELLO_TEXT = "你好呀，很高兴认识你～"

internal fun Backend.homeRoutes() {
    // HomeApi.fetchRoomRecommendList: ?type (the home tab's name), page (from 1), limit, version;
    // shape of RoomRecommendBeanResp.
    route("GET", "/v1/room/recommend", auth = true) { call ->
        val type = call.query["type"].orEmpty()
        val title = homeTabTitle(type) ?: throw ApiError(CODE_HOME_TAB_UNKNOWN, "首页分类不存在")
        val page = call.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        val limit = (call.query["limit"]?.toIntOrNull() ?: 15).coerceIn(1, 50)
        val version = call.query["version"]?.toIntOrNull() ?: 0
        val (rooms, hasMore, current) = rooms.recommend(type, version, page, limit) { room ->
            type == TAB_RECOMMEND || title in room.tags
        }
        buildJsonObject {
            putJsonArray("items") {
                rooms.forEach { room ->
                    addJsonObject {
                        put("bgImage", room.bgImage)
                        put("room", roomJson(room))
                    }
                }
            }
            put("hasMore", hasMore)
            put("version", current)
        }
    }

    // HomeApi.getCoupleMarqueeList: the newest couples; shape of HomeMarqueeResp.
    route("GET", "/v1/couple/marquee/list", auth = true) {
        buildJsonObject {
            putJsonArray("items") {
                store.couples.latest(MARQUEE_SIZE).forEach { couple ->
                    addJsonObject {
                        put("id", couple.id)
                        putJsonArray("images") {
                            add(couple.first.avatar)
                            add(couple.second.avatar)
                        }
                        put("content", "${highlight(couple.first.nickname)} 和 ${highlight(couple.second.nickname)} 组成了CP")
                    }
                }
            }
        }
    }

    // HomeApi.getHomeDistribute: one thing for the caller, never offered before — an open room of
    // someone else, else a user not yet greeted; "none" when nothing is left. Shape of
    // HomeDistributeBean.
    route("GET", "/v1/index/distribute", auth = true) { call ->
        val me = call.user!!
        val offers = store.distributions
        val room = rooms.open().firstOrNull { it.owner != me.id && !offers.wasOffered(me.id, "room:${it.id}") }
        val user = if (room != null) null else store.users().reversed().firstOrNull {
            it.id != me.id && !offers.greeted(me.id, it.id) && !offers.wasOffered(me.id, "user:${it.id}")
        }
        buildJsonObject {
            put("waitNextDistribute", DISTRIBUTE_WAIT)
            when {
                room != null -> {
                    offers.offer(me.id, "room:${room.id}")
                    put("type", "room")
                    put("duration", DISTRIBUTE_DURATION)
                    put("roomData", buildJsonObject {
                        put("room", roomJson(room))
                        put("recommendText", "「${room.title}」正在热聊，快来一起玩吧")
                        put("buttonText", "进入房间")
                    })
                }
                user != null -> {
                    offers.offer(me.id, "user:${user.id}")
                    put("type", "privateChat")
                    put("duration", DISTRIBUTE_DURATION)
                    put("privateChatData", buildJsonObject {
                        put("user", userJson(user, rooms.open().firstOrNull { it.owner == user.id }))
                        put("recommendText", "${user.nickname} 也在找人聊天，打个招呼吧")
                        put("buttonText", "打招呼")
                    })
                }
                else -> {
                    put("type", "none")
                    put("duration", 0)
                }
            }
        }
    }

    // CommonApi.sayHello: {toUserId}. The greeting goes to the user as a chat message from the
    // caller (over the IM cloud), and the pop-up offers that user no more.
    route("POST", "/v1/tim/hello", auth = true) { call ->
        val me = call.user!!
        val to = call.field("toUserId")?.toLongOrNull()?.let { store.user(it) }
            ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在")
        if (to.id == me.id) throw ApiError(CODE_HELLO_SELF, "不能和自己打招呼")
        LocalIMCloud.setUserProfile(me.id.toString(), me.nickname, me.avatar)
        LocalIMCloud.setUserProfile(to.id.toString(), to.nickname, to.avatar)
        val message = LocalIMCloud.sendC2CTextMessage(me.id.toString(), to.id.toString(), HELLO_TEXT)
        store.distributions.greet(me.id, to.id)
        buildJsonObject { put("msgId", message.msgID) }
    }

    // The CP ranking (links.coupleRank): the couples, longest together first.
    page("/yunying/cp-rank/index.html") {
        val rows = store.couples.latest(Int.MAX_VALUE).reversed().mapIndexed { index, couple ->
            "<li>${index + 1}. ${escape(couple.first.nickname)} ❤ ${escape(couple.second.nickname)}</li>"
        }
        """
        <!DOCTYPE html>
        <html>
        <head><meta charset="utf-8"><title>CP榜单</title></head>
        <body>
        <ol id="couples">${rows.joinToString("")}</ol>
        ${if (rows.isEmpty()) "<p>还没有CP</p>" else ""}
        </body>
        </html>
        """.trimIndent()
    }
}

private const val MARQUEE_SIZE = 20

/** The title of the home tab named [name] in the app's configuration (null: no such tab). */
private fun Backend.homeTabTitle(name: String): String? =
    (store.appConfig["indexTabs"] as? JsonArray)?.map { it.jsonObject }
        ?.firstOrNull { it["name"]?.jsonPrimitive?.content == name }
        ?.let { it["title"]?.jsonPrimitive?.content.orEmpty() }

private fun highlight(name: String) = "<font color=\"#FFD233\">${escape(name)}</font>"
