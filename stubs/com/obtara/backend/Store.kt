// Part of the replacement backend (see Backend.kt): its in-memory state.
package com.obtara.backend

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A user as the server keeps it; [toJson] gives the shape of com.obtara.base.bean.User. */
class UserRecord(val id: Long, val phone: String, val createdAt: Long) {
    var nickname = "用户" + phone.takeLast(4)
    var gender = -1
    var signature = ""
    var birthday = ""
    var avatar = ""
    var needImproveProfile = true
    var teenMode = false
    var identityAuth = false
    var hasEnterRoom = false
    /** Device ids (X-MD-UUID) this user has logged in from. */
    val devices = HashSet<String>()

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id)
        put("username", "u$id")
        put("phone", phone)
        put("nickname", nickname)
        put("gender", gender)
        put("signature", signature)
        put("birthday", birthday)
        putJsonObject("avatar") {
            put("origin", avatar)
            put("medium", avatar)
            put("small", avatar)
        }
        put("registerType", "code")
        put("needImproveProfile", needImproveProfile)
        put("online", true)
    }
}

/** A login: the token's user, when it ends, and what the login found. */
class Session(val token: String, val userId: Long, val expiresAt: Long, val newUser: Boolean, val newDevice: Boolean)

class SmsCode(val code: String, val module: String, val expiresAt: Long)

class Store {
    private val random = SecureRandom()
    private var nextUserId = 10001L

    private val users = HashMap<Long, UserRecord>()
    private val sessions = HashMap<String, Session>()
    private val smsCodes = HashMap<String, SmsCode>()

    /** Rooms once created, couples once paired, what the home page offered (Rooms.kt). */
    val rooms = Rooms()
    val couples = Couples()
    val distributions = Distributions()

    /** What GET /v1/config/app answers (shape of AppConfigBean); areas and tests may change it. */
    @Volatile
    var appConfig: JsonObject = defaultAppConfig()

    /** Makes, keeps (replacing an earlier one) and returns a 6-digit code for [phone]. */
    @Synchronized
    fun newSmsCode(phone: String, module: String): SmsCode {
        val code = SmsCode("%06d".format(random.nextInt(1_000_000)), module, now() + SMS_CODE_TTL)
        smsCodes[phone] = code
        return code
    }

    /** The live code last sent to [phone], as the user would read it on the phone. */
    @Synchronized
    fun smsCode(phone: String): String? = smsCodes[phone]?.takeIf { it.expiresAt > now() }?.code

    /** True when [code] is the live code of [phone]; a right code is used up. */
    @Synchronized
    fun useSmsCode(phone: String, code: String): Boolean {
        val kept = smsCodes[phone]?.takeIf { it.expiresAt > now() } ?: return false
        if (kept.code != code) return false
        smsCodes.remove(phone)
        return true
    }

    /** Finds the user of [phone] or registers one; the Boolean tells whether it is new. */
    @Synchronized
    fun userByPhone(phone: String): Pair<UserRecord, Boolean> {
        users.values.firstOrNull { it.phone == phone }?.let { return it to false }
        val user = UserRecord(nextUserId++, phone, now())
        users[user.id] = user
        return user to true
    }

    @Synchronized
    fun user(id: Long): UserRecord? = users[id]

    /** All users, oldest first. */
    @Synchronized
    fun users(): List<UserRecord> = users.values.sortedBy { it.id }

    /** Starts a session for [user] from device [deviceId] (may be null). */
    @Synchronized
    fun login(user: UserRecord, newUser: Boolean, deviceId: String?): Session {
        val newDevice = deviceId != null && user.devices.add(deviceId)
        val session = Session(UUID.randomUUID().toString().replace("-", ""), user.id, now() + TOKEN_TTL, newUser, newDevice)
        sessions[session.token] = session
        return session
    }

    /** The live session of [token]; an ended one is dropped. */
    @Synchronized
    fun session(token: String): Session? {
        val session = sessions[token] ?: return null
        if (session.expiresAt > now()) return session
        sessions.remove(token)
        return null
    }

    private fun now() = System.currentTimeMillis()

    companion object {
        const val SMS_CODE_TTL = 5 * 60 * 1000L
        const val TOKEN_TTL = 7 * 24 * 3600 * 1000L

        fun formatTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
    }
}
