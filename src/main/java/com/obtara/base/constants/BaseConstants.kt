/*
 * Gathers the shared string and number keys, server endpoint paths and H5 page addresses used
 * across the app's modules. Most members are compile-time constants that callers place into
 * intents, route arguments or request bodies, so a value must match whatever reads it. The H5
 * members work differently. Each call or property read asks ARouter for the IBaseAppService
 * implementation and puts its getH5Host() result first. ARouter must therefore be initialized and
 * that service registered before first use, and each result uses the host current at that moment.
 */
package com.obtara.base.constants

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.provider.IBaseAppService

object BaseConstants {
    //im start
    const val ACTION_IM_START = "com.obtara.im.action.START"
    const val ACTION_IM_STOP = "com.obtara.im.action.STOP"
    const val ACTION_IM_EXIT_ROOM = "com.obtara.im.action.EXIT_ROOM"
    //im end

    //pay_module
    const val KEY_ROOM_ID = "roomId"
    const val KEY_TO_CHANNEL = "toChannel"
    /**
     * This is separate from KEY_ROOM_ID: recharge uses the snake_case key "room_id", so the two
     * keys cannot be swapped.
     */
    const val KEY_PAY_ROOM_ID = "room_id"//充值使用
    const val KEY_PAY_ROOM_LABEL = "room_label"
    const val KEY_PAY_ROOM_TITLE = "room_title"
    const val KEY_PAY_TAG = "pay_tag"
    const val KEY_PAY_ROOM_MODE = "room_mode"
    //module
    const val KEY_MODULE = "module"
    const val MODULE_LOGIN = "login"
    const val MODULE_BIND_PHONE = "bind_phone"
    const val MODULE_IM_NEW_USER = "im_new"
    //moment
    const val KEY_FROM_USER_ID = "fromUserId"
    const val KEY_MOMENT_ID = "momentId"
    const val KEY_MOMENT_TYPE = "moment_type"
    const val MOMENT_TYPE_PERSONAL = 1
    const val URL_SHIELD = "/v1/common/shield"

    const val KEY_CONTENT = "content"
    const val KEY_NAME = "name"
    const val KEY_ID = "id"
    const val KEY_ACTION = "action"
    const val KEY_ACTION_ID = "actionId"
    const val KEY_INDEX = "index"
    const val KEY_HIDE_TITLE = "hide_title"
    const val KEY_IS_HALF_ACTIVITY = "isHalf"
    const val KEY_LAST_ID = "lastId"
    const val KEY_LIMIT = "limit"
    const val KEY_PAGE = "page"
    const val KEY_TYPE = "type"
    const val KEY_USER_ID = "userId"
    const val KEY_MAX_COUNT = "maxCount"
    const val KEY_GIFT_SPU_ID = "giftSpuId"
    const val KEY_URL = "url"
    const val KEY_SCENE = "scene"
    const val KEY_TO_USER_ID = "toUserId"
    const val KEY_GIFT_ID = "giftId"
    const val KEY_ROOM_CHANNEL_SOURCE = "channel_source"
    const val KEY_ROOM_TRACK_SOURCE = "track_source"
    const val KEY_SHOW_MODE = "half"
    const val KEY_ROOM_FIRST_CREATE = "is_first_create"
    const val KEY_ENTER_SOURCE = "enter_source"
    const val KEY_CACHE_TEENAGER_PASSWORD = "teenager_password"

    const val KEY_MAGIC_GIFT_ID = "magicGiftId"
    const val KEY_FROM_PAGE = "from_page"

    //chat
    const val SELECT_USER_MAX = 9
    // 【发图】token type
    const val TOKEN_MODULE_USER_PICTURE = "user_picture"
    const val TOKEN_MODULE_USER_AVATAR = "user_avatar"
    const val TOKEN_MODULE_MOMENT_PICTURE = "moment_picture"
    const val SEARCH_HISTORY = "search_history"
    //带tag
    const val KEY_GROUP_ID = "groupId"

    //pica群聊天室
    const val KEY_GROUP_TAGS = "GroupTags"
    const val KEY_GROUP_MODE = "GroupMode"
    const val KEY_MEMBER_TAGS = "MemberTags"
    const val KEY_TOP_CHAT = "TopChat" // （群置顶是否由群管理员认证，不是) 0 不是  1 是
    /**
     * This is kept as a string, so comparisons must use "1", not the integer 1.
     */
    const val KEY_TYPE_CHAT_TOP = "1"
    // 粉丝团
    //CLUB或Group
    const val TYPE_CLUB = "club"
    const val TYPE_GROUP = "group"
    const val KEY_CLUB_ID = "clubId"
    const val KEY_TARGET = "target"
    const val KEY_TARGET_ID = "targetId"
    const val KEY_TARGET_USER_ID = "targetUserId"
    const val KEY_TO_IDS = "toIds"

    const val CLUB_ACTION_INVITE_CLUB = "inviteClub"

    //标签 修改资料
    const val KEY_PROFILE_TAGS = "Tags"
    const val TAG_FRIEND = "friend"
    const val TAG_COUPLE = "couple"//情侣
    /**
     * These are numeric gender codes, and 1 and 2 are the only values defined here.
     */
    const val GENDER_MALE = 1//男
    const val GENDER_FEMALE = 2//女
    /**
     * The tab indexes run consecutively from 0 to 3, in the order home, dynamic, messages, me.
     */
    const val TAB_HOME = 0
    const val TAB_DYNAMIC = 1
    const val TAB_MSG = 2
    const val TAB_ME = 3

    // ----------end 标签--------------

    /**
     * 修改场景：昵称，头像，相册
     */
    const val SCENE_NICKNAME = "nick"
    const val SCENE_AVATAR = "avatar"
    const val SCENE_ALBUM = "album"


    /**
     * These endpoint paths are relative and have no host, so a caller must join them to a base
     * URL.
     */
    const val URL_LOGOUT = "/v1/auth/logout"
    const val URL_GET_USER_PROFILE = "/v1/user/profile"
    /**
     * 添加朋友
     */
    const val URL_ADD_FRIEND = "/v1/user/friend/add"
    /**
     * 打招呼
     */
    const val URL_SAY_HELLO = "/v1/tim/hello"
    /**
     * 邀请进入房间
     */
    const val URL_INVITE_INTO_ROOM = "/v1/room/chat/invite"
    /**
     * 获取礼物配置
     */
    const val URL_GET_GIFT = "/v1/gift/show"
    /**
     * 通用分享接口
     */
    const val URL_COMMON_SHARE = "/v1/common/share"

    /**
     * 获取城市列表
     */
    const val URL_GET_CHINA_AREA = "/v1/common/china_area"

    const val URL_GET_USER_INFO = "/v1/user/show"
    const val URL_CONFIG_USER = "/v1/config/user"
    const val URL_CONFIG_APP = "/v1/config/app"
    const val URL_GET_BANNER_LIST = "/v1/banner/list"

    /**
     * The room id and token are added as query parameters. For example, roomId 42 and token "abc"
     * give host + "/yunying/room-share/index.html?roomId=42&token=abc".
     */
    fun getH5RoomShareUrl(roomId: Int, token: String): String {
        return ARouter.getInstance().navigation(IBaseAppService::class.java).getH5Host() + "/yunying/room-share/index.html?roomId=${roomId}&token=${token}"
    }

    /**
     * 用户协议
     */
    val h5UserServiceProtocol: String
        get() = ARouter.getInstance().navigation(IBaseAppService::class.java).getH5Host() + "/yunying/rules/index.html#/user-serve"

    /**
     * Like the service protocol above, this is a computed getter rather than a stored value, so
     * the host is looked up again on each read.
     */
    val h5UserPrivacyUrl: String
        get() = ARouter.getInstance().navigation(IBaseAppService::class.java).getH5Host() + "/yunying/rules/index.html#/user-privacy"

    @JvmStatic
    val h5MagicGiftRuleUrl: String
        get() {
            return ARouter.getInstance().navigation(IBaseAppService::class.java).getH5Host() + "/baofang/magic-gift/index.html"
        }

    /**
     * The query comes after the "#/ring" fragment, so the browser does not send it to the server.
     * For example, userId "12" and toUserId "34" give host +
     * "/yunying/cp-pair/index.html#/ring?userId=12&toUserId=34&hide_topbar=1".
     */
    @JvmStatic
    fun getH5CPUrl(userId: String, toUserId: String): String {
        return "${ARouter.getInstance().navigation(IBaseAppService::class.java).getH5Host()}/yunying/cp-pair/index.html#/ring?userId=${userId}&toUserId=${toUserId}&hide_topbar=1"
    }
}
