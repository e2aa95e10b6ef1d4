/*
 * Stand-in for the QQ sign-in SDK (see com.tencent.tauth.Tencent): the page that the QQ app answers
 * a sign-in to (scheme tencent<app id>). The stand-in never starts a sign-in, so nothing answers
 * here; opened, the page closes at once.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
