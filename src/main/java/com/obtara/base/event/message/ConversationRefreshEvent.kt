package com.obtara.base.event.message

/**
 * 会话列表需要刷新（用户资料有变化时发出）
 */
object ConversationRefreshEvent : ConversationEvent()
