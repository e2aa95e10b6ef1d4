/*
 * Part of the stand-in for the IM SDK (see V2TIMManager): the IM cloud, in this process. It keeps
 * the users' profiles, messages, conversations, groups, friends and invitations; it checks the user
 * signatures that the app's server issues with userSig (HMAC-SHA256 under a key made at start-up,
 * for one user until a time); and it tells the user logged in here (V2TIMManager) what concerns
 * them, on the main thread. Its public methods are the cloud's side: what another user, or the
 * app's server, does. Tests and the start command deliver a message from another user with them.
 */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LocalIMCloud {
    // Error codes of the callbacks. 10025 is the one the app reads (a group ID in use).
    public static final int ERR_USER_SIG_REFUSED = 7001;
    /**
     * The 700x codes belong to this stub. Tencent IM reports a call made before login as 6014 and
     * bad parameters as 6017.
     */
    public static final int ERR_NOT_LOGGED_IN = 7002;
    public static final int ERR_INVALID_PARAMETERS = 7003;
    public static final int ERR_INVITATION_NOT_FOUND = 7004;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_GROUP_ID_IN_USE = 10025;

    /** A call the cloud refuses, with the code its callback gets. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Action {
        void run();
    }

    static final int C2C = V2TIMConversation.V2TIM_C2C;
    static final int GROUP = V2TIMConversation.V2TIM_GROUP;
    private static final int MEMBER_PAGE = 50;
    private static final String AV_CHAT_ROOM = "AVChatRoom";

    private static final class Conversation {
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        long order;

        Conversation(int type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    private static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Integer> recvOpt = new HashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final class Invitation {
        final String inviter;
        final String groupID;
        final Set<String> pending;
        final String data;

        Invitation(String inviter, String groupID, List<String> invitees, String data) {
            this.inviter = inviter;
            this.groupID = groupID;
            this.pending = new LinkedHashSet<>(invitees);
            this.data = data;
        }
    }

    private static final byte[] SIG_KEY = new byte[32];

    static {
        // The key is drawn afresh at each start, so no signature outlives the process. Tencent IM
        // signs under the app's fixed secret key, and its signatures hold until they expire.
        new SecureRandom().nextBytes(SIG_KEY);
    }

    private static final Object LOCK = new Object();
    private static final Map<String, String[]> profiles = new HashMap<>();
    private static final Map<String, String> statuses = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, Invitation> invitations = new HashMap<>();
    private static final Map<String, V2TIMMessage> messages = new HashMap<>();
    private static long seq;

    private LocalIMCloud() {
    }

    // The server side: signatures and profiles.

    /** A user signature for userID, good for expireSeconds; the app's server hands it out. */
    public static String userSig(String userID, long expireSeconds) {
        // The signature format belongs to this stub: base64url of "userID:expiry in milliseconds",
        // then a base64url HMAC. Tencent IM's signatures are compressed JSON that also name the
        // SDKAppID, so neither kind passes the other's check.
        String body = userID + ":" + (System.currentTimeMillis() + expireSeconds * 1000);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString(body.getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(mac(body));
    }

    /** Null when sig is a live signature of userID, else why not. */
    static String checkUserSig(String userID, String sig) {
        if (userID == null || userID.isEmpty() || sig == null || sig.isEmpty()) return "userID or userSig is empty";
        int dot = sig.indexOf('.');
        String body;
        byte[] mac;
        try {
            if (dot < 0) throw new IllegalArgumentException();
            body = new String(Base64.getUrlDecoder().decode(sig.substring(0, dot)), StandardCharsets.UTF_8);
            mac = Base64.getUrlDecoder().decode(sig.substring(dot + 1));
        } catch (IllegalArgumentException e) {
            return "userSig is malformed";
        }
        int colon = body.lastIndexOf(':');
        if (colon < 0 || !MessageDigest.isEqual(mac(body), mac)) return "userSig was not issued for this app";
        if (!body.substring(0, colon).equals(userID)) return "userSig was issued for another user";
        if (Long.parseLong(body.substring(colon + 1)) < System.currentTimeMillis()) return "userSig has expired";
        return null;
    }

    private static byte[] mac(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIG_KEY, "HmacSHA256"));
            return mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What others see of userID (the app's server keeps it in step with its own user). */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            profiles.put(userID, new String[]{nickName == null ? "" : nickName, faceUrl == null ? "" : faceUrl});
        }
    }

    static void register(String userID) {
        synchronized (LOCK) {
            if (!profiles.containsKey(userID)) profiles.put(userID, new String[]{"", ""});
        }
    }

    static V2TIMUserFullInfo profile(String userID) {
        synchronized (LOCK) {
            String[] p = profiles.getOrDefault(userID, new String[]{"", ""});
            return new V2TIMUserFullInfo(userID, p[0], p[1]);
        }
    }

    static void setCustomStatus(String userID, String status) {
        synchronized (LOCK) {
            if (status == null) statuses.remove(userID);
            else statuses.put(userID, status);
        }
    }

    /** The custom status userID published (V2TIMManager.setSelfStatus), or null. */
    public static String customStatus(String userID) {
        synchronized (LOCK) {
            return statuses.get(userID);
        }
    }

    // Messages.

    /** fromUserID sends a text to toUserID; returns the stored message. */
    public static V2TIMMessage sendC2CTextMessage(String fromUserID, String toUserID, String text) {
        return synced(send(C2C, fromUserID, toUserID, new V2TIMTextElem(text), null));
    }

    public static V2TIMMessage sendC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        return synced(send(C2C, fromUserID, toUserID, null, new V2TIMCustomElem(data)));
    }

    /** fromUserID, a member of groupID, sends custom data to the group. */
    public static V2TIMMessage sendGroupCustomMessage(String fromUserID, String groupID, byte[] data) {
        return synced(send(GROUP, fromUserID, groupID, null, new V2TIMCustomElem(data)));
    }

    static V2TIMMessage send(int type, String from, String to, V2TIMTextElem text, V2TIMCustomElem custom) {
        if (to == null || to.isEmpty()) throw new Refusal(ERR_INVALID_PARAMETERS, "no receiver");
        synchronized (LOCK) {
            String[] p = profiles.getOrDefault(from, new String[]{"", ""});
            V2TIMMessage msg = new V2TIMMessage("msg-" + (++seq), from, p[0], p[1],
                    type == C2C ? to : null, type == GROUP ? to : null, text, custom, false);
            if (type == C2C) {
                register(to);
                messages.put(msg.msgID, msg);
                store(from, C2C, to, msg, false);
                if (!to.equals(from)) {
                    store(to, C2C, from, msg, true);
                    tellNewMessage(to, msg);
                }
                return msg;
            }
            Group group = memberGroup(from, to);
            messages.put(msg.msgID, msg);
            group.messages.add(msg);
            for (String member : group.members) {
                if (!group.type.equals(AV_CHAT_ROOM)) store(member, GROUP, group.id, msg, !member.equals(from));
                if (!member.equals(from)) tellNewMessage(member, msg);
            }
            return msg;
        }
    }

    /** fromUserID sends custom data to every user (a broadcast: no conversation keeps it). */
    public static V2TIMMessage sendBroadcastMessage(String fromUserID, byte[] data) {
        synchronized (LOCK) {
            String[] p = profiles.getOrDefault(fromUserID, new String[]{"", ""});
            V2TIMMessage msg = new V2TIMMessage("msg-" + (++seq), fromUserID, p[0], p[1], null, null, null, new V2TIMCustomElem(data), true);
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me != null) tellNewMessage(me, msg);
            return msg;
        }
    }

    /** The app's server sends data to every member of groupID (V2TIMGroupListener.onReceiveRESTCustomData). */
    public static void sendGroupRESTData(String groupID, byte[] data) {
        synchronized (LOCK) {
            Group group = group(groupID);
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me != null && group.members.contains(me)) {
                tell(me, () -> {
                    for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) l.onReceiveRESTCustomData(groupID, data);
                });
            }
        }
    }

    static V2TIMMessage modify(V2TIMMessage msg) {
        synchronized (LOCK) {
            V2TIMMessage stored = msg == null ? null : messages.get(msg.msgID);
            if (stored == null) throw new Refusal(ERR_INVALID_PARAMETERS, "message not found");
            // Only cloudCustomData is copied, and no one is told. Tencent IM's modifyMessage also
            // reports the change to the other side through onRecvMessageModified.
            stored.setCloudCustomData(msg.getCloudCustomData());
            return stored;
        }
    }

    static List<V2TIMMessage> history(String owner, int type, String peer, int count, V2TIMMessage lastMsg) {
        synchronized (LOCK) {
            List<V2TIMMessage> all;
            if (type == GROUP) {
                Group group = groups.get(peer);
                all = group == null ? Collections.emptyList() : group.messages;
            } else {
                Conversation c = conversations.getOrDefault(owner, Collections.emptyMap()).get(V2TIMConversation.id(type, peer));
                all = c == null ? Collections.emptyList() : c.messages;
            }
            int end = all.size();
            if (lastMsg != null) {
                int at = all.indexOf(messages.get(lastMsg.msgID));
                if (at >= 0) end = at;
            }
            List<V2TIMMessage> page = new ArrayList<>();
            for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
            return page;
        }
    }

    // Conversations.

    private static void store(String owner, int type, String peer, V2TIMMessage msg, boolean unread) {
        Map<String, Conversation> list = conversations.computeIfAbsent(owner, k -> new HashMap<>());
        String id = V2TIMConversation.id(type, peer);
        Conversation c = list.get(id);
        boolean isNew = c == null;
        if (isNew) {
            c = new Conversation(type, peer);
            list.put(id, c);
        }
        c.messages.add(msg);
        if (unread) c.unread++;
        c.order = ++seq;
        tellConversation(owner, c, isNew);
    }

    static void markRead(String owner, int type, String peer) {
        synchronized (LOCK) {
            Conversation c = conversations.getOrDefault(owner, Collections.emptyMap()).get(V2TIMConversation.id(type, peer));
            if (c == null || c.unread == 0) return;
            c.unread = 0;
            tellConversation(owner, c, false);
        }
    }

    static V2TIMConversationResult conversations(String owner, long nextSeq, int count) {
        synchronized (LOCK) {
            List<Conversation> all = new ArrayList<>(conversations.getOrDefault(owner, Collections.emptyMap()).values());
            all.sort((a, b) -> Long.compare(b.order, a.order));
            List<V2TIMConversation> page = new ArrayList<>();
            int i = (int) nextSeq;
            for (; i < all.size() && page.size() < count; i++) page.add(snapshot(all.get(i)));
            return new V2TIMConversationResult(i, i >= all.size(), page);
        }
    }

    static Long totalUnread(String owner) {
        synchronized (LOCK) {
            long total = 0;
            for (Conversation c : conversations.getOrDefault(owner, Collections.emptyMap()).values()) total += c.unread;
            return total;
        }
    }

    private static V2TIMConversation snapshot(Conversation c) {
        String name;
        String face;
        if (c.type == C2C) {
            String[] p = profiles.getOrDefault(c.peer, new String[]{"", ""});
            name = p[0].isEmpty() ? c.peer : p[0];
            face = p[1];
        } else {
            Group g = groups.get(c.peer);
            name = g == null || g.name == null || g.name.isEmpty() ? c.peer : g.name;
            face = "";
        }
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return new V2TIMConversation(c.type, c.peer, name, face, c.unread, last);
    }

    // Groups.

    /** owner creates a group (groupType e.g. "AVChatRoom"); returns its ID. */
    public static String createGroup(String owner, String groupType, String groupID, String groupName) {
        synchronized (LOCK) {
            // Generated IDs take the form group-N from the shared counter, whereas Tencent IM's
            // generated group IDs start with @TGS#.
            String id = groupID == null || groupID.isEmpty() ? "group-" + (++seq) : groupID;
            if (groups.containsKey(id)) throw new Refusal(ERR_GROUP_ID_IN_USE, "group ID " + id + " is in use");
            Group group = new Group(id, groupType == null ? "Work" : groupType, groupName, owner);
            group.members.add(owner);
            groups.put(id, group);
            return id;
        }
    }

    /** The groups userID is in, rooms' (AVChatRoom) left out, in the order they were made. */
    public static List<String> groupsOf(String userID) {
        synchronized (LOCK) {
            List<String> ids = new ArrayList<>();
            for (Group g : groups.values()) if (!AV_CHAT_ROOM.equals(g.type) && g.members.contains(userID)) ids.add(g.id);
            return ids;
        }
    }

    public static void joinGroup(String userID, String groupID) {
        synchronized (LOCK) {
            // The user joins at once and no one is told. Tencent IM applies each group type's join
            // rules and reports a join to members with onMemberEnter.
            group(groupID).members.add(userID);
        }
    }

    /** Whether userID is a member of groupID (false for a group the cloud doesn't know). */
    public static boolean isMember(String userID, String groupID) {
        synchronized (LOCK) {
            Group group = groups.get(groupID);
            return group != null && group.members.contains(userID);
        }
    }

    static void quitGroup(String userID, String groupID) {
        synchronized (LOCK) {
            // Leaving tells no one, unlike Tencent IM, which reports it to the members with
            // onMemberLeave.
            memberGroup(userID, groupID).members.remove(userID);
        }
    }

    /** The owner dismisses groupID; its other members are told. */
    public static void dismissGroup(String opUserID, String groupID) {
        synchronized (LOCK) {
            Group group = memberGroup(opUserID, groupID);
            if (!group.owner.equals(opUserID)) throw new Refusal(ERR_NOT_GROUP_MEMBER, "only the owner may dismiss the group");
            groups.remove(groupID);
            String[] p = profiles.getOrDefault(opUserID, new String[]{"", ""});
            V2TIMGroupMemberInfo op = new V2TIMGroupMemberInfo(opUserID, p[0], p[1]);
            for (String member : group.members) {
                if (member.equals(opUserID)) continue;
                tell(member, () -> {
                    for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) l.onGroupDismissed(groupID, op);
                });
            }
        }
    }

    static void setRecvOpt(String userID, String groupID, int opt) {
        synchronized (LOCK) {
            // The option is only stored and echoed back by groupsInfo; send never reads it. So a
            // member who chose V2TIM_NOT_RECEIVE_MESSAGE still gets every group message, unlike in
            // Tencent IM, where that option stops delivery.
            memberGroup(userID, groupID).recvOpt.put(userID, opt);
        }
    }

    static V2TIMGroupMemberInfoResult members(String groupID, long nextSeq) {
        synchronized (LOCK) {
            List<String> all = new ArrayList<>(group(groupID).members);
            List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
            int i = (int) nextSeq;
            for (; i < all.size() && page.size() < MEMBER_PAGE; i++) page.add(member(all.get(i)));
            return new V2TIMGroupMemberInfoResult(i < all.size() ? i : 0, page);
        }
    }

    static HashMap<String, List<V2TIMGroupMemberFullInfo>> searchMembers(V2TIMGroupMemberSearchParam param) {
        synchronized (LOCK) {
            HashMap<String, List<V2TIMGroupMemberFullInfo>> found = new HashMap<>();
            // With no list given, every group in the cloud is searched, including groups the
            // caller never joined. Tencent IM searches only the groups the user has joined.
            List<String> ids = param.getGroupIDList() == null ? new ArrayList<>(groups.keySet()) : param.getGroupIDList();
            for (String id : ids) {
                Group group = groups.get(id);
                if (group == null) continue;
                List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
                for (String userID : group.members) {
                    V2TIMGroupMemberFullInfo m = member(userID);
                    if (matches(param.getKeywordList(), param.isSearchMemberUserID() ? userID : null,
                            param.isSearchMemberNickName() ? m.nickName : null)) list.add(m);
                }
                if (!list.isEmpty()) found.put(id, list);
            }
            return found;
        }
    }

    static List<V2TIMGroupInfoResult> groupsInfo(String userID, List<String> groupIDList) {
        synchronized (LOCK) {
            List<V2TIMGroupInfoResult> list = new ArrayList<>();
            for (String id : groupIDList) {
                Group g = groups.get(id);
                if (g == null) {
                    list.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", new V2TIMGroupInfo(id, null, null, null, 0)));
                } else {
                    list.add(new V2TIMGroupInfoResult(0, "", new V2TIMGroupInfo(g.id, g.type, g.name, g.owner, g.recvOpt.getOrDefault(userID, 0))));
                }
            }
            return list;
        }
    }

    private static V2TIMGroupMemberFullInfo member(String userID) {
        String[] p = profiles.getOrDefault(userID, new String[]{"", ""});
        return new V2TIMGroupMemberFullInfo(userID, p[0], p[1]);
    }

    private static Group group(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) throw new Refusal(ERR_GROUP_NOT_FOUND, "group " + groupID + " not found");
        return group;
    }

    private static Group memberGroup(String userID, String groupID) {
        Group group = group(groupID);
        if (!group.members.contains(userID)) throw new Refusal(ERR_NOT_GROUP_MEMBER, userID + " is not in group " + groupID);
        return group;
    }

    // Friends.

    /** userID adds friendID to its friend list (both ways make them friends of each other). */
    public static void addFriend(String userID, String friendID) {
        synchronized (LOCK) {
            friends.computeIfAbsent(userID, k -> new LinkedHashSet<>()).add(friendID);
        }
    }

    static List<V2TIMFriendInfo> friends(String userID) {
        synchronized (LOCK) {
            List<V2TIMFriendInfo> list = new ArrayList<>();
            for (String id : friends.getOrDefault(userID, Collections.emptySet())) list.add(new V2TIMFriendInfo(profile(id)));
            return list;
        }
    }

    static List<V2TIMFriendInfoResult> searchFriends(String userID, V2TIMFriendSearchParam param) {
        synchronized (LOCK) {
            List<V2TIMFriendInfoResult> list = new ArrayList<>();
            for (String id : friends.getOrDefault(userID, Collections.emptySet())) {
                V2TIMUserFullInfo p = profile(id);
                if (!matches(param.getKeywordList(), param.isSearchUserID() ? id : null, param.isSearchNickName() ? p.nickName : null)) continue;
                boolean back = friends.getOrDefault(id, Collections.emptySet()).contains(userID);
                list.add(new V2TIMFriendInfoResult(new V2TIMFriendInfo(p), back
                        ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY
                        : V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST));
            }
            return list;
        }
    }

    private static boolean matches(List<String> keywords, String id, String nickName) {
        if (keywords == null) return false;
        for (String k : keywords) {
            if (k == null || k.isEmpty()) continue;
            if ((id != null && id.contains(k)) || (nickName != null && nickName.contains(k))) return true;
        }
        return false;
    }

    // Invitations.

    /** inviter, a member of groupID, invites inviteeList; returns the invitation's ID. */
    public static String invite(String inviter, String groupID, List<String> inviteeList, String data) {
        if (inviteeList == null || inviteeList.isEmpty()) throw new Refusal(ERR_INVALID_PARAMETERS, "no invitee");
        synchronized (LOCK) {
            memberGroup(inviter, groupID);
            String id = "invite-" + (++seq);
            // Invitations here never time out: each one stays pending until every invitee answers.
            // Tencent IM's invitations carry a timeout and end with onInvitationTimeout.
            invitations.put(id, new Invitation(inviter, groupID, inviteeList, data));
            List<String> invitees = new ArrayList<>(inviteeList);
            for (String invitee : new LinkedHashSet<>(inviteeList)) {
                tell(invitee, () -> {
                    for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().signalingListeners) {
                        l.onReceiveNewInvitation(id, inviter, groupID, invitees, data);
                    }
                });
            }
            return id;
        }
    }

    /**
     * The invitations waiting for userID's answer, oldest first, each as {inviteID, inviter,
     * groupID, data}: how another user's client (or a test) sees what it was invited to.
     */
    public static List<String[]> invitationsFor(String userID) {
        synchronized (LOCK) {
            List<String[]> list = new ArrayList<>();
            for (Map.Entry<String, Invitation> e : invitations.entrySet()) {
                Invitation i = e.getValue();
                if (i.pending.contains(userID)) list.add(new String[]{e.getKey(), i.inviter, i.groupID, i.data});
            }
            list.sort((a, b) -> Long.compare(Long.parseLong(a[0].substring(7)), Long.parseLong(b[0].substring(7))));
            return list;
        }
    }

    /** invitee accepts or rejects invitation inviteID; the inviter is told. */
    public static void answerInvitation(String inviteID, String invitee, boolean accept, String data) {
        synchronized (LOCK) {
            Invitation invitation = invitations.get(inviteID);
            if (invitation == null || !invitation.pending.remove(invitee)) {
                throw new Refusal(ERR_INVITATION_NOT_FOUND, "no invitation " + inviteID + " waits for " + invitee);
            }
            if (invitation.pending.isEmpty()) invitations.remove(inviteID);
            tell(invitation.inviter, () -> {
                for (V2TIMSignalingListener l : V2TIMManager.getSignalingManager().signalingListeners) {
                    if (accept) l.onInviteeAccepted(inviteID, invitee, data);
                    else l.onInviteeRejected(inviteID, invitee, data);
                }
            });
        }
    }

    // What reaches the user logged in here.

    private static void tell(String userID, Runnable event) {
        if (userID.equals(V2TIMManager.getInstance().getLoginUser())) V2TIMManager.post(event);
    }

    private static void tellNewMessage(String userID, V2TIMMessage msg) {
        tell(userID, () -> {
            if (!msg.broadcast) {
                V2TIMUserInfo user = new V2TIMUserInfo(msg.sender, msg.nickName, msg.faceUrl);
                V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(msg.sender, msg.nickName, msg.faceUrl);
                for (V2TIMSimpleMsgListener l : V2TIMManager.getInstance().simpleMsgListeners) {
                    if (msg.groupID == null && msg.textElem != null) l.onRecvC2CTextMessage(msg.msgID, user, msg.textElem.text);
                    else if (msg.groupID == null) l.onRecvC2CCustomMessage(msg.msgID, user, msg.customElem.data);
                    else if (msg.textElem != null) l.onRecvGroupTextMessage(msg.msgID, msg.groupID, member, msg.textElem.text);
                    else l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, member, msg.customElem.data);
                }
            }
            for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().advancedMsgListeners) l.onRecvNewMessage(msg);
        });
    }

    /**
     * A message sent as a user from elsewhere (the app's server, another device): the IM syncs it
     * to that user's device too, as a message of its own.
     */
    private static V2TIMMessage synced(V2TIMMessage msg) {
        tell(msg.sender, () -> {
            for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().advancedMsgListeners) l.onRecvNewMessage(msg);
        });
        return msg;
    }

    private static void tellConversation(String owner, Conversation c, boolean isNew) {
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) return;
        List<V2TIMConversation> changed = Collections.singletonList(snapshot(c));
        long total = totalUnread(owner);
        tell(owner, () -> {
            for (V2TIMConversationListener l : V2TIMManager.getConversationManager().conversationListeners) {
                if (isNew) l.onNewConversation(changed);
                else l.onConversationChanged(changed);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    /** Forgets everything, logs out and drops every listener (for tests). */
    public static void reset() {
        synchronized (LOCK) {
            profiles.clear();
            statuses.clear();
            conversations.clear();
            groups.clear();
            friends.clear();
            invitations.clear();
            messages.clear();
        }
        V2TIMManager.getInstance().logout(null);
        V2TIMManager.getInstance().simpleMsgListeners.clear();
        V2TIMManager.getInstance().groupListeners.clear();
        V2TIMManager.getMessageManager().advancedMsgListeners.clear();
        V2TIMManager.getConversationManager().conversationListeners.clear();
        V2TIMManager.getSignalingManager().signalingListeners.clear();
    }
}
