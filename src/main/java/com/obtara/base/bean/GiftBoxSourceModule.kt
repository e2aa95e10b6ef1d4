/*
 * Source-retained annotation holding the module identifiers that record which chat source opened
 * the user selector.
 */
package com.obtara.base.bean

/**
 * 用户选择弹窗来源模块
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GiftBoxSourceModule {
    companion object {
        const val PRIVATE_CHAT = "chat" //私聊
        const val ROOM_CHAT = "room_chat" //房间
        const val GROUP_CHAT = "group" //小组
    }
}
