package com.obtara.base.event.message

/**
 *
 * 会话列表中的 event
 */
sealed class ConversationEvent
