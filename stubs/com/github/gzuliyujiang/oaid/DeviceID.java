/*
 * Stand-in for the OAID library (a device advertising-id service that can't be had here): there
 * is no advertising id on this host, so every request reports an error.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        // The library's getOAID instead asks the device's provider and passes the id to
        // onOAIDGetComplete when it gets one.
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
