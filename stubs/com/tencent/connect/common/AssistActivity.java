/*
 * Stand-in for the QQ sign-in SDK (see com.tencent.tauth.Tencent): the page the SDK runs a sign-in
 * through. The stand-in never starts a sign-in; opened, the page closes at once.
 */
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No result is set, so callers get RESULT_CANCELED.
        finish();
    }
}
