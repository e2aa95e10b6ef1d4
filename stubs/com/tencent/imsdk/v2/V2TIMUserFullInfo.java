// Part of the stand-in for the IM SDK (see V2TIMManager): a user's profile as getUsersInfo and the
// friend list give it.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    V2TIMUserFullInfo(String userID, String nickName, String faceUrl) {
        super(userID, nickName, faceUrl);
    }
}
