// Part of the stand-in for the IM SDK (see V2TIMManager): the status a user publishes of itself.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private String customStatus;

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }
}
