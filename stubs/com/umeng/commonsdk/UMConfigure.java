// Stand-in for the one-key login service's common SDK (com.umeng.commonsdk), a sign-in service that
// can't be had here: set-up calls that keep nothing (see UMVerifyHelper).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
