/*
 * Stand-in for the one-key (carrier number) login SDK (com.umeng.umverify), a sign-in service that
 * can't be had here: there is no carrier network on the JVM, so every check and token request
 * reports, on the main thread, that one-key login is unavailable (code 600009, no mobile network),
 * and the app falls back to its phone-number page. It never signs anyone in. The page settings are
 * only kept.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    static final String UNAVAILABLE_CODE = "600009";
    static final String UNAVAILABLE = "{\"code\":\"" + UNAVAILABLE_CODE + "\",\"msg\":\"本机号码一键登录不可用\"}";

    private UMTokenResultListener tokenListener;
    private UMAuthUIConfig authUIConfig;

    private UMVerifyHelper(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setLoggerEnable(boolean enable) {
    }

    /**
     * The secret given here is dropped in this stub, while the real SDK needs it before a check or
     * token request can succeed.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void checkEnvAvailable(int type) {
        tokenFailed();
    }

    public void getLoginToken(Context context, int timeout) {
        tokenFailed();
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        // The failure code goes where the real SDK passes the carrier's vendor name, so the first
        // argument here is a code, not a vendor.
        if (listener != null) main(() -> listener.onTokenFailed(UNAVAILABLE_CODE, UNAVAILABLE));
    }

    public void releasePreLoginResultListener() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    private void tokenFailed() {
        UMTokenResultListener listener = tokenListener;
        if (listener != null) main(() -> listener.onTokenFailed(UNAVAILABLE));
    }

    private static void main(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
