/*
 * Shows the user info dialog for an audience uid, passing -1.
 */
package com.obtara.picapica.chatroom

private class AudienceZoneShowInfo(
    private val fragment: ChatroomFragment
) : (Int) -> Unit {
	override fun invoke(uid: Int) {
	 fragment.showUserInfoDialog(uid, -1)
	}
	}
