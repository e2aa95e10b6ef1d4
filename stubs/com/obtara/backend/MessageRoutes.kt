// Part of the replacement backend (see Backend.kt): the messages area — room invitations sent as
// IM messages (greetings are HomeRoutes'), club invitations and their answers, interaction notifications,
// new-friend recommendations, and magic gifts (a group's pool of catalogue gifts that grabs divide
// into the grabbers' bags until it is empty), paid from the coins of the sender's wallet (GiftStore.wallet).
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** The IM account that sends interaction notifications (BaseConfig.ACCOUNT_INTERACT_NOTIFY). */
const val INTERACT_NOTIFY_ACCOUNT = "10006"

class ClubInvitation(
    val actionId: Int, val clubId: String, val groupId: String,
    val fromUserId: Long, val toUserId: Long
) {
    /** "", then "accept" or "reject". */
    var answer = ""
}

class InteractionMsg(
    val id: Long, val toUserId: Long, val fromUserId: Long, val type: String,
    val momentId: Long, val text: String, val target: String, val targetId: Long, val postAt: Long
)

class MagicGiftKind(
    val name: String, val label: String, val giftGroupId: Int, val price: Int, val total: Int, val icon: String
)

class MagicGiftDrop(
    val id: Long, val kind: MagicGiftKind, val sender: Long, val timGroupId: String,
    val gifts: List<Pair<GiftRecord, Int>>, val conditions: Map<String, Int>, val createdAt: Long
) {
    /** One gift a grab takes, in order; a grab that finds none is told the pool is empty. */
    val pool: ArrayDeque<GiftRecord> = ArrayDeque(gifts.flatMap { (gift, n) -> List(n) { gift } })
    val grabs = ArrayList<Triple<Long, GiftRecord, Long>>()
}

/** [host]: the server's base URL, before the paths of the gifts' pictures. */
class MessageStore(private val store: Store, private val gifts: GiftStore, private val host: () -> String) {
    private var seq = 0L
    private val invitations = HashMap<Int, ClubInvitation>()
    private val interactions = ArrayList<InteractionMsg>()
    private val drops = HashMap<Long, MagicGiftDrop>()

    /** The gifts a magic gift can hold: the catalogue's, but the add-friend gift, at their worth in coins. */
    val giftShelf = gifts.catalogue.filter { it.id != GiftStore.ADD_FRIEND_GIFT_ID }

    val kinds = listOf(
        MagicGiftKind("magical", "神奇礼物", 1, 200, 11, "/static/magic/magical.png"),
        MagicGiftKind("super", "超级礼物", 2, 1000, 19, "/static/magic/super.png")
    )

    /** How many times each kind's selection was turned (refresh). */
    private val turns = HashMap<String, Int>()

    @Synchronized
    private fun next() = ++seq

    // Club invitations.

    /** [from], a club's manager, invites [to] into the club and its group: an IM message to [to]. */
    @Synchronized
    fun inviteToClub(from: Long, to: Long, clubId: String, groupId: String, clubName: String): ClubInvitation {
        val invitation = ClubInvitation(next().toInt(), clubId, groupId, from, to)
        invitations[invitation.actionId] = invitation
        val fromName = store.user(from)?.nickname ?: from.toString()
        val data = buildJsonObject {
            put("businessID", "club_action")
            put("msgContent", "[俱乐部邀请]")
            putJsonObject("data") {
                put("clubId", clubId)
                put("groupId", groupId)
                put("content", "$fromName 邀请你加入俱乐部「$clubName」")
                put("reContent", "你邀请了对方加入俱乐部「$clubName」")
                put("targetUserId", to.toString())
                put("actionId", invitation.actionId)
                putJsonArray("buttons") {
                    add(button("accept", "接受", "已接受"))
                    add(button("reject", "拒绝", "已拒绝"))
                }
            }
        }
        LocalIMCloud.sendC2CCustomMessage(from.toString(), to.toString(), data.toString().toByteArray())
        return invitation
    }

    private fun button(action: String, text: String, clicked: String) = buildJsonObject {
        put("action", action)
        put("text", text)
        put("clickedText", clicked)
        put("fontColor", "#FFFFFF")
    }

    @Synchronized
    fun invitation(actionId: Int): ClubInvitation? = invitations[actionId]

    /** The club [userId] is in: the last whose invitation they accepted, or sent as its manager. */
    @Synchronized
    fun clubOf(userId: Long): ClubInvitation? = invitations.values.sortedBy { it.actionId }
        .lastOrNull { (it.toUserId == userId && it.answer == "accept") || it.fromUserId == userId }

    /** The IM group of the club [clubId], if one was invited into. */
    @Synchronized
    fun clubGroup(clubId: String): String? = invitations.values.firstOrNull { it.clubId == clubId }?.groupId

    // Interactions.

    /** [from] liked or commented on [to]'s moment: kept, and the notification account tells [to]. */
    @Synchronized
    fun addInteraction(to: Long, from: Long, type: String, momentId: Long, text: String, target: String, targetId: Long): InteractionMsg {
        val item = InteractionMsg(next(), to, from, type, momentId, text, target, targetId, System.currentTimeMillis())
        interactions += item
        val name = store.user(from)?.nickname ?: from.toString()
        val what = when (type) { "like" -> "赞了你的动态"; "reply" -> "回复了你：$text"; else -> "评论了你的动态：$text" }
        LocalIMCloud.setUserProfile(INTERACT_NOTIFY_ACCOUNT, "互动通知", "")
        LocalIMCloud.sendC2CTextMessage(INTERACT_NOTIFY_ACCOUNT, to.toString(), "$name $what")
        return item
    }

    @Synchronized
    fun interactionsOf(userId: Long): List<InteractionMsg> = interactions.filter { it.toUserId == userId }.sortedByDescending { it.id }

    // Magic gifts.

    /**
     * A kind's gift selection: [MagicGiftKind.total] gifts of the shelf, worth its price together;
     * each refresh turns to the next such choice.
     */
    @Synchronized
    fun selection(kind: MagicGiftKind): List<Pair<GiftRecord, Int>> {
        val all = choices(giftShelf, kind.total, kind.price)
        return all[(turns[kind.name] ?: 0) % all.size]
    }

    /** Every way to take [count] gifts of [shelf] worth [worth] together, as each gift and how many. */
    private fun choices(shelf: List<GiftRecord>, count: Int, worth: Int): List<List<Pair<GiftRecord, Int>>> {
        val gift = shelf.firstOrNull() ?: return if (count == 0 && worth == 0) listOf(emptyList()) else emptyList()
        return (0..minOf(count, worth / gift.coins)).flatMap { n ->
            choices(shelf.drop(1), count - n, worth - n * gift.coins).map { rest -> if (n > 0) listOf(gift to n) + rest else rest }
        }
    }

    @Synchronized
    fun turn(kind: MagicGiftKind) {
        turns[kind.name] = (turns[kind.name] ?: 0) + 1
    }

    /** [sender] pays [kind]'s price from the wallet's coins (or 21102, too few) and drops it into the group. */
    @Synchronized
    fun send(sender: Long, kind: MagicGiftKind, timGroupId: String, conditions: Map<String, Int>): MagicGiftDrop = synchronized(gifts) {
        val wallet = gifts.wallet(sender)
        if (wallet.coins < kind.price) throw ApiError(GiftStore.CODE_INSUFFICIENT_COIN, "金币不足")
        val drop = MagicGiftDrop(next(), kind, sender, timGroupId, selection(kind), conditions, System.currentTimeMillis())
        val message = buildJsonObject {
            put("businessID", "magic_gift")
            put("msgContent", "[魔法礼物]")
            putJsonObject("data") {
                put("userId", sender)
                put("magicGiftId", drop.id)
                put("magicGiftIcon", host() + kind.icon)
                put("magicGiftName", kind.label)
            }
        }
        try {
            LocalIMCloud.sendGroupCustomMessage(sender.toString(), timGroupId, message.toString().toByteArray())
        } catch (e: LocalIMCloud.Refusal) {
            throw ApiError(10110, "不在该群中")
        }
        wallet.coins -= kind.price
        drops[drop.id] = drop
        drop
    }

    @Synchronized
    fun drop(id: Long): MagicGiftDrop? = drops[id]

    /**
     * One gift from the pool into [userId]'s bag (1), or none left (2); a second grab gets its first
     * gift. A gift for group members only (condition "who" 1) refuses anyone else.
     */
    @Synchronized
    fun grab(userId: Long, drop: MagicGiftDrop): Pair<Int, GiftRecord?> {
        drop.grabs.firstOrNull { it.first == userId }?.let { return 1 to it.second }
        if (drop.conditions["who"] == 1 && !LocalIMCloud.isMember(userId.toString(), drop.timGroupId)) {
            throw ApiError(10111, "仅群成员可以抢")
        }
        val gift = drop.pool.removeFirstOrNull() ?: return 2 to null
        drop.grabs += Triple(userId, gift, System.currentTimeMillis())
        synchronized(gifts) { gifts.wallet(userId).bag.merge(gift.id, 1, Int::plus) }
        return 1 to gift
    }
}

/** Shape of com.obtara.base.bean.MagicGift: its price is its worth in coins. */
private fun GiftRecord.toJson(host: String) = buildJsonObject {
    put("id", id.toLong())
    put("image", host + picture)
    put("name", name)
    put("price", coins)
}

private fun Backend.userJson(id: Long): JsonObject =
    store.user(id)?.toJson() ?: buildJsonObject { put("id", id) }

private fun Call.long(name: String): Long =
    field(name)?.toLongOrNull() ?: query[name]?.toLongOrNull() ?: throw ApiError(10101, "缺少参数 $name")

internal fun Backend.messageRoutes() {
    val m = messages
    m.kinds.forEachIndexed { index, kind -> picture(kind.icon, listOf(0xFDD835, 0x00897B)[index]) }

    // MessageApi.inviteIntoRoom: the caller invites a user into the caller's room (a room card).
    route("POST", "/v1/room/chat/invite", auth = true) { call ->
        val to = call.long("toUserId")
        val roomId = call.long("roomId")
        val me = call.user!!
        // The room must be open (its owner in it) and the caller in it.
        val room = rooms.room(roomId.toInt())
        synchronized(rooms) {
            if (room == null || room.owner !in room.members) throw ApiError(10112, "房间未开启")
            if (me.id !in room.members) throw ApiError(10103, "你还没有在房间里")
        }
        if (store.user(to) == null) throw ApiError(10102, "用户不存在")
        val card = buildJsonObject {
            put("businessID", "room_share")
            put("msgContent", "[房间邀请]")
            putJsonObject("data") {
                put("title", "${me.nickname} 邀请你来房间玩")
                put("desc", "房间号 $roomId")
                put("link", "openpica://chatRoom/chatRoom/main?roomId=$roomId")
                put("linkTitle", "立即进入")
                put("imageUrl", me.avatar)
            }
        }
        LocalIMCloud.sendC2CCustomMessage(me.id.toString(), to.toString(), card.toString().toByteArray())
        JsonPrimitive("ok")
    }

    // MessageApi.clubOperate: the invited user answers a club invitation (accept joins the club's
    // group). Shape of CLubActionBean.
    route("POST", "/v1/club/operate", auth = true) { call ->
        val action = call.field("action") ?: ""
        if (action != "accept" && action != "reject") throw ApiError(10104, "未知操作")
        val invitation = m.invitation(call.long("actionId").toInt()) ?: throw ApiError(10105, "邀请不存在")
        if (invitation.toUserId != call.user!!.id) throw ApiError(10106, "这不是给你的邀请")
        synchronized(m) {
            if (invitation.answer.isNotEmpty()) throw ApiError(10107, "邀请已处理")
            invitation.answer = action
        }
        if (action == "accept") {
            try {
                LocalIMCloud.joinGroup(call.user.id.toString(), invitation.groupId)
            } catch (e: LocalIMCloud.Refusal) {
                // A club without its group yet: the answer is kept all the same.
            }
        }
        // Who accepts goes on to the club's centre.
        buildJsonObject { put("afterLink", if (action == "accept") "openpica://flutter/pica/picaCenter?clubId=${invitation.clubId}" else "") }
    }

    // MessageApi.getInteractNotifyList: the caller's notifications, newest first, after lastId.
    route("GET", "/v1/user/interaction_msgs", auth = true) { call ->
        val limit = call.query["limit"]?.toIntOrNull() ?: 15
        val lastId = call.query["lastId"]?.toLongOrNull() ?: 0
        val type = call.query["type"].orEmpty()
        val all = m.interactionsOf(call.user!!.id).filter { type.isEmpty() || it.type == type }
            .filter { lastId == 0L || it.id < lastId }
        buildJsonObject {
            put("hasMore", all.size > limit)
            putJsonArray("items") {
                all.take(limit).forEach {
                    add(buildJsonObject {
                        put("id", it.id)
                        put("momentId", it.momentId)
                        put("contentPre", when (it.type) { "like" -> "赞了你的动态"; "reply" -> "回复了你"; else -> "评论了你" })
                        put("contentNext", it.text)
                        put("content_deleted", store.moments.moment(it.momentId) == null)
                        put("target", it.target)
                        put("targetId", it.targetId)
                        put("owner", userJson(it.fromUserId))
                        put("postAt", Store.formatTime(it.postAt))
                    })
                }
            }
        }
    }

    // MessageApi.getRecommendUser: ?module (im_new: the messages tab's new friends): other users
    // not greeted yet, by id after lastId.
    route("GET", "/v1/user/recommend", auth = true) { call ->
        if (call.query["module"] != "im_new") throw ApiError(Backend.CODE_BAD_REQUEST, "参数错误")
        val limit = call.query["limit"]?.toIntOrNull() ?: 15
        val lastId = call.query["lastId"]?.toLongOrNull() ?: 0
        val me = call.user!!.id
        val others = store.users().filter { it.id != me && it.id > lastId && !store.distributions.greeted(me, it.id) }
        buildJsonObject {
            put("hasMore", others.size > limit)
            putJsonArray("items") {
                others.take(limit).forEach { add(buildJsonObject { put("user", it.toJson()) }) }
            }
        }
    }

    fun kindJson(kind: MagicGiftKind) = buildJsonObject {
        put("name", kind.name)
        put("icon", url + kind.icon)
        put("price", kind.price)
        put("total", kind.total)
        put("giftGroupId", kind.giftGroupId)
        putJsonArray("gifts") {
            m.selection(kind).forEach { (gift, n) -> add(buildJsonObject { put("gift", gift.toJson(url)); put("quantity", n) }) }
        }
        putJsonArray("conditions") {
            add(buildJsonObject {
                put("label", "谁可以抢")
                put("name", "who")
                putJsonArray("options") {
                    add(buildJsonObject { put("label", "所有人"); put("value", 0); put("selected", true) })
                    add(buildJsonObject { put("label", "仅群成员"); put("value", 1); put("selected", false) })
                }
            })
        }
    }

    // MessageApi.magicGiftPreset: the caller's coins and the kinds with their current selection.
    route("GET", "/v1/gift/magic_gift/preset", auth = true) { call ->
        buildJsonObject {
            put("balance", gifts.wallet(call.user!!.id).coins)
            put("items", JsonArray(m.kinds.map { kindJson(it) }))
        }
    }

    // MessageApi.refreshMagicGift: turns a kind's selection.
    route("GET", "/v1/gift/magic_gift/refresh", auth = true) { call ->
        val kind = m.kinds.firstOrNull { it.name == call.query["name"] } ?: throw ApiError(10108, "礼物不存在")
        m.turn(kind)
        kindJson(kind)
    }

    // MessageApi.sendMagicGift: pays the kind's price and drops its selection into the IM group.
    route("POST", "/v1/gift/magic_gift/send", auth = true) { call ->
        val kind = m.kinds.firstOrNull { it.name == call.field("name") && it.giftGroupId == call.field("giftGroupId")?.toIntOrNull() }
            ?: throw ApiError(10108, "礼物不存在")
        val group = call.field("timGroupId")?.takeIf { it.isNotEmpty() } ?: throw ApiError(10101, "缺少参数 timGroupId")
        val conditions = (call.body["conditions"] as? JsonObject)?.mapValues { it.value.jsonPrimitive.int } ?: emptyMap()
        m.send(call.user!!.id, kind, group, conditions)
        JsonPrimitive("ok")
    }

    // MessageApi.grabMagicGift: shape of GrabMagicGiftBean (status 1 got a gift, 2 none left).
    route("POST", "/v1/gift/magic_gift/grab", auth = true) { call ->
        val drop = m.drop(call.long("magicGiftId")) ?: throw ApiError(10109, "礼物不存在")
        val (status, gift) = m.grab(call.user!!.id, drop)
        buildJsonObject {
            put("status", status)
            put("magicGiftId", drop.id)
            put("resultText", if (gift != null) "恭喜你抢到了${gift.name}" else "手慢了，礼物已被抢光")
            if (gift != null) putJsonObject("record") { put("quantity", 1); put("gift", gift.toJson(url)) }
        }
    }

    // MessageApi.grabMagicGiftRecord: shape of GrabGiftRecordBean.
    route("GET", "/v1/gift/magic_gift/records", auth = true) { call ->
        val drop = m.drop(call.long("magicGiftId")) ?: throw ApiError(10109, "礼物不存在")
        buildJsonObject {
            putJsonObject("magicGift") {
                put("id", drop.id)
                put("createdAt", Store.formatTime(drop.createdAt))
                put("giftGroupId", drop.kind.giftGroupId)
                put("timGroupId", drop.timGroupId)
                put("user", userJson(drop.sender))
                putJsonObject("giftDetail") {
                    put("icon", url + drop.kind.icon)
                    put("price", drop.kind.price)
                    put("total", drop.kind.total)
                    putJsonArray("gifts") {
                        drop.gifts.forEach { (gift, n) -> add(buildJsonObject { put("gift", gift.toJson(url)); put("quantity", n) }) }
                    }
                }
            }
            put("records", buildJsonArray {
                synchronized(m) {
                    drop.grabs.forEachIndexed { i, (user, gift, at) ->
                        add(buildJsonObject {
                            put("id", i + 1)
                            put("createdAt", Store.formatTime(at))
                            put("gift", gift.toJson(url))
                            put("user", userJson(user))
                        })
                    }
                }
            })
        }
    }
}
