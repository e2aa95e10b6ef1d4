// Part of the stand-in for the IM SDK (see V2TIMManager): events of the groups the logged-in user is
// in, on the main thread. Added with V2TIMManager.addGroupListener.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    /** Another member (the owner) dismissed the group. */
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    /** Data the app's server sent to the whole group (LocalIMCloud.sendGroupRESTData). */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
