/*
 * Wraps the login and account endpoints as suspend functions. Each one moves onto a background
 * dispatcher, builds a request through Net, attaches a JSON body where the call needs one, and
 * decodes the reply into the requested type with execute. The object holds no state, so the caller
 * chooses the order, such as requesting an SMS code before logging in or binding a phone with that
 * code. Errors from Net or execute are not caught here, so they reach the caller.
 */
package com.obtara.login.api

import androidx.collection.ArrayMap
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.login.bean.BindPhoneBean
import com.obtara.login.bean.PresetProfileBean
import com.obtara.login.bean.RelateBindBean
import com.obtara.net.Net
import com.obtara.net.utils.withIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object LoginApi {
    /**
     * 获取短信验证码
     */
    suspend fun getSmsCode(phone: String, module: String): String {
        // withContext(Dispatchers.IO) keeps the blocking execute off the caller's thread, and the
        // suspend function resumes with its result.
        return withContext(Dispatchers.IO) {
            Net.post("/v1/common/code_sms").apply {
                json("phone" to phone, "module" to module)
            }.execute<String>()
        }
    }

    /**
     * 登录接口
     */
    suspend fun login(params: ArrayMap<String, Any>): UserInfo {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/auth/login").apply {
                val type = params["type"]
                // The "type" value decides which keys are read from params and sent. For example,
                // type "password" sends identity and password and ignores any phone or code in the
                // map. For any other type, including a missing one, no json call is made and the
                // request is executed without a body set here.
                when (type) {
                    "code" -> {
                        // A missing key reads as null from the map and is passed into the body as
                        // it is.
                        val phone = params["phone"]
                        val code = params["code"]
                        json("type" to type, "phone" to phone, "code" to code)
                    }

                    "password" -> {
                        val identity = params["identity"]
                        val password = params["password"]
                        json("type" to type, "identity" to identity, "password" to password)
                    }

                    "qq_oauth" -> {
                        // QQ sends an OAuth token, while the WeChat branch below sends an OAuth
                        // code, each alongside the open id.
                        val openId = params["oauthOpenid"]
                        val token = params["oauthToken"]
                        json("type" to type, "oauthOpenid" to openId, "oauthToken" to token)
                    }

                    "wechat_oauth" -> {
                        val openId = params["oauthOpenid"]
                        val code = params["oauthCode"]
                        json("type" to type, "oauthOpenid" to openId, "oauthCode" to code)
                    }

                    "uverify" -> {
                        val phone = params["phone"]
                        val uverifyToken = params["uverifyToken"]
                        json("type" to type, "phone" to phone, "uverifyToken" to uverifyToken)
                    }
                }
            }.execute<UserInfo>()
        }
    }
    
    /**
     * 绑定手机号
     */
    suspend fun bindPhone(phone: String, code: String): BindPhoneBean {
        return withContext(Dispatchers.IO) {
            Net.post("/v1/user/bind_phone").apply {
                json("phone" to phone, "code" to code)
            }.execute<BindPhoneBean>()
        }
    }

    /**
     * 获取预设资料
     */
    suspend fun getPresetProfile(): PresetProfileBean {
        return withContext(Dispatchers.IO) {
            val response = Net.get("/v1/user/preset_profile").execute<PresetProfileBean>()
            response
        }
    }
    
    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(user: User): UserInfo {
        return withContext(Dispatchers.IO) {
            // The coordinates go as a nested object, so the body holds a location object with lng
            // and lat inside it rather than two top-level fields.
            val location = JSONObject()
            location.put("lng", user.location.lng)
            location.put("lat", user.location.lat)

            val avatarOrigin = user.avatar.origin
            if (avatarOrigin.startsWith("http://") || avatarOrigin.startsWith("https://")) {
                // 头像地址按原样提交
            }

            // Every listed field is sent on each call, so the body carries the whole User and not
            // only changed values; avatar sends the origin string unchanged.
            val response = Net.post("/v1/user/update").apply {
                json(
                    "id" to user.id,
                    "username" to user.username,
                    "phone" to user.phone,
                    "nickname" to user.nickname,
                    "email" to user.email,
                    "avatar" to user.avatar.origin,
                    "signature" to user.signature,
                    "gender" to user.gender,
                    "birthday" to user.birthday,
                    "province" to user.province,
                    "city" to user.city,
                    "location" to location
                )
            }.execute<UserInfo>()
            response
        }
    }

    /**
     * 第三方账号与第三方账号之间关联
     */
    suspend fun relateBind(fromUserId: Long, toUserId: Long): RelateBindBean {
        // This call uses withIO from the net utilities instead of withContext; otherwise the
        // request has the same shape as the other posts.
        return withIO {
            Net.post("/v1/user/relate_oauth_user").apply {
                json("fromUserId" to fromUserId, "toUserId" to toUserId)
            }.execute<RelateBindBean>()
        }
    }
    
}
