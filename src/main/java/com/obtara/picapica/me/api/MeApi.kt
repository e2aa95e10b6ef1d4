/*
 * Wraps the user-profile HTTP endpoints (profile, pictures, games, blacklist, account binding,
 * deletion, tags) as suspend functions. Each function switches to Dispatchers.IO, builds a request
 * with Net.post or Net.get, fills it with a JSON body or query parameters, and hands it to the
 * private execute extension. execute runs the request synchronously and converts the response body
 * to the caller's reified type. Only updateUserInfo and getUserBlackList read the current user id
 * from AccountManager.
 */
package com.obtara.picapica.me.api

import com.obtara.base.bean.GameData
import com.obtara.base.bean.UserGame
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.net.Net
import com.obtara.net.NetConfig
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.NetException
import com.obtara.net.reflect.TypeToken
import com.obtara.net.request.BaseRequest
import com.obtara.net.request.setKType
import com.obtara.picapica.me.bean.BlackListResp
import com.obtara.picapica.me.bean.UpdateUserPicResp
import com.obtara.picapica.me.bean.UserTagListResp
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MeApi {

    /**
     * 同步执行请求并把响应转换为 R
     */
    private inline fun <reified R> BaseRequest.execute(): R {
        // The global interceptor runs before buildRequest, so any headers or parameters it adds
        // end up in the sent request; when none is configured this step is skipped.
        NetConfig.requestInterceptor?.interceptor(this)
        // Because R is reified, typeOf keeps the full generic type (for example a List with its
        // element type). It is attached to the request before the call.
        okHttpRequest.setKType(typeOf<R>())
        val request = buildRequest()
        // This call blocks the thread, which is why every caller wraps it in
        // withContext(Dispatchers.IO). Network failures thrown here are outside the try, so they
        // are not wrapped in ConvertException.
        val response = okHttpClient.newCall(request).execute()
        val converter = converter
        try {
            // The anonymous TypeToken subclass keeps R's generic arguments at runtime for the
            // converter.
            val type = object : TypeToken<R>() {}.type
            return converter.onConvert<R>(type, response) as R
        } catch (e: NetException) {
            // NetException subclasses are rethrown unchanged so callers can still catch them by
            // their specific type.
            throw e
        } catch (e: Throwable) {
            // Any other converter failure is wrapped together with the response, so the HTTP
            // details stay available to the error handler.
            throw ConvertException(response, cause = e)
        }
    }

    suspend fun updateUserInfo(map: MutableMap<String, Any?>): UserInfo {
        // This mutates the caller's map and overwrites any "id" it already holds with the
        // logged-in user's id. It runs before the dispatcher switch.
        map["id"] = AccountManager.getUserId()
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/update").apply {
                json(map)
            }
            request.execute<UserInfo>()
        }
    }

    suspend fun updateUserPictures(fileNameList: List<String>): UpdateUserPicResp {
        return withContext(Dispatchers.IO) {
            // The whole list of file names is sent as one JSON array under "pictures".
            val request = Net.post("/v1/user/picture/update").apply {
                json(
                    "pictures" to fileNameList
                )
            }
            request.execute<UpdateUserPicResp>()
        }
    }

    /**
     * 获取用户游戏预设
     */
    suspend fun getUserGamePreset(): GameData {
        return withContext(Dispatchers.IO) {
            val request = Net.get("/v1/user/game/preset")
            request.execute<GameData>()
        }
    }

    /**
     * 添加用户游戏
     */
    suspend fun addUserGame(userGame: UserGame): UserGame {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/game/add").apply {
                json(
                    "user_nick" to userGame.userNick,
                    "game_name" to userGame.gameName,
                    "platform" to userGame.platform,
                    "area" to userGame.area,
                    "division" to userGame.division
                )
            }
            request.execute<UserGame>()
        }
    }

    /**
     * 更新用户游戏
     */
    suspend fun updateUserGame(userGame: UserGame): UserGame {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/game/update").apply {
                // This matches the add request except for the leading "id", which selects the
                // record to update.
                json(
                    "id" to userGame.id,
                    "user_nick" to userGame.userNick,
                    "game_name" to userGame.gameName,
                    "platform" to userGame.platform,
                    "area" to userGame.area,
                    "division" to userGame.division
                )
            }
            request.execute<UserGame>()
        }
    }

    /**
     * 删除用户游戏
     */
    suspend fun deleteUserGame(gameId: Long): String {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/game/delete").apply {
                json(
                    "id" to gameId
                )
            }
            // Endpoints that return no structured data are read as a plain String.
            request.execute<String>()
        }
    }


    suspend fun getUserBlackList(lastId: Long, limit: Int = 10): BlackListResp {
        return withContext(Dispatchers.IO) {
            val request = Net.get("/v1/user/black_list").apply {
                // The blacklist is paged by cursor: lastId is the last entry already loaded, and
                // limit (default 10) caps the page size.
                addQuery("lastId", lastId)
                // The user id always comes from AccountManager, so this lists only the current
                // user's blacklist.
                addQuery("userId", AccountManager.getUserId())
                addQuery("limit", limit)
            }
            request.execute<BlackListResp>()
        }
    }

    /**
     * 解除拉黑
     */
    suspend fun deleteBlackUser(deleteUserId: Long): String {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/delete_black_list").apply {
                json(
                    "deleteUserId" to deleteUserId
                )
            }
            request.execute<String>()
        }
    }

    /**
     * 第三方绑定
     */
    suspend fun bindAccount(
        type: String,
        oauthOpenid: String, oauthCode: String, oauthToken: String
    ): String {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/auth/bind").apply {
                json(
                    "type" to type,
                    "oauthOpenid" to oauthOpenid,
                    "oauthCode" to oauthCode,
                    "oauthToken" to oauthToken
                )
            }
            request.execute<String>()
        }
    }

    /**
     * 用户注销相关操作，op 指定具体操作
     */
    suspend fun userDestroy(op: String): String {
        return withContext(Dispatchers.IO) {
            // The op value is sent as given; this code does not check which operations are valid.
            val request = Net.post("/v1/user/destroy").apply {
                json(
                    "op" to op
                )
            }
            request.execute<String>()
        }
    }

    /**
     * 获取用户的标签
     */
    suspend fun getUserTagList(): UserTagListResp {
        return withContext(Dispatchers.IO) {
            val request = Net.get("/v1/user/tag/list")
            request.execute<UserTagListResp>()
        }
    }

    /**
     * 设置用户的标签
     */
    suspend fun updateUserTagList(tagIds: List<String>): String {
        return withContext(Dispatchers.IO) {
            val request = Net.post("/v1/user/tag/update").apply {
                // Tag ids are sent as strings in one array under "tag_ids".
                json(
                    "tag_ids" to tagIds
                )
            }
            request.execute<String>()
        }
    }
}
