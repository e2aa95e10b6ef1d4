// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): the result of
// preparing the login page.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
