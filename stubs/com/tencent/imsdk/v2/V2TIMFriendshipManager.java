// Part of the stand-in for the IM SDK (see V2TIMManager): the logged-in user's friends (the cloud
// adds them: LocalIMCloud.addFriend).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.friends(V2TIMManager.getInstance().getLoginUser()));
    }

    /** Friends whose ID or nickname holds a keyword, with the relation between the two. */
    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.searchFriends(V2TIMManager.getInstance().getLoginUser(), param));
    }
}
