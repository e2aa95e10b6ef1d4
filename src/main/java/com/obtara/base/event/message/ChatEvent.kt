package com.obtara.base.event.message

/**
 * APP 聊天界面的事件
 */
sealed class ChatEvent
