/*
 * Intents for the interaction notification list; the single load intent carries a page number and
 * a refresh flag.
 */
package com.obtara.picapica.message.notify

import com.obtara.common.base.intf.IUiIntent

/**
 * 加载互动通知消息
 */
sealed class InteractNotifyUIIntent : IUiIntent {
    data class LoadInteractNotifyIntent(
        val page: Int = 1,
        val isRefresh: Boolean = false
    ) : InteractNotifyUIIntent()
}
