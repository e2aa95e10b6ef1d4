package com.obtara.base.event.message

/**
 * 会话未读数需要重新同步
 */
object ConversationUnreadEvent : ConversationEvent()
