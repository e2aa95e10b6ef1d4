/*
 * Does the same as the audience info handler: shows user info for a uid with -1.
 */
package com.obtara.picapica.chatroom

private class AudienceZoneShowInfoAlt(
    private val fragment: ChatroomFragment
) : (Int) -> Unit {
	override fun invoke(uid: Int) {
	 fragment.showUserInfoDialog(uid, -1)
	}
	}
