/*
 * Avatar upload states; only SUCCEED carries data, a path and a fileId, while the others are
 * singletons.
 */
package com.obtara.login.state

sealed class UploadAvatarState {
    object INIT : UploadAvatarState()
    object START : UploadAvatarState()
    data class SUCCEED(val path: String, val fileId: String) : UploadAvatarState()
    object FAILED : UploadAvatarState()
}
