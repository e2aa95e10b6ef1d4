/*
 * Shows user info for a uid, passing along the micIndex this handler was built with.
 */
package com.obtara.picapica.chatroom

internal class BroadcasterZoneShowInfo(
    private val fragment: ChatroomFragment,
    private val micIndex: Int
) : (Int) -> Unit {
	override fun invoke(uid: Int) {
	 fragment.showUserInfoDialog(uid, micIndex)
	}
	}
