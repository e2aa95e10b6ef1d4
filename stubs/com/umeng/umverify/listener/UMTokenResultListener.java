// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): results of the
// environment check and the token request, as JSON text.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
