// Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: an IM error
// as text for the user. The IM SDK stand-in's messages are already that text.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        // A null or empty msg gives "error " and the code. The kit's converter instead looks most
        // codes up in its own localised texts.
        return msg == null || msg.isEmpty() ? "error " + code : msg;
    }
}
