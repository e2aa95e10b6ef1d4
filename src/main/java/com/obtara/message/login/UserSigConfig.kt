/*
 * Returns only the sig string from IMLoginApi, dropping the expiry value.
 */
package com.obtara.message.login

object UserSigConfig {

    suspend fun getUserSig(): String {
        return IMLoginApi.getUserSig().sig
    }
}
