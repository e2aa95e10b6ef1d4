/*
 * Shared cache key and relative request paths for app and user config.
 */
package com.obtara.picapica.constants

object AppConstants {
    const val KEY_CACHE_PRIVACY_POLICY = "privacy_policy"

    const val URL_CONFIG_APP = "/v1/config/app"
    const val URL_CONFIG_USER = "/v1/config/user"
}
