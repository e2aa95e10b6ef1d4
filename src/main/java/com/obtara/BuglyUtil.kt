/*
 * Starts the crash report library with the app id from BuildConfig, its debug flag following
 * BuildConfig.DEBUG, and tags later reports with the given user id.
 */
package com.obtara

import android.content.Context
import com.obtara.picapica.BuildConfig
import com.tencent.bugly.crashreport.CrashReport

/**
 * Crash reporting: started with the app, told who is logged in.
 */
object BuglyUtil {

    @JvmStatic
    fun init(context: Context) {
        CrashReport.initCrashReport(context, BuildConfig.BUGLY_APP_ID, BuildConfig.DEBUG)
    }

    @JvmStatic
    fun login(userId: String) {
        CrashReport.setUserId(userId)
    }
}
