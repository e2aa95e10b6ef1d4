package com.obtara.base.event.message

import com.obtara.base.bean.User

/**
 * 选择用户页的结果，fromPage 为打开选择页的页面（如 "chatroom"、"group_chat"）
 */
data class SelectUserEvent(val fromPage: String, val userList: List<User>)
