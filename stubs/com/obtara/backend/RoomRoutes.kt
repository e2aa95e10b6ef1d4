// Part of the replacement backend (see Backend.kt): voice rooms — presets, a room per owner, its
// members and mic seats, the RTC token, and the room events the server sends to the room's IM group
// (V2TIMGroupListener.onReceiveRESTCustomData, as RoomEvent JSON).
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud

import java.security.MessageDigest
import java.util.UUID

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A room background the server offers: its id (what the app sends back), title and picture. */
class RoomBackground(val id: String, val title: String, val path: String)

/** A room as the server keeps it. Seat 0 is the owner's; a type-1 room has 3 seats, type 2 has 5. */
class RoomRecord(val id: Int, val owner: Long, val createdAt: Long) {
    var type = 1
    var title = ""
    var tags: List<String> = emptyList()
    var bgImage = ""
    var announcement = ""
    var desc = ""
    /** Who is in the room now, in the order they came. */
    val members = LinkedHashSet<Long>()
    /** Seat index to the user on it. */
    val seats = sortedMapOf<Int, Long>()
    /** A user kicked out of the room to the time (ms) until which they may not come back. */
    val denied = HashMap<Long, Long>()

    val seatCount get() = if (type == 2) 5 else 3
    val groupId get() = "chatroom_$id"
}

/** The rooms (see RoomRecord) and what a user has for taking a seat. */
class Rooms {
    private var nextRoomId = 100001
    private val rooms = HashMap<Int, RoomRecord>()

    /** Mic coupons per user; a user the server hasn't seen has [FREE_MIC_COUPONS]. */
    private val micCoupons = HashMap<Long, Int>()

    val backgrounds = listOf(
        RoomBackground("bg_1", "星空", "/static/room/bg_1.png"),
        RoomBackground("bg_2", "海边", "/static/room/bg_2.png"),
        RoomBackground("bg_3", "城市", "/static/room/bg_3.png"),
    )

    @Synchronized
    fun create(owner: Long, now: Long): RoomRecord {
        val room = RoomRecord(nextRoomId++, owner, now)
        rooms[room.id] = room
        return room
    }

    @Synchronized
    fun room(id: Int): RoomRecord? = rooms[id]

    /** The newest room of [userId]'s. */
    @Synchronized
    fun ownedBy(userId: Long): RoomRecord? = rooms.values.filter { it.owner == userId }.maxByOrNull { it.id }

    /** The room [userId] is in, if any. */
    @Synchronized
    fun roomOf(userId: Long): RoomRecord? = rooms.values.firstOrNull { userId in it.members }

    /** Open rooms (the owner in them), newest first. */
    @Synchronized
    fun open(): List<RoomRecord> = rooms.values.filter { it.owner in it.members }.sortedByDescending { it.id }

    /** A recommendation list as it was made, so that its later pages don't shift. */
    private class Snapshot(val type: String, val roomIds: List<Int>)

    private var nextVersion = 1
    private val snapshots = HashMap<Int, Snapshot>()

    /**
     * Page [page] (from 1) of the open rooms that [matches] (as the home tab [type] lists them),
     * [limit] a page. Page 1 makes a new list and its version; later pages read the list of
     * [version] (a new one if it is unknown), so rooms opened in between don't shift them.
     * Answers the rooms, whether more follow and the version.
     */
    @Synchronized
    fun recommend(type: String, version: Int, page: Int, limit: Int, matches: (RoomRecord) -> Boolean): Triple<List<RoomRecord>, Boolean, Int> {
        var current = version
        var snapshot = snapshots[version]?.takeIf { page > 1 && it.type == type }
        if (snapshot == null) {
            current = nextVersion++
            snapshot = Snapshot(type, open().filter(matches).map { it.id })
            snapshots[current] = snapshot
        }
        val from = (page - 1) * limit
        val items = snapshot.roomIds.drop(from).take(limit).mapNotNull { rooms[it] }
        return Triple(items, from + limit < snapshot.roomIds.size, current)
    }

    @Synchronized
    fun micCoupons(userId: Long): Int = micCoupons[userId] ?: FREE_MIC_COUPONS

    @Synchronized
    fun setMicCoupons(userId: Long, count: Int) {
        micCoupons[userId] = count
    }

    companion object {
        const val FREE_MIC_COUPONS = 1
    }
}

private const val CODE_ROOM_NOT_FOUND = 10301
private const val CODE_NOT_ROOM_OWNER = 10302
private const val CODE_ROOM_INVALID = 10303
private const val CODE_ROOM_DENIED = 10304
private const val CODE_NOT_IN_ROOM = 10305
private const val CODE_SEAT_TAKEN = 10306
private const val CODE_ALREADY_OWNER = 10307

/** RoomEvent types (com.obtara.picapica.chatroom.tim.RoomEvent). */
private const val EVENT_JOIN_ROOM = 1
private const val EVENT_LEAVE_ROOM = 2
private const val EVENT_JOIN_MIC = 3
private const val EVENT_LEAVE_MIC = 4
private const val EVENT_UPDATE_AUDIENCE = 5
private const val EVENT_UPDATE_ROOM = 10

/** How many audiences a room event shows. */
private const val SHOWN_AUDIENCES = 10

internal fun Backend.roomRoutes() {
    // The backgrounds' pictures (night sky, sea, city) and the room banner's.
    rooms.backgrounds.zip(listOf(0x1A237E, 0x01579B, 0x37474F)).forEach { (bg, color) -> picture(bg.path, color, 360, 640) }
    picture("/static/banner/party.png", 0xFF7043, 300, 100)
    page("/yunying/party/index.html") {
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>派对活动</title></head><body><h1>派对活动</h1></body></html>"
    }

    // ChatroomApi.fetchRoomPresetInfo: shape of RoomPresetInfo.
    route("GET", "/v1/room/preset", auth = true) {
        buildJsonObject {
            putJsonArray("bgImages") {
                rooms.backgrounds.forEach { bg ->
                    addJsonObject {
                        put("imageId", bg.id)
                        put("title", bg.title)
                        put("url", url + bg.path)
                        put("urlPreview", url + bg.path + "?preview=1")
                    }
                }
            }
            putJsonArray("tabs") {
                addJsonObject {
                    put("title", "3人房")
                    put("type", 1)
                    putJsonArray("topicGroups") {
                        topicGroup("一起开黑", "#80FFC327", "#FFFFC327", "王者荣耀", "和平精英", "LoL手游")
                        topicGroup("组CP", "#80FF278F", "#FFFF278F", "找女友", "找男友", "处CP")
                    }
                }
                addJsonObject {
                    put("title", "5人房")
                    put("type", 2)
                    putJsonArray("topicGroups") {
                        topicGroup("聊天", "#807B4DFF", "#FF7B4DFF", "闲聊", "树洞", "唱歌")
                    }
                }
            }
        }
    }

    // ChatroomApi.createRoom: {type, title, tags, bgImage (a preset's imageId), owner, …}. One open
    // room per owner: a new one while the owner's room is open is refused.
    route("POST", "/v1/room/create", auth = true) { call ->
        val user = call.user!!
        if (call.field("owner")?.toLongOrNull() != user.id) throw ApiError(CODE_NOT_ROOM_OWNER, "只能为自己创建房间")
        if (rooms.open().any { it.owner == user.id }) throw ApiError(CODE_ALREADY_OWNER, "你已经有房间了")
        val settings = roomSettings(call)
        val room = rooms.create(user.id, System.currentTimeMillis())
        synchronized(rooms) { settings(room) }
        user.roomId = room.id
        roomResp(room, user.id)
    }

    // ChatroomApi.updateRoom: {id, type, title, tags, bgImage (an imageId or the room's picture),
    // owner, announcement?, desc}; the owner's only. The room's group is told (RoomEvent 10).
    route("POST", "/v1/room/update", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("id"))
        if (room.owner != user.id) throw ApiError(CODE_NOT_ROOM_OWNER, "只有房主可以修改房间")
        val settings = roomSettings(call)
        val event = synchronized(rooms) {
            settings(room)
            call.field("announcement")?.let { room.announcement = it.take(200) }
            buildJsonObject {
                put("type", room.type)
                put("bgImage", room.bgImage)
                put("announcement", room.announcement)
                put("title", room.title)
                put("tags", JsonArray(room.tags.map { JsonPrimitive(it) }))
            }
        }
        tellRoom(room, EVENT_UPDATE_ROOM, event)
        roomResp(room, user.id)
    }

    // ChatroomApi.fetchRoomInfo: ?id=; shape of RoomResp.
    route("GET", "/v1/room/profile", auth = true) { call ->
        roomResp(roomOrFail(call.query["id"]), call.user!!.id)
    }

    // ChatroomApi.fetchRtcToken: ?roomId&userId; the app reads the whole envelope (RtcTokenResp).
    route("GET", "/v1/user/rtc_token", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.query["roomId"])
        if (call.query["userId"]?.toLongOrNull() != user.id) throw ApiError(CODE_NOT_IN_ROOM, "参数错误")
        checkNotDenied(room, user.id)
        buildJsonObject { put("token", rtcToken(room.id, user.id)) }
    }

    // ChatroomApi.joinRoom: {roomId, userId, source?}. The owner takes seat 0. The group is told
    // who came (RoomEvent 1) and the new audience (5).
    route("POST", "/v1/room/chat/join", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("roomId"))
        if (call.field("userId")?.toLongOrNull() != user.id) throw ApiError(CODE_NOT_IN_ROOM, "参数错误")
        synchronized(rooms) {
            checkNotDenied(room, user.id)
            rooms.roomOf(user.id)?.takeIf { it !== room }?.let { leave(it, user.id) }
            room.members.add(user.id)
            if (user.id == room.owner) room.seats[0] = user.id
        }
        user.hasEnterRoom = true
        tellRoom(room, EVENT_JOIN_ROOM, buildJsonObject {
            put("user", chatUser(user))
            put("welcome", "欢迎 ${user.nickname} 进入房间")
        })
        tellAudience(room)
        null
    }

    // ChatroomApi.leaveRoom: {roomId, userId, reason, denyDuration?}. A user kicked out by the owner
    // ("host_kick") may not come back for denyDuration seconds. The owner's leaving closes the room.
    route("POST", "/v1/room/chat/leave", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("roomId"))
        if (call.field("userId")?.toLongOrNull() != user.id) throw ApiError(CODE_NOT_IN_ROOM, "参数错误")
        val deny = call.field("denyDuration")?.toLongOrNull()
        synchronized(rooms) {
            if (call.field("reason") == "host_kick" && deny != null && deny > 0) {
                room.denied[user.id] = System.currentTimeMillis() + deny * 1000
            }
            leave(room, user.id)
        }
        tellRoom(room, EVENT_LEAVE_ROOM, buildJsonObject { put("userId", user.id) })
        tellAudience(room)
        null
    }

    // ChatroomApi.fetchRoomUsers: shape of RoomUsersResp.
    route("GET", "/v1/room/chat/users", auth = true) { call ->
        val room = roomOrFail(call.query["roomId"])
        synchronized(rooms) {
            val audiences = audiences(room)
            buildJsonObject {
                put("broadcasters", broadcasters(room, call.user!!.id))
                put("audiences", JsonArray(audiences.map { userResp(it, call.user!!.id) }))
                put("audiencesCount", audiences.size)
            }
        }
    }

    // ChatroomApi.fetchBroadcasters: shape of BroadcastersResp.
    route("GET", "/v1/room/chat/broadcasters", auth = true) { call ->
        val room = roomOrFail(call.query["roomId"])
        synchronized(rooms) { buildJsonObject { put("broadcasters", broadcasters(room, call.user!!.id)) } }
    }

    // ChatroomApi.fetchAudiences: ?roomId&limit&page (from 1); shape of AudienceResp<UserResp>.
    route("GET", "/v1/room/chat/audiences", auth = true) { call ->
        val room = roomOrFail(call.query["roomId"])
        val limit = call.query["limit"]?.toIntOrNull()?.coerceIn(1, 50) ?: 15
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        synchronized(rooms) {
            val all = audiences(room)
            val items = all.drop((page - 1) * limit).take(limit)
            buildJsonObject {
                put("items", JsonArray(items.map { userResp(it, call.user!!.id) }))
                put("hasMore", page * limit < all.size)
                put("total", all.size)
            }
        }
    }

    // ChatroomApi.checkMic: {roomId, userId, type: proactive|reactive, micPos}; shape of CheckMicBean.
    // Invited (reactive): free ("guider"). Taking one oneself: a mic coupon ("mic_coupon") if the
    // user has one, otherwise a recharge is needed ("recharge").
    route("POST", "/v1/room/chat/take_mic_check", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("roomId"))
        val micPos = call.field("micPos")?.toIntOrNull() ?: -1
        synchronized(rooms) {
            checkSeat(room, user.id, if (micPos < 0) firstFreeSeat(room) else micPos)
            val cause = when {
                call.field("type") == "reactive" -> "guider"
                rooms.micCoupons(user.id) > 0 -> "mic_coupon"
                else -> "recharge"
            }
            buildJsonObject {
                put("causeType", cause)
                put("micPos", micPos)
                put("tips", if (cause == "recharge") "余额不足，充值后才能上麦" else "")
            }
        }
    }

    // ChatroomApi.joinMic: {roomId, userId, micPos (-1: any free seat)}; shape of JoinMicBean. A
    // taken seat can't be taken twice. The group is told (RoomEvent 3, and 5).
    route("POST", "/v1/room/chat/take_mic", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("roomId"))
        val wanted = call.field("micPos")?.toIntOrNull() ?: -1
        val (seat, toast) = synchronized(rooms) {
            val seat = if (wanted < 0) firstFreeSeat(room) else wanted
            val refused = runCatching { checkSeat(room, user.id, seat) }.exceptionOrNull()
            if (refused != null) {
                seat to refused.message.orEmpty()
            } else {
                room.seats[seat] = user.id
                val coupons = rooms.micCoupons(user.id)
                if (coupons > 0) rooms.setMicCoupons(user.id, coupons - 1)
                seat to ""
            }
        }
        if (toast.isEmpty()) {
            tellRoom(room, EVENT_JOIN_MIC, buildJsonObject { put("userId", user.id) })
            tellAudience(room)
        }
        buildJsonObject {
            put("result", toast.isEmpty())
            put("micPos", seat)
            put("toast", toast.ifEmpty { "上麦成功" })
            put("cost", 0)
        }
    }

    // ChatroomApi.leaveMic: {roomId, userId, reason}. The group is told (RoomEvent 4, and 5).
    route("POST", "/v1/room/chat/leave_mic", auth = true) { call ->
        val user = call.user!!
        val room = roomOrFail(call.field("roomId"))
        synchronized(rooms) {
            val seat = room.seats.entries.firstOrNull { it.value == user.id }?.key
                ?: throw ApiError(CODE_NOT_IN_ROOM, "你不在麦上")
            if (seat == 0) throw ApiError(CODE_ROOM_INVALID, "房主不能下麦")
            room.seats.remove(seat)
        }
        tellRoom(room, EVENT_LEAVE_MIC, buildJsonObject { put("userId", user.id) })
        tellAudience(room)
        null
    }

    // CommonApi.share: {target: "room", targetId, toChannel: chat|group, toIds}. The room's card
    // goes out as an IM custom message (businessID room_share) from the caller to each user, or to
    // each group the caller is in (a club's id stands for the club's group).
    route("POST", "/v1/common/share", auth = true) { call ->
        val user = call.user!!
        if (call.field("target") != "room") throw ApiError(CODE_ROOM_INVALID, "暂不支持分享该内容")
        val room = roomOrFail(call.field("targetId"))
        val ids = (call.body["toIds"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
        if (ids.isEmpty()) throw ApiError(CODE_ROOM_INVALID, "请选择分享对象")
        val card = buildJsonObject {
            put("businessID", "room_share")
            put("msgContent", "[房间分享]")
            putJsonObject("data") {
                put("title", room.title)
                put("desc", "${user.nickname} 邀请你来房间一起玩")
                put("link", "openpica://app/chatRoom/main?roomId=${room.id}")
                put("linkTitle", "进入房间")
                put("imageUrl", room.bgImage)
            }
        }.toString().toByteArray()
        val from = user.id.toString()
        when (call.field("toChannel")) {
            "chat" -> ids.forEach { LocalIMCloud.sendC2CCustomMessage(from, it, card) }
            "group" -> ids.forEach {
                runCatching { LocalIMCloud.sendGroupCustomMessage(from, messages.clubGroup(it) ?: it, card) }
                    .onFailure { throw ApiError(CODE_NOT_IN_ROOM, "你不在该群里") }
            }
            else -> throw ApiError(CODE_ROOM_INVALID, "分享渠道不正确")
        }
        null
    }

    // CommonApi.getBannerList: ?module=; shape of BannerResp. The room has one party banner; the
    // banners other pages keep (store.banners, by module) follow.
    route("GET", "/v1/banner/list", auth = true) { call ->
        val kept = synchronized(store.banners) { store.banners[call.query["module"].orEmpty()].orEmpty().toList() }
        buildJsonObject {
            putJsonArray("items") {
                kept.forEach { add(it) }
                if (call.query["module"] == "room_chat") {
                    addJsonObject {
                        put("id", 1)
                        put("title", "派对活动")
                        put("image", "$url/static/banner/party.png")
                        put("url", webPage("$url/yunying/party/index.html"))
                    }
                }
            }
        }
    }
}

private fun kotlinx.serialization.json.JsonArrayBuilder.topicGroup(title: String, color: String, border: String, vararg topics: String) {
    addJsonObject {
        put("title", title)
        put("color", color)
        put("borderColor", border)
        putJsonArray("topics") { topics.forEach { add(JsonPrimitive(it)) } }
    }
}

/** Reads and checks the room settings of a create or update call; returns what applies them. */
private fun Backend.roomSettings(call: Call): (RoomRecord) -> Unit {
    val type = call.field("type")?.toIntOrNull()?.takeIf { it == 1 || it == 2 }
        ?: throw ApiError(CODE_ROOM_INVALID, "房间类型不正确")
    val title = call.field("title")?.trim().orEmpty()
    if (title.isEmpty() || title.length > 15) throw ApiError(CODE_ROOM_INVALID, "房间名称需为1到15个字")
    val tags = (call.body["tags"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
    if (tags.isEmpty()) throw ApiError(CODE_ROOM_INVALID, "请选择房间话题")
    val image = call.field("bgImage").orEmpty()
    val bg = rooms.backgrounds.firstOrNull { it.id == image || url + it.path == image }
        ?: throw ApiError(CODE_ROOM_INVALID, "房间背景不存在")
    val desc = call.field("desc").orEmpty()
    return { room ->
        room.type = type
        room.title = title
        room.tags = tags
        room.bgImage = url + bg.path
        room.desc = desc
        // Seats beyond a smaller room's count are given up.
        room.seats.keys.filter { it >= room.seatCount }.forEach { room.seats.remove(it) }
    }
}

private fun Backend.roomOrFail(id: String?): RoomRecord =
    id?.toIntOrNull()?.let { rooms.room(it) } ?: throw ApiError(CODE_ROOM_NOT_FOUND, "房间不存在")

private fun checkNotDenied(room: RoomRecord, userId: Long) {
    val until = room.denied[userId] ?: return
    if (until > System.currentTimeMillis()) throw ApiError(CODE_ROOM_DENIED, "你已被房主踢出房间，暂时不能进入")
    room.denied.remove(userId)
}

/** The first free seat after the owner's, or -1. */
private fun firstFreeSeat(room: RoomRecord): Int = (1 until room.seatCount).firstOrNull { it !in room.seats } ?: -1

/** Refuses taking [seat] unless [userId] is in the room, on no seat yet, and the seat is free. */
private fun checkSeat(room: RoomRecord, userId: Long, seat: Int) {
    if (userId !in room.members) throw ApiError(CODE_NOT_IN_ROOM, "你不在房间里")
    if (room.seats.containsValue(userId)) throw ApiError(CODE_SEAT_TAKEN, "你已经在麦上了")
    if (seat < 0) throw ApiError(CODE_SEAT_TAKEN, "麦位已满")
    if (seat == 0 || seat >= room.seatCount) throw ApiError(CODE_ROOM_INVALID, "麦位不存在")
    if (seat in room.seats) throw ApiError(CODE_SEAT_TAKEN, "该麦位已有人")
}

/** [userId] leaves [room]; the owner's leaving empties it. Call holding the rooms' lock. */
private fun leave(room: RoomRecord, userId: Long) {
    if (userId == room.owner) {
        room.members.clear()
        room.seats.clear()
    } else {
        room.members.remove(userId)
        room.seats.values.remove(userId)
    }
}

private fun Backend.audiences(room: RoomRecord): List<UserRecord> =
    room.members.filter { it !in room.seats.values }.mapNotNull { store.user(it) }

private fun Backend.broadcasters(room: RoomRecord, viewer: Long): JsonObject = buildJsonObject {
    room.seats.forEach { (seat, id) -> store.user(id)?.let { put(seat.toString(), userResp(it, viewer)) } }
}

/** Shape of UserResp: whether [viewer] and the user are friends, and the user's CP. */
private fun Backend.userResp(user: UserRecord, viewer: Long): JsonObject = buildJsonObject {
    put("user", user.toJson())
    put("isFriend", gifts.areFriends(viewer, user.id))
    put("coupleUserId", store.couples.partnerOf(user.id))
}

/** Shape of ChatUser. */
private fun Backend.chatUser(user: UserRecord): JsonObject = buildJsonObject {
    put("id", user.id)
    put("nickname", user.nickname)
    put("avatar", user.avatar)
    put("gender", user.gender)
    put("level", wealthLevel(user.id))
    put("tags", JsonArray(emptyList()))
}

/** Shape of RoomResp. */
private fun Backend.roomResp(room: RoomRecord, viewer: Long): JsonObject = synchronized(rooms) {
    buildJsonObject {
        put("room", roomJson(room))
        put("userTags", JsonArray(if (viewer == room.owner) listOf(JsonPrimitive("房主")) else emptyList()))
    }
}

/** Shape of RoomBean; the owner with where the owner is (the room, while open). */
internal fun Backend.roomJson(room: RoomRecord): JsonObject = synchronized(rooms) {
    val open = room.owner in room.members
    buildJsonObject {
        put("id", room.id)
        put("type", room.type)
        put("title", room.title)
        put("tags", JsonArray(room.tags.map { JsonPrimitive(it) }))
        put("bgImage", room.bgImage)
        put("announcement", room.announcement)
        put("desc", room.desc)
        put("chatId", room.groupId)
        put("createdAt", Store.formatTime(room.createdAt))
        put("status", if (open) 1 else 0)
        store.user(room.owner)?.let { owner ->
            put("owner", userJson(owner, room.takeIf { open }))
            put("majorUser", userJson(owner, room.takeIf { open }))
        }
    }
}

/** A token for one user in one room's RTC channel (the RTC stand-in takes any). */
private fun rtcToken(roomId: Int, userId: Long): String {
    val digest = MessageDigest.getInstance("SHA-256").digest("$roomId:$userId:${UUID.randomUUID()}".toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}

/** Sends a RoomEvent to the room's IM group, as the server does; a closed group hears nothing. */
private fun tellRoom(room: RoomRecord, type: Int, data: JsonElement) {
    val event = buildJsonObject {
        put("type", type)
        put("data", data)
    }
    runCatching { LocalIMCloud.sendGroupRESTData(room.groupId, event.toString().toByteArray()) }
}

private fun Backend.tellAudience(room: RoomRecord) {
    val (count, shown) = synchronized(rooms) {
        val all = audiences(room)
        all.size to all.take(SHOWN_AUDIENCES)
    }
    tellRoom(room, EVENT_UPDATE_AUDIENCE, buildJsonObject {
        put("audienceCount", count)
        put("audiences", buildJsonArray {
            shown.forEach { user ->
                addJsonObject {
                    put("userId", user.id)
                    put("nickname", user.nickname)
                    put("avatar", user.avatar)
                }
            }
        })
    })
}
