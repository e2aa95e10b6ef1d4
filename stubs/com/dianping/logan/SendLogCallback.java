/*
 * Stands for: the Logan logging SDK's upload callback (com.dianping.logan), not served on Maven
 * Central. Part of the small working replacement; see Logan.java.
 */
package com.dianping.logan;

public interface SendLogCallback {
    /**
     * Called on the uploader thread once a day's file was posted: the HTTP status and the response
     * body, or -1 and null when the day has no file or the request failed.
     */
    void onSendCompleted(int statusCode, byte[] body);
}
