// Part of the stand-in for the IM SDK (see V2TIMManager): invitations inside a group.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    final List<V2TIMSignalingListener> signalingListeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !signalingListeners.contains(listener)) signalingListeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        signalingListeners.remove(listener);
    }

    /**
     * Invites members of a group the logged-in user is in; returns the invitation's ID (null on
     * failure). onlineUserOnly and timeout are kept for callers: invitations here wait until answered.
     */
    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly, int timeout, V2TIMCallback callback) {
        if (V2TIMManager.loggedOut(callback)) return null;
        try {
            String id = LocalIMCloud.invite(V2TIMManager.getInstance().getLoginUser(), groupID, inviteeList, data);
            V2TIMManager.succeed(callback);
            return id;
        } catch (LocalIMCloud.Refusal e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
            return null;
        }
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, true, data, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, false, data, callback);
    }

    private void answer(String inviteID, boolean accept, String data, V2TIMCallback callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        try {
            LocalIMCloud.answerInvitation(inviteID, V2TIMManager.getInstance().getLoginUser(), accept, data);
            V2TIMManager.succeed(callback);
        } catch (LocalIMCloud.Refusal e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }
}
