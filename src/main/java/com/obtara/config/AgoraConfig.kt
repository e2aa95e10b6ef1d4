/*
 * Holds the RTC app id as a constant and answers it through getAppId.
 */
package com.obtara.config

/**
 * The RTC service's app id (a placeholder until the real one is set).
 */
object AgoraConfig {

    private const val APP_ID = "YOUR_AGORA_APP_ID"

    @JvmStatic
    fun getAppId(): String = APP_ID
}
