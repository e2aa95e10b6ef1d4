// Part of the replacement backend (see Backend.kt): the IM user signature.
package com.obtara.backend

import com.tencent.imsdk.v2.LocalIMCloud

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** How long an IM user signature lasts, in seconds. */
private const val USER_SIG_TTL = 7 * 24 * 3600L

internal fun Backend.timRoutes() {
    // IMLoginApi.getUserSig: shape of UserSigBean. Issued for the caller's own id only; the IM cloud
    // (the stand-in in com.tencent.imsdk.v2) checks it at the IM login. The user's profile goes to
    // the IM cloud too, as the server keeps the two in step.
    route("GET", "/v1/tim/sig", auth = true) { call ->
        val user = call.user!!
        val userId = user.id.toString()
        LocalIMCloud.setUserProfile(userId, user.nickname, user.avatar)
        buildJsonObject {
            put("sig", LocalIMCloud.userSig(userId, USER_SIG_TTL))
            put("expiresIn", USER_SIG_TTL)
        }
    }
}
