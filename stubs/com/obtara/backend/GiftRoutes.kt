// Part of the replacement backend (see Backend.kt): gifts — the catalogue, each user's wallet
// (diamonds, coins, bag), giving, the gifts each user received, and friendships made with the
// add-friend gift. A gift given goes to its receivers through the IM cloud (the stand-in in
// com.tencent.imsdk.v2), as the server's message.
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * A gift of the catalogue. [type] is its group's: "gift" costs diamonds, "coin" costs coins, "bag"
 * gifts are given from the sender's bag. [effectMillis] > 0: it has a full-screen animation (an MP4)
 * of that length.
 */
class GiftRecord(
    val id: String,
    val name: String,
    val type: String,
    val price: Int,
    val numbers: List<Int> = listOf(1, 10, 66, 188),
    val badge: String? = null,
    val effectMillis: Int = 0
) {
    /** Where the server serves its picture. */
    val picture get() = "/static/gift/$id.png"

    /** Its worth in coins: a diamond is worth ten, as the exchange gives them (PayStore.exchangeOptions). */
    val coins get() = if (type == "coin") price else price * 10
}

class Wallet {
    var diamonds = 0
    var coins = 0
    /** Diamonds spent on gifts, the wealth level's points. */
    var wealthPoint = 0
    var recharged = false
    /** Gift id to how many the user holds. */
    val bag = LinkedHashMap<String, Int>()
}

class ReceivedGift(val fromUserId: Long, val giftId: String, val num: Int, val module: String, val moduleId: String)

class GiftStore {
    val catalogue = listOf(
        GiftRecord(ADD_FRIEND_GIFT_ID, "好友卡", "gift", 10, numbers = listOf(1)),
        GiftRecord("101", "玫瑰", "gift", 1),
        GiftRecord("102", "跑车", "gift", 520, badge = "特效", effectMillis = 1500),
        GiftRecord("103", "城堡", "gift", 1314, badge = "特效", effectMillis = 2500),
        GiftRecord("201", "棒棒糖", "coin", 10),
        GiftRecord("202", "小熊", "coin", 100),
    )

    private val wallets = HashMap<Long, Wallet>()
    private val received = HashMap<Long, MutableList<ReceivedGift>>()
    private val friends = HashMap<Long, MutableSet<Long>>()

    fun gift(id: String?): GiftRecord? = catalogue.firstOrNull { it.id == id }

    @Synchronized
    fun wallet(userId: Long): Wallet = wallets.getOrPut(userId) { Wallet() }

    @Synchronized
    fun received(userId: Long): List<ReceivedGift> = received[userId].orEmpty().toList()

    @Synchronized
    fun areFriends(a: Long, b: Long): Boolean = friends[a]?.contains(b) == true

    /**
     * [from] gives [num] of [gift] to each of [to]: the price (or the bag's count) for all of them is
     * taken from the sender's wallet first, or nothing happens (21101 short of diamonds, 21102 short
     * of coins, 10202 short in the bag).
     */
    @Synchronized
    fun give(from: Long, to: List<Long>, gift: GiftRecord, num: Int, module: String, moduleId: String): Wallet {
        val wallet = wallet(from)
        val total = num * to.size
        when (gift.type) {
            "bag" -> {
                val held = wallet.bag[gift.id] ?: 0
                if (held < total) throw ApiError(CODE_GIFT_NOT_ENOUGH, "背包中的${gift.name}不足")
                if (held == total) wallet.bag.remove(gift.id) else wallet.bag[gift.id] = held - total
            }
            "coin" -> {
                if (wallet.coins < gift.price * total) throw ApiError(CODE_INSUFFICIENT_COIN, "金币不足")
                wallet.coins -= gift.price * total
            }
            else -> {
                if (wallet.diamonds < gift.price * total) throw ApiError(CODE_INSUFFICIENT_DIAMOND, "钻石不足")
                wallet.diamonds -= gift.price * total
                wallet.wealthPoint += gift.price * total
            }
        }
        to.forEach { received.getOrPut(it) { mutableListOf() } += ReceivedGift(from, gift.id, num, module, moduleId) }
        return wallet
    }

    /** [a] and [b] become friends of each other; false when they already were. */
    @Synchronized
    fun befriend(a: Long, b: Long): Boolean {
        if (areFriends(a, b)) return false
        friends.getOrPut(a) { HashSet() } += b
        friends.getOrPut(b) { HashSet() } += a
        return true
    }

    companion object {
        /** The gift that adds a friend (the app config's addFriendGiftId). */
        const val ADD_FRIEND_GIFT_ID = "1"

        const val CODE_INSUFFICIENT_DIAMOND = 21101
        const val CODE_INSUFFICIENT_COIN = 21102
        const val CODE_GIFT_NOT_FOUND = 10201
        const val CODE_GIFT_NOT_ENOUGH = 10202
        const val CODE_ALREADY_FRIENDS = 10203
        const val CODE_NO_RECEIVER = 10204

        /** Wealth levels: each [WEALTH_LEVEL_INTERVAL] diamonds spent is one level. */
        const val WEALTH_LEVEL_INTERVAL = 1000

        /**
         * A minimal MP4 of [millis]: an "ftyp" box and a "moov" box holding only the movie header
         * ("mvhd", version 0, timescale 1000), which is where a player reads the length.
         */
        fun mp4(millis: Int): ByteArray {
            val out = ByteArrayOutputStream()
            DataOutputStream(out).run {
                writeInt(20); writeBytes("ftyp"); writeBytes("isom"); writeInt(0x200); writeBytes("isom")
                writeInt(8 + 108); writeBytes("moov")
                writeInt(108); writeBytes("mvhd")
                writeInt(0) // version 0, no flags
                writeInt(0); writeInt(0) // created, modified
                writeInt(1000); writeInt(millis) // timescale, duration
                writeInt(0x00010000); writeShort(0x0100) // rate 1.0, volume 1.0
                write(ByteArray(10))
                intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach { writeInt(it) }
                write(ByteArray(24))
                writeInt(2) // next track id
            }
            return out.toByteArray()
        }
    }
}

internal fun Backend.giftRoutes() {
    // The wealth levels the gift box shows progress in (AppConfigBean.wealthLevelOptions).
    store.appConfig = JsonObject(store.appConfig + ("wealthLevelOptions" to JsonArray((1..10).map { level ->
        buildJsonObject {
            put("level", level)
            put("start", (level - 1) * GiftStore.WEALTH_LEVEL_INTERVAL)
            put("interval", GiftStore.WEALTH_LEVEL_INTERVAL)
        }
    })))

    // The pictures, a colour each.
    gifts.catalogue.forEachIndexed { index, gift ->
        picture(gift.picture, listOf(0x43A047, 0xE53935, 0x1E88E5, 0x8E24AA, 0xFB8C00, 0x6D4C41)[index % 6])
    }

    // The animations: GET /effects/<gift id>.mp4.
    gifts.catalogue.filter { it.effectMillis > 0 }.forEach { gift ->
        asset("/effects/${gift.id}.mp4", "video/mp4") { GiftStore.mp4(gift.effectMillis) }
    }

    // GiftApi.fetchGiftBoxConfig: ?module=…; shape of GiftBoxConfigResp, the caller's bag as the
    // last group.
    route("GET", "/v1/gift/box", auth = true) { call ->
        val wallet = gifts.wallet(call.user!!.id)
        buildJsonObject {
            putJsonArray("groups") {
                addJsonObject { giftGroup(url, 1, "gift", "礼物", gifts.catalogue.filter { it.type == "gift" }) }
                addJsonObject { giftGroup(url, 2, "coin", "金币", gifts.catalogue.filter { it.type == "coin" }) }
                addJsonObject {
                    giftGroup(url, 3, "bag", "背包", wallet.bag.mapNotNull { (id, _) -> gifts.gift(id) }) { wallet.bag[it.id] }
                }
            }
            put("balance", wallet.diamonds)
            put("wealthPoint", wallet.wealthPoint)
            put("isFirstRecharge", !wallet.recharged)
        }
    }

    // CommonApi.getGiftInfo: ?giftSpuId=…; shape of GiftResp.
    route("GET", "/v1/gift/show", auth = true) { call ->
        val gift = gifts.gift(call.query["giftSpuId"]) ?: throw ApiError(GiftStore.CODE_GIFT_NOT_FOUND, "礼物不存在")
        buildJsonObject { putJsonObject("gift") { giftJson(url, gift) } }
    }

    // GiftApi.giveGift: {module, moduleId, toUserIds, giftType, num, giftSpuId}; shape of
    // GiftBoxSendGiftResp. The gift is taken from the group giftType names (a bag gift from the bag).
    route("POST", "/v1/gift/give", auth = true) { call ->
        val giver = call.user!!
        val catalogued = gifts.gift(call.field("giftSpuId")) ?: throw ApiError(GiftStore.CODE_GIFT_NOT_FOUND, "礼物不存在")
        val gift = if (call.field("giftType") == "bag") GiftRecord(catalogued.id, catalogued.name, "bag", catalogued.price, catalogued.numbers, catalogued.badge, catalogued.effectMillis) else catalogued
        val num = call.field("num")?.toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        val receivers = (call.body["toUserIds"] as? JsonArray).orEmpty().map { it.jsonPrimitive.int.toLong() }.distinct()
            .map { store.user(it) ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在") }
        if (receivers.isEmpty() || receivers.any { it.id == giver.id }) throw ApiError(GiftStore.CODE_NO_RECEIVER, "请选择送礼对象")
        val module = call.field("module").orEmpty()
        val moduleId = call.field("moduleId").orEmpty()
        val wallet = gifts.give(giver.id, receivers.map { it.id }, gift, num, module, moduleId)
        receivers.forEach { tellGift(giver, it, gift, num, module, moduleId) }
        buildJsonObject {
            put("wealthPoint", wallet.wealthPoint)
            put("balance", wallet.diamonds)
            // A bag gift comes back with the count left (priced as the box's bag shows it), or not
            // at all when none is left.
            if (gift.type != "bag") putJsonObject("gift") { giftJson(url, gift) }
            else wallet.bag[gift.id]?.let { left -> putJsonObject("gift") { giftJson(url, catalogued, left) } }
        }
    }

    // CommonApi.addFriend: {toUserId, module?, moduleId?}. The add-friend gift goes to the user, who
    // becomes the caller's friend (here and in the IM cloud's friend lists).
    route("POST", "/v1/user/friend/add", auth = true) { call ->
        val me = call.user!!
        val other = call.field("toUserId")?.toLongOrNull()?.let { store.user(it) }
            ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在")
        if (other.id == me.id) throw ApiError(GiftStore.CODE_NO_RECEIVER, "不能添加自己为好友")
        if (gifts.areFriends(me.id, other.id)) throw ApiError(GiftStore.CODE_ALREADY_FRIENDS, "你们已经是好友了")
        val gift = gifts.gift(GiftStore.ADD_FRIEND_GIFT_ID)!!
        val module = call.field("module").orEmpty()
        val moduleId = call.field("moduleId").orEmpty()
        gifts.give(me.id, listOf(other.id), gift, 1, module, moduleId)
        gifts.befriend(me.id, other.id)
        LocalIMCloud.addFriend(me.id.toString(), other.id.toString())
        LocalIMCloud.addFriend(other.id.toString(), me.id.toString())
        tellGift(me, other, gift, 1, "chat", other.id.toString())
        JsonPrimitive("ok")
    }
}

private fun kotlinx.serialization.json.JsonObjectBuilder.giftGroup(
    host: String, groupId: Int, type: String, title: String, list: List<GiftRecord>, count: (GiftRecord) -> Int? = { null }
) {
    put("groupId", groupId)
    put("type", type)
    put("title", title)
    putJsonArray("gifts") { list.forEach { gift -> addJsonObject { giftJson(host, gift, count(gift)) } } }
}

/** Shape of com.obtara.base.bean.GiftBean. */
private fun kotlinx.serialization.json.JsonObjectBuilder.giftJson(host: String, gift: GiftRecord, num: Int? = null) {
    put("id", gift.id)
    put("name", gift.name)
    put("desc", if (gift.type == "coin") "${gift.price}金币" else "${gift.price}钻石")
    put("picUrl", host + gift.picture)
    gift.badge?.let { put("badge", it) }
    num?.let {
        put("num", it)
        put("indicator", "x$it")
    }
    putJsonArray("numberOptions") {
        gift.numbers.forEach { n -> addJsonObject { put("value", n); put("label", "$n") } }
    }
}

/** Shape of com.obtara.base.bean.ChatUser. */
private fun chatUser(user: UserRecord): JsonObject = buildJsonObject {
    put("id", user.id)
    put("nickname", user.nickname)
    put("avatar", user.avatar)
    put("gender", user.gender)
}

/**
 * Tells of a gift given: in a room (module room_chat) every member of its IM group gets the room
 * event 6 (SendGiftEventData, with the animation's address); in a chat (chat, or group) the giver's
 * custom message "gift" (GiftMessageContent) goes to the receiver or the group. A room or group the
 * IM cloud doesn't know is left untold; the gift stays given.
 */
private fun Backend.tellGift(giver: UserRecord, receiver: UserRecord, gift: GiftRecord, num: Int, module: String, moduleId: String) {
    val effect = if (gift.effectMillis > 0) "$url/effects/${gift.id}.mp4" else ""
    val giftInfo = buildJsonObject {
        put("name", gift.name)
        put("count", num)
        put("icon", url + gift.picture)
        putJsonObject("effects") {
            put("mp4Android", effect)
            put("mp4Ios", effect)
        }
    }
    try {
        when (module) {
            "room_chat" -> {
                val event = buildJsonObject {
                    put("type", 6)
                    putJsonObject("data") {
                        put("giver", chatUser(giver))
                        put("receiver", chatUser(receiver))
                        put("gift", giftInfo)
                    }
                }
                LocalIMCloud.sendGroupRESTData("chatroom_$moduleId", event.toString().toByteArray())
            }
            else -> {
                val message = buildJsonObject {
                    put("businessID", "gift")
                    put("msgContent", "[礼物]")
                    putJsonObject("data") {
                        // content: what the receiver reads; reContent: the giver.
                        put("content", "${giver.nickname}送给你 ${gift.name}x$num")
                        put("reContent", "送给${receiver.nickname} ${gift.name}x$num")
                        put("giver", chatUser(giver))
                        put("receiver", chatUser(receiver))
                        put("gift", giftInfo)
                    }
                }.toString().toByteArray()
                if (module == "group") LocalIMCloud.sendGroupCustomMessage(giver.id.toString(), moduleId, message)
                else LocalIMCloud.sendC2CCustomMessage(giver.id.toString(), receiver.id.toString(), message)
            }
        }
    } catch (e: LocalIMCloud.Refusal) {
        Backend.log("gift ${gift.id} to ${receiver.id}: IM not told (${e.message})")
    }
}
