// Part of the replacement backend (see Backend.kt): its in-memory state.
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * A user as the server keeps it; [toJson] gives the shape of com.obtara.base.bean.User, with what
 * the rest of the server knows of the user ([Store.userFields]). [phone] is empty for one signed up
 * by WeChat until a phone is bound; [registerType] is the login type that made the account.
 */
class UserRecord(val id: Long, var phone: String, val createdAt: Long, val registerType: String, private val store: Store) {
    var nickname = "用户" + phone.takeLast(4)
    var gender = -1
    var signature = ""
    var birthday = ""
    var avatar = ""
    var needImproveProfile = true
    var teenMode = false
    var identityAuth = false
    var hasEnterRoom = false
    /** A guide user (the messages tab's new friends page is theirs). */
    var isGuider = false
    /** The room this user owns (0: none). */
    var roomId = 0
    /** Device ids (X-MD-UUID) this user has logged in from. */
    val devices = HashSet<String>()
    /** Third-party sign-ins of this user: platform ("wechat") to its open id there. */
    val oauth = HashMap<String, String>()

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
        put("registerType", registerType)
        put("needImproveProfile", needImproveProfile)
        put("roomId", roomId)
        put("online", store.online(id))
        put("isGuider", isGuider)
        put("age", age(birthday))
        put("constellation", constellation(birthday))
    }.let { JsonObject(it + store.userFields(this)) }
}

/** The year, month and day of a birthday, as the app sends it (yyyyMMdd) or yyyy-MM-dd; or null. */
private fun birthDate(birthday: String): List<Int>? {
    val digits = birthday.replace("-", "")
    if (digits.length != 8 || !digits.all(Char::isDigit)) return null
    return listOf(digits.substring(0, 4).toInt(), digits.substring(4, 6).toInt(), digits.substring(6).toInt())
}

/** Whole years since a birthday (0 when there is none). */
internal fun age(birthday: String): Int {
    val (year, month, day) = birthDate(birthday) ?: return 0
    val now = Calendar.getInstance()
    var years = now.get(Calendar.YEAR) - year
    val thisMonth = now.get(Calendar.MONTH) + 1
    if (thisMonth < month || (thisMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) years--
    return years.coerceAtLeast(0)
}

internal fun constellation(birthday: String): String {
    val (_, month, day) = birthDate(birthday)?.takeIf { it[1] in 1..12 } ?: return ""
    val names = listOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
    val starts = listOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
    return if (day < starts[month - 1]) names[month - 1] else names[month]
}

/** A login: the token's user, when it ends, and what the login found. */
class Session(val token: String, var userId: Long, val expiresAt: Long, val newUser: Boolean, val newDevice: Boolean)

class SmsCode(val code: String, val module: String, val expiresAt: Long)

class Store {
    private val random = SecureRandom()
    private var nextUserId = FIRST_USER_ID

    private val users = HashMap<Long, UserRecord>()
    private val sessions = HashMap<String, Session>()
    private val smsCodes = HashMap<String, SmsCode>()
    /** WeChat auth code to the open id it was issued to and when it ends. */
    private val wechatCodes = HashMap<String, Pair<String, Long>>()
    /** A user to the user it may relate itself to (see [offerRelation]). */
    private val relationOffers = HashMap<Long, Long>()

    /** The object storage (OssRoutes.kt): upload credentials and the objects put there. */
    val oss = ObjectStore()
    /** Moments, likes, comments and replies (MomentStore.kt). */
    val moments = MomentStore()

    /** Banners by page module (GET /v1/banner/list), shape of BannerModel; lock it to change it. */
    val banners = HashMap<String, MutableList<JsonObject>>()

    /** Preset avatars and nicknames, and the shield words (ProfileRoutes.kt). */
    val profile = ProfileSettings()

    /** Couples once paired, what the home page offered (Rooms.kt). */
    val couples = Couples()
    val distributions = Distributions()

    /** What GET /v1/config/app answers (shape of AppConfigBean); areas and tests may change it. */
    @Volatile
    var appConfig: JsonObject = defaultAppConfig()

    /** What the rest of the server adds to a user's JSON (Backend sets it: level, CP, club, room). */
    @Volatile
    var userFields: (UserRecord) -> Map<String, JsonElement> = { emptyMap() }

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

    /** True when [code] is the live code of [phone] sent for [module]; a right code is used up. */
    @Synchronized
    fun useSmsCode(phone: String, module: String, code: String): Boolean {
        val kept = smsCodes[phone]?.takeIf { it.expiresAt > now() } ?: return false
        if (kept.code != code || kept.module != module) return false
        smsCodes.remove(phone)
        return true
    }

    /** Finds the user of [phone] or registers one; the Boolean tells whether it is new. */
    @Synchronized
    fun userByPhone(phone: String): Pair<UserRecord, Boolean> {
        users.values.firstOrNull { it.phone == phone }?.let { return it to false }
        val user = UserRecord(nextUserId++, phone, now(), "code", this)
        users[user.id] = user
        return user to true
    }

    /** Finds the user signed in with [openId] on [platform] or registers one without a phone. */
    @Synchronized
    fun userByOAuth(platform: String, openId: String): Pair<UserRecord, Boolean> {
        users.values.firstOrNull { it.oauth[platform] == openId }?.let { return it to false }
        val user = UserRecord(nextUserId++, "", now(), "${platform}_oauth", this)
        user.oauth[platform] = openId
        users[user.id] = user
        return user to true
    }

    /** The user [phone] is bound to, if any. */
    @Synchronized
    fun phoneOwner(phone: String): UserRecord? = users.values.firstOrNull { it.phone == phone }

    /** Lets [from] relate itself to [to] once (after proving, by SMS code, the phone of [to]). */
    @Synchronized
    fun offerRelation(from: Long, to: Long) {
        relationOffers[from] = to
    }

    /**
     * Relates [from] (signed up by a third party, no phone) to [to] if that was offered: its
     * sign-ins move to [to], its sessions go on as [to]'s, and [from] is gone. False if not offered.
     */
    @Synchronized
    fun relate(from: UserRecord, to: UserRecord): Boolean {
        if (relationOffers[from.id] != to.id) return false
        relationOffers.remove(from.id)
        to.oauth.putAll(from.oauth)
        users.remove(from.id)
        sessions.values.filter { it.userId == from.id }.forEach { it.userId = to.id }
        return true
    }

    /**
     * Stands for WeChat's own sign-in service: the auth code that WeChat hands the app when the
     * WeChat user [openId] agrees (single use, for [SMS_CODE_TTL] like an SMS code).
     */
    @Synchronized
    fun wechatAuthCode(openId: String): String {
        // Unlike WeChat, where the app's server trades an auth code for an access token together
        // with the open id, this code maps to the open id alone and is a random hex string.
        val code = UUID.randomUUID().toString().replace("-", "")
        wechatCodes[code] = openId to now() + SMS_CODE_TTL
        return code
    }

    /** Exchanges a WeChat auth code for the open id it was issued to; null if unknown or ended. */
    @Synchronized
    fun useWechatAuthCode(code: String): String? = wechatCodes.remove(code)?.takeIf { it.second > now() }?.first

    @Synchronized
    fun user(id: Long): UserRecord? = users[id]

    /** Every registered user, by id. */
    @Synchronized
    fun users(): List<UserRecord> = users.values.sortedBy { it.id }

    /** Starts a session for [user] from device [deviceId] (may be null). */
    @Synchronized
    fun login(user: UserRecord, newUser: Boolean, deviceId: String?): Session {
        val newDevice = deviceId != null && user.devices.add(deviceId)
        val session = Session(UUID.randomUUID().toString().replace("-", ""), user.id, now() + tokenTtl, newUser, newDevice)
        sessions[session.token] = session
        return session
    }

    /** Ends the session of [token] (a logout); the token is refused from then on. */
    @Synchronized
    fun endSession(token: String) {
        sessions.remove(token)
    }

    /** How long a new token lives (tests shorten it to reach a token's last day). */
    @Volatile
    var tokenTtl = TOKEN_TTL

    /**
     * A token in its last day is replaced: a new session for the same user, which the answer
     * names in the `X-MD-New-Token` header; null while the token has longer to live. The old
     * token lives until its own end.
     */
    @Synchronized
    fun renew(session: Session): Session? {
        if (session.expiresAt - now() >= TOKEN_REFRESH_WINDOW) return null
        val renewed = Session(UUID.randomUUID().toString().replace("-", ""), session.userId, now() + tokenTtl, false, false)
        sessions[renewed.token] = renewed
        return renewed
    }

    /** True while [userId] has a live session (logged in, not logged out). */
    @Synchronized
    fun online(userId: Long): Boolean = sessions.values.any { it.userId == userId && it.expiresAt > now() }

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
        /** Ids below it are system accounts (BaseConfig.ACCOUNT_INTERACT_NOTIFY, 10006, is one). */
        const val FIRST_USER_ID = 1_000_001L
        const val SMS_CODE_TTL = 5 * 60 * 1000L
        const val TOKEN_TTL = 7 * 24 * 3600 * 1000L
        const val TOKEN_REFRESH_WINDOW = 24 * 3600 * 1000L

        fun formatTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
    }
}

/**
 * What the rest of the server knows of [user], computed on each call: the wealth level, the CP, the
 * club (an invitation to it accepted, or sent as its manager) and a group of the user's in the IM
 * other than the club's, and the open room the user is in.
 */
internal fun Backend.liveUserFields(user: UserRecord): Map<String, JsonElement> {
    val club = messages.clubOf(user.id)
    val group = LocalIMCloud.groupsOf(user.id.toString()).firstOrNull { it != club?.groupId }
    val room = rooms.roomOf(user.id)
    return mapOf(
        "level" to JsonPrimitive(wealthLevel(user.id)),
        "coupleUserId" to JsonPrimitive(store.couples.partnerOf(user.id)),
        "clubId" to JsonPrimitive(club?.clubId.orEmpty()),
        "groupId" to JsonPrimitive(group.orEmpty()),
        "inRoom" to JsonPrimitive(room != null),
        "inRoomId" to JsonPrimitive(room?.id ?: 0)
    )
}

/**
 * The wealth level of [userId]'s points (diamonds spent on gifts) in the app config's
 * wealthLevelOptions: the level whose range holds them, the last one above all ranges, else 0.
 */
internal fun Backend.wealthLevel(userId: Long): Int {
    val points = gifts.wallet(userId).wealthPoint
    val options = (store.appConfig["wealthLevelOptions"] as? JsonArray).orEmpty().map { it.jsonObject }
    fun JsonObject.number(name: String) = get(name)?.jsonPrimitive?.int ?: 0
    options.firstOrNull { points - it.number("start") in 0 until it.number("interval") }?.let { return it.number("level") }
    return options.lastOrNull()?.takeIf { points >= it.number("start") + it.number("interval") }?.number("level") ?: 0
}
