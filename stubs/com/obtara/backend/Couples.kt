// Part of the replacement backend (see Backend.kt): couples once paired, and
// what the home page has offered each user.
package com.obtara.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Refusals of the home area's data (codes 10400 and up). */
const val CODE_COUPLE_TAKEN = 10401
const val CODE_HELLO_SELF = 10402
const val CODE_HOME_TAB_UNKNOWN = 10403

/** [user]'s JSON with where the user is: in [room] when given. */
fun userJson(user: UserRecord, room: RoomRecord?): JsonObject =
    JsonObject(user.toJson() + mapOf("inRoom" to JsonPrimitive(room != null), "inRoomId" to JsonPrimitive(room?.id ?: 0)))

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

    /** The couple [userId] is in, if any. */
    @Synchronized
    fun of(userId: Long): CoupleRecord? = couples.firstOrNull { it.first.id == userId || it.second.id == userId }

    /** The id of [userId]'s CP, 0 without one. */
    @Synchronized
    fun partnerOf(userId: Long): Long = couples.firstNotNullOfOrNull {
        when (userId) { it.first.id -> it.second.id; it.second.id -> it.first.id; else -> null }
    } ?: 0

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
