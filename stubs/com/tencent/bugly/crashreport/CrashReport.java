/*
 * Stand-in for the Bugly crash-report SDK (a crash-reporting service, not served here): it keeps
 * the app id and user id it is given and reports nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static String userId;

    /**
     * Context and isDebug go unused; Bugly's initialisation uses both.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
