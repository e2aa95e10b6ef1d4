package com.obtara.picapica.chatroom.tim.message

import kotlinx.serialization.Serializable

/**
 * 系统通知消息
 */
@Serializable
data class SysNoticeChatMsg(val notice: String = "") : java.io.Serializable
