/*
 * Loads interaction notifications page by page and publishes each load's outcome as UI state. Each
 * load intent runs a request in a network scope. Page 1 resets the cursor and emits START. A
 * result emits SUCCEED and moves the cursor forward. A missing result emits FAILED on page 1 or
 * END on later pages.
 */
package com.obtara.picapica.message.notify

import androidx.lifecycle.scopeNetLife
import com.obtara.base.event.message.ConversationUnreadEvent
import com.obtara.common.base.BaseViewModel
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.ifNull
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.bean.InteractNotifyBean

class InteractNotifyViewModel : BaseViewModel<InteractNotifyUIState, InteractNotifyUIIntent>() {

    /**
     * Cursor sent with each page request: 0 for page 1, then the id of the last item on the latest
     * non-empty page.
     */
    private var lastId: Long = 0L

    override fun initUiState(): InteractNotifyUIState {
        return InteractNotifyUIState(LoadInteractNotifyState.INIT)
    }

    override fun handleIntent(intent: InteractNotifyUIIntent) {
        when (intent) {
            is InteractNotifyUIIntent.LoadInteractNotifyIntent -> {
                loadInteractNotifyData(intent)
            }
        }
    }

    private fun loadInteractNotifyData(intent: InteractNotifyUIIntent.LoadInteractNotifyIntent) {
        var result: InteractNotifyBean? = null
        scopeNetLife {
            if (intent.page == 1) {
                lastId = 0
                sendUiState {
                    copy(loadInteractNotifyState = LoadInteractNotifyState.START)
                }
            }
            // Page 1 is always requested with lastId 0 because of the reset above; if the page
            // before ended with id 57, the next page is requested with 57.
            result = MessageApi.getInteractNotifyList(intent.page, lastId)
            if (result != null) {
                val bean = result!!
                // 主动同步一把
                if (intent.isRefresh) {
                    sendEvent(ConversationUnreadEvent)
                }
                sendUiState {
                    copy(loadInteractNotifyState = LoadInteractNotifyState.SUCCEED(bean))
                }
                // An empty page leaves the cursor as it was, so a further request sends the same
                // lastId again.
                if (bean.items.isNotEmpty()) {
                    lastId = bean.items.last().id
                }
            } else {
                if (intent.page == 1) {
                    sendUiState {
                        copy(loadInteractNotifyState = LoadInteractNotifyState.FAILED)
                    }
                } else {
                    sendUiState {
                        copy(loadInteractNotifyState = LoadInteractNotifyState.END)
                    }
                }
            }
        }.finally {
            // If the request threw and result stayed null, this still sets a final state: FAILED
            // for page 1 and END for later pages.
            result.ifNull {
                if (intent.page == 1) {
                    sendUiState {
                        copy(loadInteractNotifyState = LoadInteractNotifyState.FAILED)
                    }
                } else {
                    sendUiState {
                        copy(loadInteractNotifyState = LoadInteractNotifyState.END)
                    }
                }
            }
        }
    }
}
