/*
 * Each reason's label is what trackLeaveMic sends as the leave_mic event's reason property.
 */
package com.obtara.picapica.chatroom.util

/**
 * Why a broadcaster left the mic; KickOff is the only one the server is told as a kick.
 */
enum class LeaveMicReason(val label: String) {
    Initiative("主动下麦"),
    KickOff("被房主抱下麦"),
    Exceptional("异常下麦"),
    RoomChange523("房间模式切换")
}
