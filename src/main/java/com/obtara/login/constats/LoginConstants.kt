/*
 * Shared string constants for the login module: field keys, the values of the login `type` field,
 * cache keys, backend endpoint paths and an event tag. Several values repeat across groups, so a
 * constant's meaning depends on which key or map it is used with.
 */
package com.obtara.login.constats

object LoginConstants {
    const val KEY_MODULE = "module"
    const val KEY_TAGS = "tags"
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD = "password"
    const val KEY_BIRTHDAY = "birthday"
    const val KEY_GENDER = "gender"
    const val KEY_IDENTIFY = "identity"
    const val KEY_ID = "id"
    const val KEY_LOCATION = "location"
    const val KEY_PROVINCE = "province"
    const val KEY_CITY = "city"
    const val KEY_AVATAR = "avatar"
    const val KEY_EMAIL = "email"
    const val KEY_PHONE = "phone"
    const val KEY_CODE = "code"
    const val KEY_U_VERIFY_TOKEN = "uverifyToken"
    const val KEY_OAUTH_TOKEN = "oauthToken"
    const val KEY_OAUTH_OPEN_ID = "oauthOpenid"
    const val KEY_OAUTH_CODE = "oauthCode"
    /*登录类型*/
    const val KEY_LOGIN_TYPE = "type"
    const val TYPE_CODE = "code"
    const val TYPE_PASSWORD = "password"
    const val TYPE_U_VERIFY = "uverify"
    const val TYPE_WECHAT = "wechat_oauth"
    const val TYPE_WECHAT_OTHER_SDK = "wechat_oauth_openid"
    const val TYPE_QQ = "qq_oauth"
    const val TYPE_QQ_OTHER_SDK = "qq_oauth_openid"
    /* 跳转来源 */
    const val KEY_FROM_USER_ID = "fromUserId"
    const val KEY_TO_USER_ID = "toUserId"
    const val KEY_SIGNATURE = "signature"
    const val KEY_NICKNAME = "nickname"
    /**
     * These two cache keys use snake_case, unlike the camelCase request keys above.
     */
    const val KEY_CACHE_PRIVACY_STATE = "privacy_state"
    const val KEY_CACHE_CHANGED_GENDER = "is_changed_gender"

    /** 后台接口 **/
    const val URL_UPDATE_USER_INFO = "/v1/user/update"
    /**
     * The endpoints are relative paths with no host, all under /v1.
     */
    const val URL_LOGIN = "/v1/auth/login"
    const val URL_GET_PRESET_INFO = "/v1/user/preset_profile"
    const val URL_GET_SMS_CODE = "/v1/common/code_sms"
    const val URL_RELATE_BIND = "/v1/user/relate_oauth_user"
    const val URL_BIND_PHONE = "/v1/user/bind_phone"


    const val TAG_BACK_EVENT = "back_event"
}
