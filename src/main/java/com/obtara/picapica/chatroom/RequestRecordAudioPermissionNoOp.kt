/*
 * A zero-argument callback whose invocation has no effect.
 */
package com.obtara.picapica.chatroom

private object RequestRecordAudioPermissionNoOp : () -> Unit {
	override fun invoke() {
	}
	}
