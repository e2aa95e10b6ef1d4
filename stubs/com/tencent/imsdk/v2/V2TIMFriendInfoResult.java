// Part of the stand-in for the IM SDK (see V2TIMManager): a friend found by searchFriends, with the
// relation between the two.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's class, this stub has no result code or result info getters.
 */
public class V2TIMFriendInfoResult {
    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;

    final V2TIMFriendInfo friendInfo;
    final int relation;

    V2TIMFriendInfoResult(V2TIMFriendInfo friendInfo, int relation) {
        this.friendInfo = friendInfo;
        this.relation = relation;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }

    public int getRelation() {
        return relation;
    }
}
