/*
 * Stand-in for the ShuMei anti-fraud SDK (a device-identity service that can't be had here): create
 * always succeeds and the device id is a random id made once per process. It collects nothing.
 */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {
    private static String deviceId;

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
        private Set<String> notCollect;

        public void setNotCollect(Set<String> notCollect) { this.notCollect = notCollect; }
    }

    public static synchronized boolean create(Context context, SmOption option) {
        if (deviceId == null) deviceId = "SM" + UUID.randomUUID().toString().replace("-", "");
        return true;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }
}
