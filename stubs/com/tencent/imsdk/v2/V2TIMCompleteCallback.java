// Part of the stand-in for the IM SDK (see V2TIMManager): a result that always comes with its value.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    /** code 0 is success. */
    void onComplete(int code, String desc, T t);
}
