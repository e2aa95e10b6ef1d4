/*
 * Provides the ILoginService implementation for login, with init taking an Android Context.
 */
package com.obtara.login.service

import android.content.Context

import com.obtara.base.provider.ILoginService

class LoginService : ILoginService {
    override fun logout() {

    }

    override fun init(context: Context) {

    }
}
