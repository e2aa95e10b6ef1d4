/*
 * Stand-in for the IM SDK's V2TIM API (com.tencent.imsdk.v2): the served SDK needs native libraries
 * that can't load on the JVM, and its cloud can't be had. A small working replacement, in-process:
 * this class is the SDK on this device (the logged-in user and the listeners); LocalIMCloud is the
 * cloud (profiles, messages, conversations, groups, friends, invitations, and the check of the user
 * signature that the app's server issues). Every callback and listener call comes on the main
 * thread, as the SDK's do. Only the members that the app calls are here.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    private volatile String loginUser;
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    /** Logs in when the cloud accepts userSig for userID (LocalIMCloud.ERR_USER_SIG_REFUSED if not). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        String refused = LocalIMCloud.checkUserSig(userID, userSig);
        if (refused != null) {
            fail(callback, LocalIMCloud.ERR_USER_SIG_REFUSED, refused);
            return;
        }
        LocalIMCloud.register(userID);
        loginUser = userID;
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Only "setBuildInfo" (the device's build details as JSON) is known here. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        // The build JSON is dropped once accepted; unlike the SDK, which takes other experimental
        // API names too, every other name fails here.
        if ("setBuildInfo".equals(api) && param instanceof String) {
            succeed(callback, null);
        } else {
            fail(callback, LocalIMCloud.ERR_INVALID_PARAMETERS, "unknown experimental api: " + api);
        }
    }

    public void setSelfStatus(V2TIMUserStatus status, V2TIMCallback callback) {
        if (loggedOut(callback)) return;
        LocalIMCloud.setCustomStatus(loginUser, status.getCustomStatus());
        succeed(callback);
    }

    /** One profile per ID asked for, in that order (a user the cloud doesn't know has only its ID). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loggedOut(callback)) return;
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) list.add(LocalIMCloud.profile(id));
        succeed(callback, list);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(LocalIMCloud.C2C, userID, new V2TIMTextElem(text), null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(LocalIMCloud.C2C, userID, null, new V2TIMCustomElem(customData), callback);
    }

    /** priority is kept for callers; every message is delivered here. */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(LocalIMCloud.GROUP, groupID, new V2TIMTextElem(text), null, callback);
    }

    /** priority is kept for callers; every message is delivered here. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(LocalIMCloud.GROUP, groupID, null, new V2TIMCustomElem(customData), callback);
    }

    private String send(int type, String to, V2TIMTextElem text, V2TIMCustomElem custom, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loggedOut(callback)) return null;
        try {
            V2TIMMessage msg = LocalIMCloud.send(type, loginUser, to, text, custom);
            succeed(callback, msg);
            return msg.getMsgID();
        } catch (LocalIMCloud.Refusal e) {
            fail(callback, e.code, e.getMessage());
            return null;
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** A null or empty groupID gets one made up; an ID in use fails with ERR_GROUP_ID_IN_USE. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (loggedOut(callback)) return;
        try {
            succeed(callback, LocalIMCloud.createGroup(loginUser, groupType, groupID, groupName));
        } catch (LocalIMCloud.Refusal e) {
            fail(callback, e.code, e.getMessage());
        }
    }

    /** message (the join request's text) is kept for callers; groups here take anyone. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        groupCall(callback, () -> LocalIMCloud.joinGroup(loginUser, groupID));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groupCall(callback, () -> LocalIMCloud.quitGroup(loginUser, groupID));
    }

    /** Only the owner may; the other members are told (V2TIMGroupListener.onGroupDismissed). */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        groupCall(callback, () -> LocalIMCloud.dismissGroup(loginUser, groupID));
    }

    private void groupCall(V2TIMCallback callback, LocalIMCloud.Action action) {
        if (loggedOut(callback)) return;
        try {
            action.run();
            succeed(callback);
        } catch (LocalIMCloud.Refusal e) {
            fail(callback, e.code, e.getMessage());
        }
    }

    // What follows is how every callback and listener reaches the main thread.

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    /** True when a value callback was failed because nobody is logged in. */
    static boolean loggedOut(V2TIMValueCallback<?> callback) {
        if (INSTANCE.loginUser != null) return false;
        fail(callback, LocalIMCloud.ERR_NOT_LOGGED_IN, "not logged in");
        return true;
    }

    static boolean loggedOut(V2TIMCallback callback) {
        if (INSTANCE.loginUser != null) return false;
        fail(callback, LocalIMCloud.ERR_NOT_LOGGED_IN, "not logged in");
        return true;
    }
}
