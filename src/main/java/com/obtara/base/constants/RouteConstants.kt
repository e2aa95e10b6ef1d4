/*
 * Holds the ARouter path strings that open activities, fragments, dialogs and services, plus deep
 * links into Flutter pages. Paths use ARouter's "/group/name" form, where the first segment
 * chooses the group, so each string must match the path declared on its target exactly. The
 * Flutter links are built at compile time from the scheme and host constants. The nested objects
 * group the links that H5 pages use. Changing any value changes what existing callers open.
 */
package com.obtara.base.constants

object RouteConstants {
    const val HOST_FLUTTER = "flutter"
    const val SCHEME_OPEN_PICA = "openpica://"
    const val FLUTTER_BASE = SCHEME_OPEN_PICA + HOST_FLUTTER + "/"
    /*
     * 登录模块
     * */
    const val PATH_LOGIN = "/login/activity_login"
    const val PATH_LOGIN_PROFILE = "/login/activity_login_profile"
    const val PATH_LOGIN_BY_PHONE = "/login/activity_login_by_phone"
    const val PATH_LOGIN_BIND_PHONE = "/login/activity_bind_phone"
    /**
     * 设置模块
     */
    const val PATH_SETTING_ACTIVITY = "/me/settingPage"
    const val PATH_SAFE_AUTH_ACTIVITY = "/me/securityPage"
    const val PATH_TEENAGER_OPEN_ACTIVITY = "/me/teenagerOpenPage"

    /*
     * IM相关模块
     * */
    const val PATH_CONVERSATION_FRAGMENT = "/conversation/conversation_fragment"
    /**
     * Although it sits under the IM heading, this path belongs to the "home" group.
     */
    const val PATH_HOME_FRAGMENT = "/home/fragment_home"

    //拼拼拼拼拼拼拼
    const val PATH_COMMON_WEB_FRAGMENT = "/base/fragment_common_web"

    const val PATH_MESSAGE_FRAGMENT = "/message/fragment_message"
    const val PATH_MOMENT_FRAGMENT = "/moment/fragment_moment"
    const val PATH_MOMENT_LIST_FRAGMENT = "/moment/fragment_moment_list"
    const val PATH_ME_FRAGMENT = "/me/fragment_me"
    //个人主页
    const val PATH_PERSONAL_ACTIVITY = "/me/personalPage"
    const val PATH_NEW_FRIENDS_FRAGMENT = "/message/fragment_new_friends"
    const val PATH_SEARCH_ACTIVITY = "/search/activity_search"
    const val PATH_SEARCH_MORE_ACTIVITY = "/search/activity_search_more"

    // 直播间
    //建房派对聊天房
    const val PATH_CHATROOM = "/chatRoom/main"

    // 聊天
    const val PATH_CHAT_ACTIVITY = "/message/chat"

    // 帖子
    const val PATH_MOMENT_DETAIL_ACTIVITY = "/moment/activity_moment_detail"

    //互动通知
    const val PATH_INTERACT_NOTIFY_ACTIVITY = "/message/interact_notify_activity"
    //发布动态
    const val PATH_PUBLISH_MOMENT = "/moment/publish"
    //主页面
    const val PATH_MAIN = "/app/main"

    //选择用户
    const val PATH_USER_SELECT_ACTIVITY = "/message/user_select_activity"
    //拼拼拼拼拼拼拼End

    /*
       * Web模块
       * */
    //通用H5页
    const val PATH_COMMON_WEB = "/web/page"

    /*
    * Service模块
    * */
    const val PATH_SERVICE_LOGIN = "/login/login_service"
    const val PATH_SERVICE_MESSAGE = "/message/message_service"
    const val PATH_SERVICE_FLUTTER = "/flutter/flutter_service"
    const val PATH_SERVICE_GIFT = "/gift/gift_service"
    const val PATH_SERVICE_APP = "/app/app_service"
    const val PATH_SERVICE_PAY = "/pay/pay_service"

    //pay_module
    const val PATH_RECHARGE_DIALOG = "/pay/rechargeDialogPage"
    const val PATH_EXCHANGE_DIALOG = "/pay/exchangeDialogPage"

    //聊天添加消息 --> 常用语
    const val PATH_ADD_COMMON_MESSAGE_ACTIVITY = "/chat/add_common_message_activity"

    //创建房间
    const val PATH_CREATE_ROOM = "/chatRoom/create"

    //会话半屏
    const val PATH_CONVERSATION_HALF_ACTIVITY = "/message/conversation_half_activity"

    // 魔法礼物
    const val PATH_MAGIC_GIFT_ACTIVITY = "/message/magic_gift_activity"
    /**
     * The rule and record pages share the "message" group with the magic gift activity.
     */
    const val PATH_MAGIC_GIFT_RULE_ACTIVITY = "/message/magic_gift_rule_activity"
    const val PATH_MAGIC_GIFT_RECORD_ACTIVITY = "/message/magic_gift_record_activity"

    // H5页中需要跳转的路由
    object PersonalRouter {
        // Flutter
        // 举报
        const val reportPage = FLUTTER_BASE + "person/personAccusation"
        // 我的等级
        const val picaMyLevelPage = FLUTTER_BASE + "person/userLevel"
        // 认证
        const val personAuthenticationPage = FLUTTER_BASE + "person/personAuthentication"
        // 注销
        const val personLogOffPage = FLUTTER_BASE + "person/logOff"
        // 我的钱包
        const val picaMyWalletPage = FLUTTER_BASE + "person/picaWallet"
    }

    object PicaSettingRouter {
        // pica中心
        const val picaCenterPage = FLUTTER_BASE + "pica/picaCenter"
        // pica设置
        const val picaSettingPage = FLUTTER_BASE + "pica/picaSetting"
        // 我的群聊
        const val myGroupPage = FLUTTER_BASE + "pica/picaGroup"
    }
}
