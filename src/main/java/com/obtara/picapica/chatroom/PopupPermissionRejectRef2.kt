/*
 * Does the same as the first forwarding callback: rejected permissions go to the fragment's reject
 * dialog.
 */
package com.obtara.picapica.chatroom

private class PopupPermissionRejectRef2(
    private val receiver: ChatroomFragment
) : (List<String>) -> Unit {
	override fun invoke(permissions: List<String>) {
	 receiver.popupPermissionRejectDialog(permissions)
	}
	}
