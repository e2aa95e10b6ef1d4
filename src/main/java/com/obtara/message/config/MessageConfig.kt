/*
 * Holds the user signature endpoint path and the IM app id.
 */
package com.obtara.message.config

object MessageConfig {
    const val URL_GET_USER_SIG = "/v1/tim/sig"
    const val TENCENT_IM_APP_ID = 0
}
