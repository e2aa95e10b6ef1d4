// Part of the stand-in for the IM SDK (see V2TIMManager): a friend of the logged-in user.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's class, this stub has no remark getter.
 */
public class V2TIMFriendInfo {
    final V2TIMUserFullInfo userProfile;

    V2TIMFriendInfo(V2TIMUserFullInfo userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserID() {
        return userProfile.getUserID();
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
