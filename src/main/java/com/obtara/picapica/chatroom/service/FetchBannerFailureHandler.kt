/*
 * Scope error handler for banner fetches: it ignores a null throwable, otherwise calls the failure
 * callback first and only then logs the message.
 */
package com.obtara.picapica.chatroom.service

import android.util.Log

import com.obtara.net.scope.AndroidScope

private class FetchBannerFailureHandler(
    private val onFailure: (Throwable) -> Unit
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        e ?: return
        onFailure(e)
        Log.i("IMService", "fetchBanner failed message=${e.message}")
    }
}
