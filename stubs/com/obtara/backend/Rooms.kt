// Part of the replacement backend (see Backend.kt): rooms once created, couples once paired, and
// what the home page has offered each user.
package com.obtara.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Refusals of the home area's data (codes 10300 and up). */
const val CODE_COUPLE_TAKEN = 10301
const val CODE_HELLO_SELF = 10302
const val CODE_HOME_TAB_UNKNOWN = 10303

/** A voice room; [toJson] gives the shape of com.obtara.base.bean.RoomBean. */
class RoomRecord(
    val id: Int,
    val owner: UserRecord,
    val type: Int,
    val title: String,
    val tags: List<String>,
    val bgImage: String,
    val createdAt: Long
) {
    var chatId = ""
    var announcement = ""
    var desc = ""
    /** 1: open, its owner on air; 0: closed. */
    var status = 1

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id)
        put("customNumber", id.toString())
        put("type", type)
        put("title", title)
        putJsonArray("tags") { tags.forEach { add(it) } }
        put("bgImage", bgImage)
        put("chatId", chatId)
        put("announcement", announcement)
        put("desc", desc)
        put("status", status)
        put("createdAt", Store.formatTime(createdAt))
        val owner = userJson(owner, this@RoomRecord.takeIf { status == 1 })
        put("owner", owner)
        put("majorUser", owner)
    }
}

/** [user]'s JSON with where the user is: in [room] when given. */
fun userJson(user: UserRecord, room: RoomRecord?): JsonObject =
    JsonObject(user.toJson() + mapOf("inRoom" to JsonPrimitive(room != null), "inRoomId" to JsonPrimitive(room?.id ?: 0)))

class Rooms {
    private var nextRoomId = 100001
    private var nextVersion = 1
    private val rooms = LinkedHashMap<Int, RoomRecord>()

    /** A recommendation list as it was made, so that its later pages don't shift. */
    private class Snapshot(val type: String, val roomIds: List<Int>)

    private val snapshots = HashMap<Int, Snapshot>()

    /** Opens a room for [owner] (closing the one the owner had open). */
    @Synchronized
    fun create(owner: UserRecord, title: String, tags: List<String> = emptyList(), type: Int = 1, bgImage: String = ""): RoomRecord {
        rooms.values.filter { it.owner.id == owner.id }.forEach { it.status = 0 }
        val room = RoomRecord(nextRoomId++, owner, type, title, tags, bgImage, System.currentTimeMillis())
        rooms[room.id] = room
        return room
    }

    @Synchronized
    fun room(id: Int): RoomRecord? = rooms[id]

    /** The room [user] has open, if any. */
    @Synchronized
    fun openRoomOf(user: UserRecord): RoomRecord? = rooms.values.lastOrNull { it.owner.id == user.id && it.status == 1 }

    /** Open rooms, newest first. */
    @Synchronized
    fun open(): List<RoomRecord> = rooms.values.filter { it.status == 1 }.reversed()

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
}

class CoupleRecord(val id: Int, val first: UserRecord, val second: UserRecord, val createdAt: Long)

class Couples {
    private var nextId = 1
    private val couples = ArrayList<CoupleRecord>()

    /** Pairs two users; each may be in one couple at a time. */
    @Synchronized
    fun pair(first: UserRecord, second: UserRecord): CoupleRecord {
        if (first.id == second.id) throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        if (couples.any { it.first.id in setOf(first.id, second.id) || it.second.id in setOf(first.id, second.id) }) {
            throw ApiError(CODE_COUPLE_TAKEN, "对方或你已有CP")
        }
        return CoupleRecord(nextId++, first, second, System.currentTimeMillis()).also { couples += it }
    }

    /** The newest [count] couples, newest first. */
    @Synchronized
    fun latest(count: Int): List<CoupleRecord> = couples.takeLast(count).reversed()
}

/** What the home page's distribution has offered each user, and whom each user greeted. */
class Distributions {
    private val offered = HashMap<Long, MutableSet<String>>()
    private val greeted = HashMap<Long, MutableSet<Long>>()

    /** Marks [key] offered to [userId]; false when it was already. */
    @Synchronized
    fun offer(userId: Long, key: String): Boolean = offered.getOrPut(userId) { HashSet() }.add(key)

    @Synchronized
    fun wasOffered(userId: Long, key: String): Boolean = offered[userId]?.contains(key) == true

    @Synchronized
    fun greet(from: Long, to: Long) {
        greeted.getOrPut(from) { HashSet() }.add(to)
    }

    @Synchronized
    fun greeted(from: Long, to: Long): Boolean = greeted[from]?.contains(to) == true
}
