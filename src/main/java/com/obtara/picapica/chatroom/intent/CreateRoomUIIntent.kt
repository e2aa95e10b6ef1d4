/*
 * UI intents for the room create/edit screen: load preset options, load a room by id, or submit a
 * room. UpdateRoomIntent carries CreateRoomIntent's fields plus the roomId to change.
 */
package com.obtara.picapica.chatroom.intent

import com.obtara.common.base.intf.IUiIntent

sealed class CreateRoomUIIntent : IUiIntent {
  data object FetchRoomPresetInfoIntent : CreateRoomUIIntent()
  data class FetchRoomInfoIntent(
    val roomId: Int,
  ) : CreateRoomUIIntent()

  data class CreateRoomIntent(
    val type: Int,
    val title: String,
    val tags: List<String>,
    val bgImage: String,
    val userId: Long,
  ) : CreateRoomUIIntent()

  data class UpdateRoomIntent(
    val roomId: Int,
    val type: Int,
    val title: String,
    val tags: List<String>,
    val bgImage: String,
    val userId: Long,
  ) : CreateRoomUIIntent()
}
