// Part of the stand-in for the IM SDK (see V2TIMManager): group members and group profiles.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** filter: only V2TIM_GROUP_MEMBER_FILTER_ALL is kept. nextSeq 0 is the first page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        try {
            V2TIMManager.succeed(callback, LocalIMCloud.members(groupID, nextSeq));
        } catch (LocalIMCloud.Refusal e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }

    /** Members of the given groups whose ID or nickname holds a keyword, by group. */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.searchMembers(param));
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.groupsInfo(V2TIMManager.getInstance().getLoginUser(), groupIDList));
    }
}
