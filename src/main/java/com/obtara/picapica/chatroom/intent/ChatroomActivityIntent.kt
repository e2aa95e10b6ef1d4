/*
 * UI intent carrying which fragment position the chatroom activity currently shows.
 */
package com.obtara.picapica.chatroom.intent

import com.obtara.common.base.intf.IUiIntent

class ChatroomActivityIntent(
        val currentFragmentPosition: Int
) : IUiIntent
