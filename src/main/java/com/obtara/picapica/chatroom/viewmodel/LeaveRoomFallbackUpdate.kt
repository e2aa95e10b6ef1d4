/*
 * Reducer object that marks leave-room as FAILED in a copy of the chatroom state.
 */
package com.obtara.picapica.chatroom.viewmodel

import com.obtara.picapica.chatroom.state.ChatroomFragmentState

internal object LeaveRoomFallbackUpdate : (ChatroomFragmentState) -> ChatroomFragmentState {
    override fun invoke(currentState: ChatroomFragmentState): ChatroomFragmentState {
        // The copy leaves the join and mic states untouched.
        return currentState.copy(leaveRoomState = ChatroomFragmentState.LeaveRoomState.FAILED)
    }
}
