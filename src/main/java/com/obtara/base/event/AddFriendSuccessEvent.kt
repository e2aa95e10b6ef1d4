/*
 * Event carrying the integer id of a user added as a friend.
 */
package com.obtara.base.event

data class AddFriendSuccessEvent(val userId: Int)
