// Part of the stand-in for the IM SDK (see V2TIMManager): a group as the logged-in user sees it.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    final String groupID;
    final String groupType;
    final String groupName;
    final String owner;
    final int recvOpt;

    V2TIMGroupInfo(String groupID, String groupType, String groupName, String owner, int recvOpt) {
        this.groupID = groupID;
        this.groupType = groupType;
        this.groupName = groupName;
        this.owner = owner;
        this.recvOpt = recvOpt;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /** The logged-in user's receive option: 0 receive, 2 receive without notice. */
    public int getRecvOpt() {
        return recvOpt;
    }
}
