// Part of the stand-in for the IM SDK (see V2TIMManager): message listeners, history, read marks,
// modification and group receive options.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedMsgListeners.contains(listener)) advancedMsgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.remove(listener);
    }

    /** The cloud takes the message's cloudCustomData; the stored message comes back. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        int code = 0;
        String desc = "";
        V2TIMMessage result = msg;
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            code = LocalIMCloud.ERR_NOT_LOGGED_IN;
            desc = "not logged in";
        } else {
            try {
                result = LocalIMCloud.modify(msg);
            } catch (LocalIMCloud.Refusal e) {
                code = e.code;
                desc = e.getMessage();
            }
        }
        int c = code;
        String d = desc;
        V2TIMMessage r = result;
        if (callback != null) V2TIMManager.post(() -> callback.onComplete(c, d, r));
    }

    /** opt: 0 receive, 2 receive without notice (kept per user and group). */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        try {
            LocalIMCloud.setRecvOpt(V2TIMManager.getInstance().getLoginUser(), groupID, opt);
            V2TIMManager.succeed(callback);
        } catch (LocalIMCloud.Refusal e) {
            V2TIMManager.fail(callback, e.code, e.getMessage());
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        LocalIMCloud.markRead(V2TIMManager.getInstance().getLoginUser(), V2TIMConversation.V2TIM_C2C, userID);
        V2TIMManager.succeed(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        LocalIMCloud.markRead(V2TIMManager.getInstance().getLoginUser(), V2TIMConversation.V2TIM_GROUP, groupID);
        V2TIMManager.succeed(callback);
    }

    /** Up to count messages older than lastMsg (null: the latest), latest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.history(V2TIMManager.getInstance().getLoginUser(), V2TIMConversation.V2TIM_C2C, userID, count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.loggedOut(callback)) return;
        V2TIMManager.succeed(callback, LocalIMCloud.history(V2TIMManager.getInstance().getLoginUser(), V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg));
    }
}
