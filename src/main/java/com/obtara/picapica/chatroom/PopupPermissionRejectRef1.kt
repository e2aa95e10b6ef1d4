/*
 * Forwards a list of rejected permissions to the fragment's reject dialog.
 */
package com.obtara.picapica.chatroom

private class PopupPermissionRejectRef1(
    private val receiver: ChatroomFragment
) : (List<String>) -> Unit {
	override fun invoke(permissions: List<String>) {
	 receiver.popupPermissionRejectDialog(permissions)
	}
	}
