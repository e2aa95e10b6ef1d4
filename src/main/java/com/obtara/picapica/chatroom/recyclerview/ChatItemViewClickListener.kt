/*
 * Click callbacks from chat rows; both default to doing nothing.
 */
package com.obtara.picapica.chatroom.recyclerview

interface ChatItemViewClickListener {

    fun onUserClick(userId: Int) {}

    fun onUserLongClick(userId: Int, username: String) {}

}
