/*
 * Rejoins the fragment's room for a uid through the service, and does nothing when service is
 * null.
 */
package com.obtara.picapica.chatroom

internal suspend fun ChatroomFragment.rejoinRoom(uid: Int) {
    service?.joinRoom(roomId, uid, channelSource)
}
