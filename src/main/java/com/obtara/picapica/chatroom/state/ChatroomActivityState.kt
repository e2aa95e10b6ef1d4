package com.obtara.picapica.chatroom.state

import com.obtara.common.base.intf.IUiState

/**
 * @description: 聊天室主界面状态
 */
data class ChatroomActivityState(
    // 当前指示位置
    val currentFragmentPosition: Int,
) : IUiState
