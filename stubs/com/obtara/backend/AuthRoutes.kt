// Part of the replacement backend (see Backend.kt): SMS codes, login and the user's own data.
package com.obtara.backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private val PHONE = Regex("1\\d{10}")

internal fun Backend.authRoutes() {
    // LoginApi.getSmsCode: {phone, module}. The code goes out "by SMS": the log, and
    // store.smsCode(phone) for tests.
    route("POST", "/v1/common/code_sms") { call ->
        val phone = call.field("phone")?.takeIf { PHONE.matches(it) }
            ?: throw ApiError(Backend.CODE_PHONE_INVALID, "手机号格式不正确")
        val sms = store.newSmsCode(phone, call.field("module").orEmpty())
        Backend.log("SMS to $phone (${sms.module}): code ${sms.code}")
        buildJsonObject { put("expiresIn", Store.SMS_CODE_TTL / 1000) }
    }

    // LoginApi.login: type "code" with {phone, code} (a code sent for module "login"), or
    // "wechat_oauth" (LoginRoutes); answers the shape of UserInfo.
    route("POST", "/v1/auth/login") { call ->
        if (call.field("type") == "wechat_oauth") return@route wechatLogin(call)
        if (call.field("type") != "code") throw ApiError(Backend.CODE_LOGIN_TYPE, "暂不支持该登录方式")
        val phone = call.field("phone")?.takeIf { PHONE.matches(it) }
            ?: throw ApiError(Backend.CODE_PHONE_INVALID, "手机号格式不正确")
        val code = call.field("code").orEmpty()
        if (!store.useSmsCode(phone, "login", code)) throw ApiError(Backend.CODE_SMS_CODE_WRONG, "验证码错误或已过期")
        val (user, newUser) = store.userByPhone(phone)
        val session = store.login(user, newUser, call.header("X-MD-UUID"))
        buildJsonObject {
            put("token", session.token)
            put("refreshToken", "")
            put("expiresIn", Store.TOKEN_TTL / 1000)
            put("user", user.toJson())
        }
    }

    // CommonApi.getUserInfo: ?id=… (the caller's own id when absent); answers the shape of UserInfo.
    route("GET", "/v1/user/show", auth = true) { call ->
        val id = call.query["id"]?.toLongOrNull()?.takeIf { it > 0 } ?: call.user!!.id
        val user = store.user(id) ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在")
        buildJsonObject { put("user", user.toJson()) }
    }
}
