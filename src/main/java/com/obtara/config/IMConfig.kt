/*
 * Holds the IM app id as an Int constant, answered by getIMAppId.
 */
package com.obtara.config

/**
 * The IM service's app id (a placeholder until the real one is set).
 */
object IMConfig {

    private const val IM_APP_ID = 0

    @JvmStatic
    fun getIMAppId(): Int = IM_APP_ID
}
