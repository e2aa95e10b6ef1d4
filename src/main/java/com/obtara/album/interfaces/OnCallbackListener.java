/*
 * Callback taking a single value of type T.
 */
package com.obtara.album.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
