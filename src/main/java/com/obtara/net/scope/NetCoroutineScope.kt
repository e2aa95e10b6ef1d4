/*
 * Extends the base scope's error path: the base class still logs, then a text is picked by the
 * error's type and handed to TipUtils.toast.
 */
package com.obtara.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.obtara.net.NetConfig
import com.obtara.net.R
import com.obtara.net.exception.ConvertException
import com.obtara.net.exception.ResponseException
import com.obtara.net.utils.TipUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The scope of network work: an error that no catch block takes is also shown to the user as a
 * toast (the server's message, or a text for the kind of failure).
 */
internal class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    parent: Job? = null
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher, parent) {

    override fun handleError(e: Throwable) {
        // Logging comes first, so it happens even when no toast can be shown.
        super.handleError(e)
        // Without an application context the error is only logged, with no toast.
        val context = NetConfig.appOrNull ?: return
        // A ResponseException with a null or blank message gives null, so no toast; every other
        // listed type maps to a string resource, and anything unlisted falls to the general error
        // text.
        val text = when (e) {
            is ResponseException -> e.message?.takeIf { it.isNotBlank() }
            is ConvertException -> context.getString(R.string.net_parse_error)
            is UnknownHostException -> context.getString(R.string.net_host_error)
            is SocketTimeoutException -> context.getString(R.string.net_connect_timeout_error)
            is ConnectException -> context.getString(R.string.net_connect_error)
            else -> context.getString(R.string.net_other_error)
        }
        text?.let { TipUtils.toast(it) }
    }
}
