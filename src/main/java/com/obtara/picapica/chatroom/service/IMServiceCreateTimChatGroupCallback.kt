/*
 * Turns the IM SDK's group-creation callback into the result of a suspended coroutine. On success,
 * or on the group-exists error code, the coroutine resumes with a successful Result. Any other
 * error resumes it with a CreateTimChatGroupException, so the suspended caller throws.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.tencent.imsdk.v2.V2TIMValueCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class IMServiceCreateTimChatGroupCallback internal constructor(private val continuation: CancellableContinuation<Result<Unit>>): V2TIMValueCallback<String> {

    override fun onSuccess(id: String) {
        // Resuming only while active keeps a cancelled or finished continuation from being
        // resumed.
        if (continuation.isActive) {
            Log.i("IMService", "createTimChatGroup success, groupId:$id")
            // The second argument is the onCancellation handler, which runs if the coroutine is
            // cancelled before the result is delivered.
            continuation.resume(Result.success(Unit), IMServiceCreateTimChatGroupSuccessCallback)
        }
    }

    override fun onError(code: Int, message: String) {
        if (continuation.isActive) {
            // 10025: the group already exists, which counts as created
            if (code == 10025) {
                Log.i("IMService", "createTimChatGroup success, group exists")
                continuation.resume(Result.success(Unit), IMServiceCreateTimChatGroupErrorCallback)
                return
            }
            Log.e("IMService", "createTimChatGroup failed, code:$code message:$message")
            continuation.resumeWithException(
                    CreateTimChatGroupException(
                            message
                    )
            )
        }
    }
}
