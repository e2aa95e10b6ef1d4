/*
 * Wraps the chat room HTTP endpoints as suspend functions. Each one switches to the IO dispatcher,
 * builds a GET with query parameters or a POST with a JSON body through Net, and runs it
 * synchronously through the private execute extension. That extension applies the configured
 * request interceptor, tags the OkHttp request with the requested Kotlin type, performs the
 * blocking call and hands the response to the request's converter, so each endpoint's declared
 * return type decides how the body is parsed. Some optional arguments are handled by choosing
 * between two JSON bodies, so the key is left out instead of being sent as null. The object keeps
 * no state beyond its path constants.
 */
package com.obtara.picapica.chatroom.api

import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.BaseRequest
import com.obtara.net.request.setKType
import com.obtara.picapica.chatroom.bean.AudienceResp
import com.obtara.picapica.chatroom.bean.BroadcastersResp
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.bean.JoinMicBean
import com.obtara.picapica.chatroom.bean.RoomPresetInfo
import com.obtara.picapica.chatroom.bean.RoomResp
import com.obtara.picapica.chatroom.bean.RoomUsersResp
import com.obtara.picapica.chatroom.bean.UserResp
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChatroomApi {

    // 聊天室基础信息接口
    private const val PATH_ROOM_PRESET = "/v1/room/preset"
    private const val PATH_ROOM_CREATE = "/v1/room/create"
    private const val PATH_ROOM_UPDATE = "/v1/room/update"
    private const val PATH_ROOM_INFO = "/v1/room/profile"
    private const val PATH_ROOM_BROADCASTERS = "/v1/room/chat/broadcasters"
    private const val PATH_ROOM_AUDIENCES = "/v1/room/chat/audiences"
    private const val PATH_ROOM_JOIN_CHAT = "/v1/room/chat/join"
    private const val PATH_ROOM_LEAVE_CHAT = "/v1/room/chat/leave"

    // 上麦相关接口
    private const val PATH_ROOM_CHECK_MIC = "/v1/room/chat/take_mic_check"
    private const val PATH_ROOM_JOIN_MIC = "/v1/room/chat/take_mic"
    private const val PATH_ROOM_LEAVE_MIC = "/v1/room/chat/leave_mic"

    // 聊天室用户信息相关接口
    private const val PATH_ROOM_USERS = "/v1/room/chat/users"
    /**
     * Unlike the other paths, the RTC token path sits under /v1/user rather than /v1/room.
     */
    private const val PATH_ROOM_RTC_TOKEN = "/v1/user/rtc_token"

    // 同步执行请求并将响应转换为指定类型
    private inline fun <reified T> BaseRequest.execute(): T {
        // The interceptor runs before buildRequest, so anything it changes on this request is part
        // of the built call; the safe call skips this step when no interceptor is configured.
        NetConfig.requestInterceptor?.interceptor(this)
        // typeOf keeps full generic arguments, such as AudienceResp<UserResp>, and attaches them
        // to the OkHttp request before it is built.
        okHttpRequest.setKType(typeOf<T>())
        val request = buildRequest()
        // This blocks the calling thread until the response arrives, which is why every public
        // method wraps its call in withContext(Dispatchers.IO).
        val response = okHttpClient.newCall(request).execute()
        return try {
            // The anonymous TypeToken subclass captures the reified T as a runtime Type for the
            // converter; the result is cast to T without a check.
            converter.onConvert<T>(object : TypeToken<T>() {}.type, response) as T
        } catch (e: NetException) {
            // A NetException raised during conversion is rethrown unchanged, so it is not wrapped
            // a second time by the branch below.
            throw e
        } catch (e: Throwable) {
            // Any other failure, for example a parse error, is wrapped in ConvertException
            // together with the response.
            throw ConvertException(response, cause = e)
        }
    }

    // 获取聊天室预设信息
    suspend fun fetchRoomPresetInfo(): RoomPresetInfo {
        // Runs on the IO dispatcher because execute blocks the thread.
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_PRESET)
                .execute<RoomPresetInfo>()
        }
    }

    /**
     * 创建聊天室
     *
     * @param type        聊天室类型
     * @param title       聊天室标题
     * @param tags        聊天室标签列表
     * @param bgImage     背景图片URL
     * @param userId      房主用户ID
     * @param chatId      聊天ID（可选）
     * @param announcement 聊天室公告（可选）
     * @param desc        聊天室描述（可选）
     */
    suspend fun createRoom(
        type: Int,
        title: String,
        tags: List<String>,
        bgImage: String,
        userId: Long,
        chatId: String = "",
        announcement: String = "",
        desc: String = ""
    ): RoomResp {
        // All eight fields are always sent; userId goes under the key "owner", and the
        // empty-string defaults are sent as empty strings rather than omitted.
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_CREATE).apply {
                json(
                    "type" to type,
                    "title" to title,
                    "tags" to tags,
                    "bgImage" to bgImage,
                    "owner" to userId,
                    "chatId" to chatId,
                    "announcement" to announcement,
                    "desc" to desc
                )
            }.execute<RoomResp>()
        }
    }

    /**
     * 更新聊天室信息
     *
     * @param roomId     聊天室ID
     * @param type       聊天室类型
     * @param title      聊天室标题
     * @param tags       聊天室标签列表
     * @param bgImage    背景图片URL
     * @param userId     用户ID
     * @param announcement 聊天室公告（可选）
     * @param desc       聊天室描述（可选）
     */
    suspend fun updateRoom(
        roomId: Int,
        type: Int,
        title: String,
        tags: List<String>,
        bgImage: String,
        userId: Long,
        announcement: String? = null,
        desc: String = ""
    ): RoomResp {
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_UPDATE).apply {
                // Only null leaves "announcement" out of the body; any non-null value, including
                // an empty string, is sent. The two bodies are otherwise identical.
                if (announcement == null) {
                    json(
                        "id" to roomId,
                        "type" to type,
                        "title" to title,
                        "tags" to tags,
                        "bgImage" to bgImage,
                        "owner" to userId,
                        "desc" to desc
                    )
                } else {
                    json(
                        "id" to roomId,
                        "type" to type,
                        "title" to title,
                        "tags" to tags,
                        "bgImage" to bgImage,
                        "owner" to userId,
                        "announcement" to announcement,
                        "desc" to desc
                    )
                }
            }.execute<RoomResp>()
        }
    }

    // 获取聊天室信息
    suspend fun fetchRoomInfo(roomId: Int): RoomResp {
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_INFO).apply {
                // This endpoint takes the room under the query key "id", whereas the other GET
                // endpoints use "roomId".
                addQuery("id", roomId)
            }.execute<RoomResp>()
        }
    }

    /**
     * 加入聊天室
     *
     * @param roomId     聊天室ID
     * @param userId     用户ID
     * @param source     来源（可选）
     */
    suspend fun joinRoom(
        roomId: Int,
        userId: Int,
        source: String? = null
    ): String {

        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_JOIN_CHAT).apply {
                // isNullOrEmpty treats both null and "" as absent, so neither sends a "source"
                // key; updateRoom checks only for null.
                if (source.isNullOrEmpty()) {
                    json(
                        "roomId" to roomId,
                        "userId" to userId
                    )
                } else {
                    json(
                        "roomId" to roomId,
                        "userId" to userId,
                        "source" to source
                    )
                }
            }.execute<String>()
        }
    }

    /**
     * 离开聊天室
     *
     * @param roomId      聊天室ID
     * @param userId      用户ID
     * @param byKick      是否被踢（可选）
     * @param denyDuration 拒绝时长（可选）
     */
    suspend fun leaveRoom(
        roomId: Int,
        userId: Int,
        byKick: Boolean = false,
        denyDuration: Int? = null
    ): String {
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_LEAVE_CHAT).apply {
                // "reason" is derived from byKick: true gives "host_kick" and false gives
                // "initiative". denyDuration is added only when non-null, so a value of 0 is still
                // sent.
                if (denyDuration == null) {
                    json(
                        "roomId" to roomId,
                        "userId" to userId,
                        "reason" to if (byKick) "host_kick" else "initiative"
                    )
                } else {
                    json(
                        "roomId" to roomId,
                        "userId" to userId,
                        "reason" to if (byKick) "host_kick" else "initiative",
                        "denyDuration" to denyDuration
                    )
                }
            }.execute<String>()
        }
    }

    /**
     * 检查麦位
     *
     * @param roomId     聊天室ID
     * @param userId     用户ID
     * @param byInvite   是否被邀请
     * @param micPos     麦位
     */
    suspend fun checkMic(
        roomId: Int,
        userId: Int,
        byInvite: Boolean,
        micPos: Int
    ): CheckMicBean {
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_CHECK_MIC).apply {
                json(
                    "roomId" to roomId,
                    "userId" to userId,
                    "type" to if (byInvite) "reactive" else "proactive",
                    "micPos" to micPos
                )
            }.execute<CheckMicBean>()
        }
    }

    /**
     * 加入麦位
     *
     * @param roomId     聊天室ID
     * @param userId     用户ID
     * @param micPos     麦位
     */
    suspend fun joinMic(
        roomId: Int,
        userId: Int,
        micPos:Int = -1
    ): JoinMicBean {
        // The default micPos of -1 is sent as is; for example, joinMic(5, 7) posts roomId 5,
        // userId 7 and micPos -1.
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_JOIN_MIC).apply {
                json(
                    "roomId" to roomId,
                    "userId" to userId,
                    "micPos" to micPos
                )
            }.execute<JoinMicBean>()
        }
    }


    /**
     * 离开麦位
     *
     * @param roomId     聊天室ID
     * @param userId     用户ID
     * @param byKick     是否被踢
     */
    suspend fun leaveMic(
        roomId: Int,
        userId: Int,
        byKick: Boolean = false
    ): String {
        // Uses the same byKick-to-reason mapping as leaveRoom, but this body never carries a deny
        // duration.
        return withContext(Dispatchers.IO) {
            Net.post(PATH_ROOM_LEAVE_MIC).apply {
                json(
                    "roomId" to roomId,
                    "userId" to userId,
                    "reason" to if (byKick) "host_kick" else "initiative"
                )
            }.execute<String>()
        }
    }

    // 获取聊天室主讲人列表
    suspend fun fetchBroadcasters(roomId: Int): BroadcastersResp {
        // Room id is sent as the query parameter "roomId" on a GET.
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_BROADCASTERS).apply {
                addQuery("roomId", roomId)
            }.execute<BroadcastersResp>()
        }
    }

    /**
     * 获取聊天室观众列表
     *
     * @param roomId 聊天室ID
     * @param limit  每页显示数量
     * @param page   页码
     */
    suspend fun fetchAudiences(
        roomId: Int,
        limit: Int,
        page: Int
    ): AudienceResp<UserResp> {
        // limit and page are forwarded unchanged as query parameters; the generic UserResp
        // argument reaches the converter through execute's reified type.
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_AUDIENCES).apply {
                addQuery("roomId", roomId)
                addQuery("limit", limit)
                addQuery("page", page)
            }.execute<AudienceResp<UserResp>>()
        }
    }

    /**
     * 获取聊天室用户列表
     *
     * @param roomId 聊天室ID
     * @return RoomUsersResp 返回聊天室用户列表
     */
    suspend fun fetchRoomUsers(roomId: Int): RoomUsersResp {
        // Takes only the room id and returns the whole user list in one response, with no paging
        // arguments.
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_USERS).apply {
                addQuery("roomId", roomId)
            }.execute<RoomUsersResp>()
        }
    }

    /**
     * 获取RTC令牌
     *
     * @param roomId 聊天室ID
     * @param userId 用户ID
     * @return String 返回RTC令牌
     */
    suspend fun fetchRtcToken(roomId: Int, userId: Int): String {
        // Both ids are sent as query parameters, and the converter's String result is returned as
        // the token.
        return withContext(Dispatchers.IO) {
            Net.get(PATH_ROOM_RTC_TOKEN).apply {
                addQuery("roomId", roomId)
                addQuery("userId", userId)
            }.execute<String>()
        }
    }
}
