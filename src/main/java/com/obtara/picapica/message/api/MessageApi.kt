/*
 * Wraps the app's message-related HTTP endpoints as suspend functions on a stateless singleton.
 * Each function runs inside withIO, builds a GET with query parameters or a POST with a JSON body
 * through Net, and executes it into the bean type named in execute. The functions share no state,
 * so callers may invoke them in any order.
 */
package com.obtara.picapica.message.api

import com.obtara.base.bean.CLubActionBean
import com.obtara.base.bean.GrabMagicGiftBean
import com.obtara.base.bean.UserRelationBean
import com.obtara.net.Net
import com.obtara.net.utils.withIO
import com.obtara.picapica.message.bean.GrabGiftRecordBean
import com.obtara.picapica.message.bean.InteractNotifyBean
import com.obtara.picapica.message.bean.MagicGiftBean
import com.obtara.picapica.message.bean.MagicGiftPresetBean
import com.obtara.picapica.message.bean.RecommendUserBean

import java.util.HashMap

object MessageApi {

    //推荐关注
    suspend fun getRecommendUser(module: String, page: Int, lastId: Long, limit: Int = 15) = withIO {
        // Sends both page and lastId on every call, and limit falls back to 15 when the caller
        // gives none.
        Net.get("/v1/user/recommend").apply {
            addQuery("page", page)
            addQuery("limit", limit)
            addQuery("lastId", lastId)
            addQuery("module", module)
        }.execute<RecommendUserBean>()
    }
    //互动通知
    suspend fun getInteractNotifyList(page: Int, lastId: Long, type: String = "", limit: Int = 15) = withIO {
        // Uses the trailing-lambda form of Net.get rather than apply, with the same effect of
        // configuring the request before execute.
        Net.get("/v1/user/interaction_msgs") {
            // The default empty type leaves the filter out of the query entirely, rather than
            // sending an empty value.
            if (type.isNotEmpty()) {
                addQuery("type", type)
            }
            addQuery("page", page)
            addQuery("limit", limit)
            addQuery("lastId", lastId)
        }.execute<InteractNotifyBean>()
    }
    //邀约聊天
    suspend fun inviteIntoRoom(roomId: Long, toUserId: Long, fromUserId: Long) = withIO {
        Net.post("/v1/room/chat/invite").apply {
            json("roomId" to roomId, "toUserId" to toUserId, "fromUserId" to fromUserId)
        }.execute<String>()
    }

    //获取魔术礼物预设
    suspend fun magicGiftPreset() = withIO {
        // Takes no parameters, so every call issues the same request.
        Net.get("/v1/gift/magic_gift/preset").execute<MagicGiftPresetBean>()
    }

    //刷新魔术礼物
    suspend fun refreshMagicGift(name: String) = withIO {
        Net.get("/v1/gift/magic_gift/refresh").apply {
            addQuery("name", name)
        }.execute<MagicGiftBean>()
    }

    //发送魔术礼物
    suspend fun sendMagicGift(timGroupId: String, name: String, giftGroupId: Int, conditions: HashMap<String, Int>) = withIO {
        Net.post("/v1/gift/magic_gift/send").apply {
            // The conditions map is placed into the JSON body as one nested object keyed by the
            // map's strings.
            json("timGroupId" to timGroupId, "name" to name, "giftGroupId" to giftGroupId, "conditions" to conditions)
        }.execute<String>()
    }

    //用户公会操作
    suspend fun clubOperate(action: String, actionId: Int = 0, targetUserId: String = "", clubId: String = "", groupId: String = "") =
            withIO {
                Net.post("/v1/club/operate").apply {
                    // Unlike the type filter above, empty strings and a zero actionId are still
                    // written into the body as their default values.
                    json("action" to action, "targetUserId" to targetUserId, "clubId" to clubId,
                            "groupId" to groupId, "actionId" to actionId)
                }.execute<CLubActionBean>()
            }

    //抢红包
    suspend fun grabMagicGift(magicGiftId: Long) = withIO {
        Net.post("/v1/gift/magic_gift/grab").apply {
            json("magicGiftId" to magicGiftId)
        }.execute<GrabMagicGiftBean>()
    }
    //抢红包列表
    suspend fun grabMagicGiftRecord(giftId: Long) = withIO {
        Net.get("/v1/gift/magic_gift/records").apply {
            // The giftId argument is sent under the key magicGiftId.
            addQuery("magicGiftId", giftId)
        }.execute<GrabGiftRecordBean>()
    }
    //查看两人关系
    suspend fun getUserRelation(userId: Long, toUserId: Long) = withIO {
        Net.get("/v1/user/relation").apply {
            addQuery("userId", userId)
            addQuery("toUserId", toUserId)
        }.execute<UserRelationBean>()
    }
}
