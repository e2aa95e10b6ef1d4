// Part of the replacement backend (see Backend.kt): sign-in by WeChat, binding a phone to an
// account and relating an account to the one that owns the phone.
package com.obtara.backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private val PHONE = Regex("1\\d{10}")

internal const val CODE_OAUTH_FAILED = 10105
private const val CODE_PHONE_ALREADY_BOUND = 10106
private const val CODE_RELATE_REFUSED = 10107

/**
 * LoginApi.login type "wechat_oauth" ({oauthOpenid, oauthCode}): the server exchanges the auth code
 * with WeChat (here the store, which stands for WeChat's sign-in service too) for the WeChat user's
 * open id; that user's account, or a new one without a phone, is logged in. Answers the shape of
 * UserInfo.
 */
internal fun Backend.wechatLogin(call: Call): JsonElement {
    val openId = store.useWechatAuthCode(call.field("oauthCode").orEmpty())
        ?: throw ApiError(CODE_OAUTH_FAILED, "微信授权已失效，请重新授权")
    val (user, newUser) = store.userByOAuth("wechat", openId)
    if (newUser) user.nickname = "微信用户"
    val session = store.login(user, newUser, call.header("X-MD-UUID"))
    return buildJsonObject {
        put("token", session.token)
        put("refreshToken", "")
        put("expiresIn", Store.TOKEN_TTL / 1000)
        put("user", user.toJson())
    }
}

internal fun Backend.loginRoutes() {
    // LoginApi.bindPhone: {phone, code} (a code sent for the phone, module "bind_phone"); answers the
    // shape of BindPhoneBean. A free phone is bound to the caller (isNewBind). A phone that another
    // account owns is not: the answer names that account (bindUser), and canRelate tells whether
    // the caller, signed up by a third party without a phone, may relate itself to it instead.
    route("POST", "/v1/user/bind_phone", auth = true) { call ->
        val me = call.user!!
        if (me.phone.isNotEmpty()) throw ApiError(CODE_PHONE_ALREADY_BOUND, "该账号已绑定手机号")
        val phone = call.field("phone")?.takeIf { PHONE.matches(it) }
            ?: throw ApiError(Backend.CODE_PHONE_INVALID, "手机号格式不正确")
        if (!store.useSmsCode(phone, "bind_phone", call.field("code").orEmpty())) {
            throw ApiError(Backend.CODE_SMS_CODE_WRONG, "验证码错误或已过期")
        }
        val owner = store.phoneOwner(phone)
        if (owner == null) {
            me.phone = phone
            buildJsonObject {
                put("bindUser", me.toJson())
                put("isNewBind", true)
                put("canRelate", false)
            }
        } else {
            // One account per platform: an owner already signed in by the same platform can't
            // take another sign-in of it.
            val canRelate = me.oauth.isNotEmpty() && me.oauth.keys.none { it in owner.oauth }
            if (canRelate) store.offerRelation(me.id, owner.id)
            buildJsonObject {
                put("bindUser", owner.toJson())
                put("isNewBind", false)
                put("canRelate", canRelate)
            }
        }
    }

    // LoginApi.relateBind: {fromUserId, toUserId}: the caller (from) relates itself to the account
    // the last bind offered; its session goes on as that account's. Answers the shape of
    // RelateBindBean.
    route("POST", "/v1/user/relate_oauth_user", auth = true) { call ->
        val me = call.user!!
        val to = call.field("toUserId")?.toLongOrNull()?.let { store.user(it) }
        if (call.field("fromUserId")?.toLongOrNull() != me.id || to == null || !store.relate(me, to)) {
            throw ApiError(CODE_RELATE_REFUSED, "无法关联该账号，请先验证手机号")
        }
        buildJsonObject { put("relatedUser", to.toJson()) }
    }
}
