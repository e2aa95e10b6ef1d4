/*
 * Gathers shared string keys, relative request paths and small type codes in one object, so code
 * that writes a value and code that reads it can use the same constant instead of repeating
 * literals. Being const val, each is inlined at compile time.
 */
package com.obtara.picapica.me.constans

object MeConstants {
    const val TYPE_WECHAT = "wechat_oauth"
    const val TYPE_QQ = "qq_oauth"

    const val KEY_USER_ID = "userId"
    const val KEY_OAUTH_TOKEN = "oauthToken"
    const val KEY_OAUTH_OPEN_ID = "oauthOpenid"
    const val KEY_OAUTH_CODE = "oauthCode"
    const val KEY_USER_INFO = "userInfo"
    const val KEY_PLATFORM = "platform"
    /**
     * The name is singular but the key it carries is the plural tag_ids.
     */
    const val KEY_TAG_ID = "tag_ids"
    const val KEY_PROVINCE = "province"
    const val KEY_DIVISION = "division"
    const val KEY_AREA = "area"
    const val KEY_CITY = "city"
    const val KEY_AVATAR = "avatar"
    const val KEY_OP = "op"
    const val KEY_NICKNAME = "nickname"
    const val KEY_SIGNATURE = "signature"
    const val KEY_BIRTHDAY = "birthday"
    const val KEY_PICTURE = "picture"
    const val KEY_PICTURES = "pictures"

    // 游戏昵称 游戏名称
    const val KEY_USER_NICK = "user_nick"
    const val KEY_GAME_NAME = "game_name"
    /**
     * These four values carry a key_ prefix, unlike the plain keys above, so they cannot collide
     * with them.
     */
    const val KEY_GAME_PRESET = "key_game_preset"
    const val KEY_USER_GAME_LIST = "key_user_game_list"
    const val KEY_GAME_NICKNAME = "key_game_nick_name"
    const val KEY_GAME_TYPE = "key_game_type"

    /**
     * This is the key, and the three constants below are the distinct string values it can carry.
     */
    const val MODIFY_TYPE_TYPE = "modifyType"
    const val MODIFY_TYPE_NICKNAME = "type_nickname"
    const val MODIFY_TYPE_SIGNATURE = "type_signature"
    const val MODIFY_TYPE_GAME_NICKNAME = "type_game_nickname"
    // ---------- url ----------------

    const val URL_UPDATE_USER_INFO = "/v1/user/update"
    const val URL_USER_TAG_UPDATE = "/v1/user/tag/update"
    const val URL_USER_GAME_PRESET = "/v1/user/game/preset"
    const val URL_USER_ADD_GAME = "/v1/user/game/add"
    const val URL_USER_UPDATE_GAME = "/v1/user/game/update"
    const val URL_USER_DELETE_GAME = "/v1/user/game/delete"
    const val URL_UPDATE_USER_PICTURES = "/v1/user/picture/update"
    const val URL_GET_USER_TAG_LIST = "/v1/user/tag/list"
    //三方绑定
    const val URL_BIND_ACCOUNT = "/v1/auth/bind"
    // 注销账号
    const val URL_USER_DESTROY = "/v1/user/destroy"
    // 黑名单列表
    const val URL_GET_USER_BLACK_LIST = "/v1/user/black_list"
    // 解除黑名单
    const val URL_DELETE_BLACK_USER = "/v1/user/delete_black_list"

    /**
     * Create is 0 and update is 1, and any other integer matches neither constant.
     */
    const val VALUE_GAME_TYPE_CREATE = 0
    const val VALUE_GAME_TYPE_UPDATE = 1
    // --------dialog type ---------
    const val DIALOG_TYPE_AVATAR = "type_avatar"
    const val DIALOG_TYPE_PICTURES = "type_pictures"
    // ------------key ----------------
    const val KEY_RECOMMEND_SWITCH = "recommend_switch"
    const val OP_TYPE_CLOSE = "close"

    // --------tab ---------
    const val TAB_TYPE_MOMENT = "moment"
    const val TAB_TYPE_PROFILE = "profile"
    // 拉黑用户ID
    const val KEY_DELETE_USER_ID = "deleteUserId"


}
