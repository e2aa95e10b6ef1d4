// Part of the replacement backend (see Backend.kt): the "me" area — profiles, profile edits, album,
// interest tags, game cards, blacklist, account bindings and deletion, and logout.
package com.obtara.backend

import java.util.WeakHashMap

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** An area of the place picker: code, name and the cities under it. */
class AreaRecord(val code: String, val name: String, val cities: List<AreaRecord> = emptyList())

/** An interest tag the user can pick, in its category. */
class TagRecord(val id: Long, val category: String, val text: String)

/** A game the user can put a card of on the profile, with its choices. */
class GameRecord(val id: Long, val name: String, val platforms: List<String>, val areas: List<String>, val divisions: List<String>)

/** A game card on a profile. */
class UserGameRecord(val id: Long, var gameName: String, var userNick: String, var platform: String, var area: String, var division: String)

/** An entry of someone's blacklist: who is blocked, and when. */
class BlockRecord(val id: Long, val userId: Long, val createdAt: Long)

/** What the server keeps of the me area, beside the users of Store. */
class MeState {
    private var nextId = 1L

    val provinces: MutableMap<Long, AreaRecord> = HashMap()
    val cities: MutableMap<Long, AreaRecord> = HashMap()
    val pictures: MutableMap<Long, MutableList<String>> = HashMap()
    val tags: MutableMap<Long, MutableList<Long>> = HashMap()
    val games: MutableMap<Long, MutableList<UserGameRecord>> = HashMap()
    val blacklists: MutableMap<Long, MutableList<BlockRecord>> = HashMap()
    /** Platform ("qq", "wechat") and open id to the user it is bound to. */
    val bindings: MutableMap<Pair<String, String>, Long> = HashMap()
    /** Users whose account deletion is requested and not withdrawn. */
    val destroying: MutableSet<Long> = HashSet()

    val areas = listOf(
        AreaRecord("110000", "北京", listOf(AreaRecord("110100", "北京"))),
        AreaRecord("310000", "上海", listOf(AreaRecord("310100", "上海"))),
        AreaRecord("440000", "广东", listOf(AreaRecord("440100", "广州"), AreaRecord("440300", "深圳"))),
        AreaRecord("330000", "浙江", listOf(AreaRecord("330100", "杭州"), AreaRecord("330200", "宁波"))),
        AreaRecord("510000", "四川", listOf(AreaRecord("510100", "成都")))
    )

    var tagPresets = listOf(
        TagRecord(1, "运动", "篮球"), TagRecord(2, "运动", "跑步"), TagRecord(3, "运动", "羽毛球"),
        TagRecord(4, "音乐", "流行"), TagRecord(5, "音乐", "说唱"), TagRecord(6, "音乐", "古风"),
        TagRecord(7, "生活", "美食"), TagRecord(8, "生活", "旅行"), TagRecord(9, "生活", "摄影"),
        TagRecord(10, "生活", "宠物"), TagRecord(11, "生活", "电影"), TagRecord(12, "生活", "读书")
    )

    val gamePresets = listOf(
        GameRecord(1, "王者荣耀", listOf("QQ", "微信"), listOf("安卓", "苹果"), listOf("青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者")),
        GameRecord(2, "和平精英", listOf("QQ", "微信"), listOf("安卓", "苹果"), listOf("青铜", "白银", "黄金", "铂金", "钻石", "皇冠", "王牌")),
        GameRecord(3, "英雄联盟", listOf("PC"), listOf("艾欧尼亚", "黑色玫瑰", "比尔吉沃特"), listOf("黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师"))
    )

    @Synchronized
    fun newId(): Long = nextId++

    /** [ownerId] blocks [userId] (the report page does this; tests too); blocking twice keeps one entry. */
    @Synchronized
    fun block(ownerId: Long, userId: Long) {
        val list = blacklists.getOrPut(ownerId) { ArrayList() }
        if (list.none { it.userId == userId }) list += BlockRecord(newId(), userId, System.currentTimeMillis())
    }

    @Synchronized
    fun blocked(ownerId: Long): List<Long> = blacklists[ownerId].orEmpty().map { it.userId }
}

private val meStates = WeakHashMap<Backend, MeState>()

/** The me area's state of this backend. */
val Backend.me: MeState
    get() = synchronized(meStates) { meStates.getOrPut(this) { MeState() } }

const val CODE_TAG_LIMIT = 10111
const val CODE_GAME_NOT_FOUND = 10112
const val CODE_ALREADY_BOUND = 10113
const val CODE_OAUTH_INVALID = 10114
const val CODE_NOT_BLOCKED = 10115
const val CODE_PICTURE_LIMIT = 10116
const val CODE_GAME_ADDED = 10117
const val CODE_GAME_NICK = 10118
const val CODE_NO_DESTROY_REQUEST = 10119

private const val MAX_TAGS = 10
private const val MAX_PICTURES = 6

internal fun Backend.meRoutes() {
    // CommonApi.getUserProfileById: ?userId=…, shape of UserInfoResp.
    route("GET", "/v1/user/profile", auth = true) { call ->
        val id = call.query["userId"]?.toLongOrNull()?.takeIf { it > 0 } ?: call.user!!.id
        val user = store.user(id) ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在")
        profileJson(user, call.user!!.id)
    }

    // MeApi.updateUserPictures: {pictures: [file names]}, the album as it now is: files the user
    // uploaded to the object storage for user_picture.
    route("POST", "/v1/user/picture/update", auth = true) { call ->
        val names = (call.body["pictures"] as? JsonArray)?.map { it.jsonPrimitive.content }
            ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        if (names.size > MAX_PICTURES) throw ApiError(CODE_PICTURE_LIMIT, "最多上传${MAX_PICTURES}张照片")
        if (names.any { store.oss.find(call.user!!.id, "user_picture", it) == null }) {
            throw ApiError(CODE_FILE_NOT_FOUND, "照片文件不存在，请重新上传")
        }
        synchronized(me) { me.pictures[call.user!!.id] = names.toMutableList() }
        buildJsonObject { put("pictures", picturesJson(call.user!!.id)) }
    }

    // CommonApi.getChinaArea: ?type=pc; the area tree as a JSON string ({"area": "[…]"}).
    route("GET", "/v1/common/china_area") {
        val tree = buildJsonArray {
            me.areas.forEach { province ->
                addJsonObject {
                    put("c", province.code)
                    put("n", province.name)
                    putJsonArray("ch") {
                        province.cities.forEach { city -> addJsonObject { put("c", city.code); put("n", city.name) } }
                    }
                }
            }
        }
        buildJsonObject { put("area", tree.toString()) }
    }

    // MeApi.getUserTagList: the preset tags by category and the user's own.
    route("GET", "/v1/user/tag/list", auth = true) { call ->
        buildJsonObject {
            putJsonArray("presetTags") {
                me.tagPresets.groupBy { it.category }.forEach { (category, tags) ->
                    addJsonObject {
                        put("category", category)
                        put("value", JsonArray(tags.map { tagJson(it) }))
                    }
                }
            }
            put("userTags", userTagsJson(call.user!!.id))
        }
    }

    // MeApi.updateUserTagList: {tag_ids: ["1", …]}, the user's whole tag list.
    route("POST", "/v1/user/tag/update", auth = true) { call ->
        val ids = (call.body["tag_ids"] as? JsonArray)?.map { it.jsonPrimitive.content.toLongOrNull() ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误") }
            ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        if (ids.size > MAX_TAGS) throw ApiError(CODE_TAG_LIMIT, "一共可以选择${MAX_TAGS}个标签哦~")
        if (ids.any { id -> me.tagPresets.none { it.id == id } }) throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        synchronized(me) { me.tags[call.user!!.id] = ids.distinct().toMutableList() }
        JsonPrimitive("ok")
    }

    // MeApi.getUserGamePreset: {preset: [GamePreset]}; each game's icon a picture of its own.
    me.gamePresets.zip(listOf(0xFBC02D, 0xFF7043, 0x5C6BC0)).forEach { (game, color) -> picture("/static/game/${game.id}.png", color) }
    route("GET", "/v1/user/game/preset", auth = true) {
        buildJsonObject {
            putJsonArray("preset") {
                me.gamePresets.forEach { game ->
                    addJsonObject {
                        put("gameId", game.id)
                        put("name", game.name)
                        put("icon", "$url/static/game/${game.id}.png")
                        put("platform", JsonArray(game.platforms.map { JsonPrimitive(it) }))
                        put("area", JsonArray(game.areas.map { JsonPrimitive(it) }))
                        put("division", JsonArray(game.divisions.map { JsonPrimitive(it) }))
                        put("defaultPlatform", game.platforms.first())
                        put("defaultArea", game.areas.first())
                        put("defaultDivision", game.divisions.first())
                    }
                }
            }
        }
    }

    // MeApi.addUserGame: a game card; one per game.
    route("POST", "/v1/user/game/add", auth = true) { call ->
        val user = call.user!!
        val card = gameCard(call, UserGameRecord(me.newId(), "", "", "", "", ""))
        synchronized(me) {
            val list = me.games.getOrPut(user.id) { ArrayList() }
            if (list.any { it.gameName == card.gameName }) throw ApiError(CODE_GAME_ADDED, "已添加过该游戏")
            list += card
        }
        gameJson(card)
    }

    // MeApi.updateUserGame: {id, …}.
    route("POST", "/v1/user/game/update", auth = true) { call ->
        val id = call.field("id")?.toLongOrNull()
        val card = synchronized(me) { me.games[call.user!!.id]?.firstOrNull { it.id == id } }
            ?: throw ApiError(CODE_GAME_NOT_FOUND, "游戏卡不存在")
        gameJson(synchronized(me) { gameCard(call, card) })
    }

    // MeApi.deleteUserGame: {id}.
    route("POST", "/v1/user/game/delete", auth = true) { call ->
        val id = call.field("id")?.toLongOrNull()
        val removed = synchronized(me) { me.games[call.user!!.id]?.removeAll { it.id == id } == true }
        if (!removed) throw ApiError(CODE_GAME_NOT_FOUND, "游戏卡不存在")
        JsonPrimitive("ok")
    }

    // MeApi.getUserBlackList: ?lastId (0 for the first page)&limit; newest first.
    route("GET", "/v1/user/black_list", auth = true) { call ->
        val lastId = call.query["lastId"]?.toLongOrNull() ?: 0L
        val limit = call.query["limit"]?.toIntOrNull()?.coerceIn(1, 50) ?: 10
        val entries = synchronized(me) { me.blacklists[call.user!!.id].orEmpty().sortedByDescending { it.id } }
            .filter { lastId == 0L || it.id < lastId }
        val page = entries.take(limit)
        buildJsonObject {
            putJsonArray("items") {
                page.forEach { entry ->
                    val blocked = store.user(entry.userId) ?: return@forEach
                    addJsonObject {
                        put("id", entry.id)
                        put("user", simpleUserJson(blocked))
                        put("createdAt", Store.formatTime(entry.createdAt))
                    }
                }
            }
            put("hasMore", entries.size > limit)
        }
    }

    // MeApi.deleteBlackUser: {deleteUserId}.
    route("POST", "/v1/user/delete_black_list", auth = true) { call ->
        val target = call.field("deleteUserId")?.toLongOrNull()
        val removed = synchronized(me) { me.blacklists[call.user!!.id]?.removeAll { it.userId == target } == true }
        if (!removed) throw ApiError(CODE_NOT_BLOCKED, "该用户不在黑名单中")
        JsonPrimitive("ok")
    }

    // MeApi.bindAccount: {type: qq_oauth | wechat_oauth, oauthOpenid, oauthCode, oauthToken}.
    // WeChat's auth code is exchanged as its login does (Store stands for WeChat's sign-in service)
    // for the open id that is bound, and the WeChat login then reaches this user; QQ can't be asked
    // here, so its open id with a token is taken. One account binds to one user.
    route("POST", "/v1/auth/bind", auth = true) { call ->
        val user = call.user!!
        val platform = when (call.field("type")) {
            "qq_oauth" -> "qq"
            "wechat_oauth" -> "wechat"
            else -> throw ApiError(Backend.CODE_LOGIN_TYPE, "暂不支持该绑定方式")
        }
        val account = when (platform) {
            "qq" -> call.field("oauthOpenid")?.takeIf { it.isNotEmpty() && !call.field("oauthToken").isNullOrEmpty() }
            else -> call.field("oauthCode")?.takeIf { it.isNotEmpty() }?.let {
                store.useWechatAuthCode(it) ?: throw ApiError(CODE_OAUTH_FAILED, "微信授权已失效，请重新授权")
            }
        } ?: throw ApiError(CODE_OAUTH_INVALID, "授权失败，请重试")
        synchronized(me) {
            if (platform in user.oauth || me.bindings.any { it.key.first == platform && it.value == user.id }) {
                throw ApiError(CODE_ALREADY_BOUND, "该账号已绑定")
            }
            if (me.bindings[platform to account] != null || store.users().any { it.oauth[platform] == account }) {
                throw ApiError(CODE_ALREADY_BOUND, "该账号已被其他用户绑定")
            }
            me.bindings[platform to account] = user.id
            if (platform == "wechat") user.oauth[platform] = account
        }
        JsonPrimitive("ok")
    }

    // MeApi.userDestroy: {op}: "apply" asks for the account's deletion (the deletion page does
    // this), "close" withdraws the request.
    route("POST", "/v1/user/destroy", auth = true) { call ->
        val id = call.user!!.id
        when (call.field("op")) {
            "apply" -> synchronized(me) { me.destroying += id }
            "close" -> synchronized(me) {
                if (!me.destroying.remove(id)) throw ApiError(CODE_NO_DESTROY_REQUEST, "没有进行中的注销申请")
            }
            else -> throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        }
        JsonPrimitive("ok")
    }

    // CommonApi.logout: the caller's token ends.
    route("POST", "/v1/auth/logout", auth = true) { call ->
        store.endSession(call.session!!.token)
        JsonPrimitive("ok")
    }
}

/**
 * Sets the live place of [user] (POST /v1/user/update's province and city codes): a province of
 * the place tree and, when given, one of its cities.
 */
internal fun Backend.livePlace(user: UserRecord, provinceCode: String, cityCode: String?) {
    val province = me.areas.firstOrNull { it.code == provinceCode } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
    val city = cityCode?.takeIf { it.isNotEmpty() }?.let { c -> province.cities.firstOrNull { it.code == c } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误") }
    synchronized(me) {
        me.provinces[user.id] = province
        if (city != null) me.cities[user.id] = city else me.cities.remove(user.id)
    }
}

/** The user as the profile shows it: the Store's fields and the me area's (place). */
internal fun Backend.userJson(user: UserRecord): JsonObject {
    val (province, city) = synchronized(me) { me.provinces[user.id] to me.cities[user.id] }
    return JsonObject(user.toJson() + buildJsonObject {
        putJsonObject("province") { put("code", province?.code.orEmpty()); put("name", province?.name.orEmpty()) }
        putJsonObject("city") { put("code", city?.code.orEmpty()); put("name", city?.name.orEmpty()) }
    })
}

private fun Backend.profileJson(user: UserRecord, viewer: Long): JsonObject = buildJsonObject {
    put("user", userJson(user))
    putJsonArray("games") { synchronized(me) { me.games[user.id].orEmpty().toList() }.forEach { add(gameJson(it)) } }
    put("pictures", picturesJson(user.id))
    put("tags", userTagsJson(user.id))
    putJsonArray("indexTabs") {
        addJsonObject { put("name", "profile"); put("title", "资料"); put("activated", true) }
        addJsonObject { put("name", "moment"); put("title", "动态"); put("activated", false) }
    }
    val bound = synchronized(me) { me.bindings.filterValues { it == user.id }.keys.map { it.first } }
    putJsonObject("bindAccounts") {
        put("phone", user.phone.isNotEmpty())
        put("qq", "qq" in bound)
        put("wechat", "wechat" in bound || "wechat" in user.oauth)
    }
    put("isDestroy", synchronized(me) { user.id in me.destroying })
    put("isIdentityAuth", user.identityAuth)
    put("isFriend", gifts.areFriends(viewer, user.id))
    putJsonArray("expandTags") {}
    // The wallet, the CP and the open room the user is in (the personal page's room card).
    val wallet = gifts.wallet(user.id)
    put("diamond", wallet.diamonds)
    put("coins", wallet.coins)
    store.couples.of(user.id)?.let { putJsonObject("couple") { put("couple", coupleJson(it, user)) } }
    rooms.roomOf(user.id)?.let { room ->
        putJsonObject("room") {
            put("id", room.id)
            put("title", room.title)
            put("type", room.type)
            put("desc", room.desc)
        }
    }
}

/**
 * Shape of Couple, as [user] sees it: intimacy is what the two gave each other in gifts, each
 * [CP_LEVEL_INTIMACY] of it a level (named by [CP_LEVEL_NAMES]).
 */
private fun Backend.coupleJson(couple: CoupleRecord, user: UserRecord): JsonObject {
    val partner = if (couple.first.id == user.id) couple.second else couple.first
    fun given(from: UserRecord, to: UserRecord) =
        gifts.received(to.id).filter { it.fromUserId == from.id }.sumOf { (gifts.gift(it.giftId)?.price ?: 0) * it.num }
    val intimacy = given(user, partner) + given(partner, user)
    val level = (1 + intimacy / CP_LEVEL_INTIMACY).coerceAtMost(CP_LEVEL_NAMES.size)
    return buildJsonObject {
        put("id", couple.id)
        put("createAt", Store.formatTime(couple.createdAt))
        put("intimacy", intimacy)
        put("title", "${user.nickname}❤${partner.nickname}")
        put("level", level)
        put("levelName", CP_LEVEL_NAMES[level - 1])
        put("user", user.toJson())
        put("toUser", partner.toJson())
    }
}

private const val CP_LEVEL_INTIMACY = 520
private val CP_LEVEL_NAMES = listOf("初识", "心动", "热恋", "挚爱", "永恒")

/** The album: each picture's stored object, by its URL, with its file name as the title. */
private fun Backend.picturesJson(userId: Long): JsonArray = buildJsonArray {
    synchronized(me) { me.pictures[userId].orEmpty().toList() }.forEach { name ->
        val url = "${store.oss.endpoint}/${store.oss.bucket}/user_picture/$userId/$name"
        addJsonObject {
            put("thumb", url)
            put("origin", url)
            put("title", name)
        }
    }
}

private fun tagJson(tag: TagRecord): JsonObject = buildJsonObject {
    put("id", tag.id)
    put("text", tag.text)
    // #RRGGBBAA, as the app's colour helper reads them.
    put("bgColor", "#FFFFFF1A")
    put("bgColorSelected", "#C76DFFFF")
    put("fontColor", "#FFFFFFFF")
}

private fun Backend.userTagsJson(userId: Long): JsonArray = JsonArray(
    synchronized(me) { me.tags[userId].orEmpty().toList() }.mapNotNull { id -> me.tagPresets.firstOrNull { it.id == id }?.let { tagJson(it) } }
)

private fun Backend.gameCard(call: Call, card: UserGameRecord): UserGameRecord {
    val name = call.field("game_name").orEmpty()
    val game = me.gamePresets.firstOrNull { it.name == name } ?: throw ApiError(CODE_GAME_NOT_FOUND, "游戏不存在")
    val nick = call.field("user_nick")?.trim().orEmpty()
    if (nick.isEmpty()) throw ApiError(CODE_GAME_NICK, "请填写昵称~")
    fun pick(value: String?, choices: List<String>) = value.orEmpty().takeIf { it.isEmpty() || it in choices }
        ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
    card.gameName = game.name
    card.userNick = nick
    card.platform = pick(call.field("platform"), game.platforms)
    card.area = pick(call.field("area"), game.areas)
    card.division = pick(call.field("division"), game.divisions)
    return card
}

private fun gameJson(card: UserGameRecord): JsonObject = buildJsonObject {
    put("id", card.id)
    put("userNick", card.userNick)
    put("gameName", card.gameName)
    put("gameImage", "")
    put("platform", card.platform)
    put("area", card.area)
    put("division", card.division)
}

private fun simpleUserJson(user: UserRecord): JsonElement = buildJsonObject {
    put("id", user.id)
    put("nickname", user.nickname)
    put("gender", user.gender)
    put("age", age(user.birthday))
    putJsonObject("avatar") { put("origin", user.avatar); put("medium", user.avatar); put("small", user.avatar) }
}
