// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): clicks on the login
// page (never shown here).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
