// Stand-in for the IM UI kit's common module (com.tencent.qcloud.tuikit.timcommon), which isn't
// served: running a task on the main thread.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    /** Runs task now on the main thread, else posts it there; true when it ran or was posted. */
    public static boolean runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return true;
        }
        return new Handler(Looper.getMainLooper()).post(task);
    }
}
