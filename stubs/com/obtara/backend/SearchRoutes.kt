// Part of the replacement backend (see Backend.kt): search — the open rooms by title or id and the
// users by nickname or id, mixed (a few of each) or one kind paged.
package com.obtara.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** How many of each kind the mixed search shows; "more" pages the rest. */
private const val MIXED_SIZE = 3

internal fun Backend.searchRoutes() {
    // SearchApi.fetchSearchAllList: ?keyword; shape of SearchAllResp (a room and a user section).
    route("GET", "/v1/search/mixed", auth = true) { call ->
        val keyword = keyword(call)
        val rooms = findRooms(keyword)
        val users = findUsers(keyword)
        buildJsonObject {
            putJsonArray("result") {
                addJsonObject {
                    put("title", "房间")
                    put("type", "room")
                    putJsonArray("rooms") { rooms.take(MIXED_SIZE).forEach { add(it) } }
                    put("hasMore", rooms.size > MIXED_SIZE)
                }
                addJsonObject {
                    put("title", "用户")
                    put("type", "user")
                    putJsonArray("users") { users.take(MIXED_SIZE).forEach { add(it) } }
                    put("hasMore", users.size > MIXED_SIZE)
                }
            }
        }
    }

    // SearchApi.fetchRoomList / fetchUserList: ?keyword, page (from 1), limit; shape of
    // SearchRoomResp / SearchUserResp.
    route("GET", "/v1/search/room", auth = true) { call -> searchPage(call, findRooms(keyword(call))) }
    route("GET", "/v1/search/user", auth = true) { call -> searchPage(call, findUsers(keyword(call))) }
}

private fun keyword(call: Call): String =
    call.query["keyword"]?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "请输入搜索内容")

private fun searchPage(call: Call, found: List<JsonObject>): JsonObject {
    val page = call.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
    val limit = (call.query["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 50)
    val from = (page - 1) * limit
    return buildJsonObject {
        putJsonArray("items") { found.drop(from).take(limit).forEach { add(it) } }
        put("hasMore", from + limit < found.size)
    }
}

/** Open rooms whose title holds [keyword] or whose id it is, the title's match highlighted. */
private fun Backend.findRooms(keyword: String): List<JsonObject> =
    rooms.open().filter { it.title.contains(keyword, ignoreCase = true) || it.id.toString() == keyword }.map {
        JsonObject(roomJson(it) + ("title" to JsonPrimitive(highlighted(it.title, keyword))))
    }

/** Users whose nickname holds [keyword] or whose id it is, the nickname's match highlighted. */
private fun Backend.findUsers(keyword: String): List<JsonObject> =
    store.users().filter { it.nickname.contains(keyword, ignoreCase = true) || it.id.toString() == keyword }.map {
        val room = rooms.roomOf(it.id)
        JsonObject(userJson(it) + mapOf("inRoom" to JsonPrimitive(room != null), "inRoomId" to JsonPrimitive(room?.id ?: 0),
            "nickname" to JsonPrimitive(highlighted(it.nickname, keyword))))
    }

/** [text] as HTML (the result rows show it so) with each [keyword] in it coloured. */
private fun highlighted(text: String, keyword: String): String = buildString {
    var from = 0
    Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE).findAll(text).forEach {
        append(escape(text.substring(from, it.range.first)))
        append("<font color=\"#FFD233\">${escape(it.value)}</font>")
        from = it.range.last + 1
    }
    append(escape(text.substring(from)))
}
