/*
 * Lets the request run, then stores any non-empty X-MD-New-Token response header as the account
 * token before passing the response on.
 */
package com.obtara.base.net

import com.obtara.base.manager.AccountManager

import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val newToken = response.headers.get("X-MD-New-Token")
        if (!newToken.isNullOrEmpty()) {
            AccountManager.setToken(newToken)
        }
        return response
    }
}
