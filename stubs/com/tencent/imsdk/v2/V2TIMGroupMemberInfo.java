// Part of the stand-in for the IM SDK (see V2TIMManager): a group member, e.g. a message's sender.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    final String userID;
    final String nickName;
    final String faceUrl;

    V2TIMGroupMemberInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
