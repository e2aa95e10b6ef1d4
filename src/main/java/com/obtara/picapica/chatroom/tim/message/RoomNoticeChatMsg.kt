package com.obtara.picapica.chatroom.tim.message

import kotlinx.serialization.Serializable

/**
 * 房间通知消息
 */
@Serializable
data class RoomNoticeChatMsg(val notice: String = "") : java.io.Serializable
