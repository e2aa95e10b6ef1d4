/*
 * Holds the chatroom screen's current fragment position as UI state, starting at 0; each intent
 * replaces the whole state with the intent's position.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.common.base.BaseViewModel
import com.obtara.picapica.chatroom.intent.ChatroomActivityIntent
import com.obtara.picapica.chatroom.state.ChatroomActivityState

import java.util.concurrent.atomic.AtomicInteger

class ChatroomActivityViewModel : BaseViewModel<ChatroomActivityState, ChatroomActivityIntent>() {

    /**
     * This index sits outside the UI state, so changing it sends no state update.
     */
    var currentRoomIndex: AtomicInteger = AtomicInteger(0)

    override fun initUiState(): ChatroomActivityState {
        return ChatroomActivityState(currentFragmentPosition = 0)
    }

    override fun handleIntent(intent: ChatroomActivityIntent) {
        sendUiState { ChatroomActivityState(currentFragmentPosition = intent.currentFragmentPosition) }
    }

}
