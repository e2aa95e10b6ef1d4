/*
 * Adapts a plain success action to a permission-list callback and ignores the list.
 */
package com.obtara.picapica.chatroom

private class RequestRecordAudioPermissionSuccess(
    private val onSuccess: () -> Unit
) : (List<String>) -> Unit {
	override fun invoke(it: List<String>) {
	 onSuccess()
	}
	}
