/*
 * Reads the active network's capabilities from ConnectivityManager. Both public methods go through
 * capabilities, which answers null when there is no active network or no capabilities for it.
 */
package com.obtara.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * True only when the active network has NET_CAPABILITY_INTERNET; null capabilities give false.
     */
    @JvmStatic
    fun checkNetworkConnect(context: Context): Boolean = capabilities(context)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" when there is no network. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return "NONE"
        return when {
            // The first matching transport wins, so a network with both Wi-Fi and cellular
            // transports reports WIFI.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }
}
