/*
 * Serializable map from Int keys to UserResp entries, named broadcasters.
 */
package com.obtara.picapica.chatroom.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastersResp(var broadcasters: Map<Int, UserResp>)
