/*
 * Stand-in for the Agora RTC engine (io.agora.rtc2): the served SDK is native libraries only, which
 * can't load on the JVM. A plain stand-in with the members the app calls: it carries no audio, but
 * keeps who is in which channel in which role (in this process) and fires the event handler's
 * callbacks as the engine would, on the main thread: onJoinChannelSuccess after joinChannel,
 * onClientRoleChanged when the role changes inside a channel, onLeaveChannel after leaveChannel,
 * onUserJoined / onUserOffline to the others in the channel.
 */
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class RtcEngine {

    /** channel ID -> (uid -> engine) of those in the channel, in this process. */
    private static final Map<String, Map<Integer, Engine>> CHANNELS = new HashMap<>();
    private static Engine instance;

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig without an app id");
        }
        if (instance == null) instance = new Engine();
        instance.handler = config.mEventHandler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leave();
        instance = null;
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case 0: return "no error";
            case Constants.ERR_INVALID_ARGUMENT: return "invalid argument";
            case Constants.ERR_NOT_INITIALIZED: return "not initialized";
            case Constants.ERR_JOIN_CHANNEL_REJECTED: return "join channel rejected";
            default: return "error " + error;
        }
    }

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int setClientRole(int role);

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int leaveChannel();

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    /** The channel this engine is in, or null (for tests). */
    public abstract String getChannel();

    /** The role set last (Constants.CLIENT_ROLE_*). */
    public abstract int getClientRole();

    /** True when the local audio stream is muted. */
    public abstract boolean isLocalAudioMuted();

    /** The engine in use (null before create or after destroy), for tests. */
    public static synchronized RtcEngine current() {
        return instance;
    }

    /** The uids in channelId, in this process. */
    public static synchronized java.util.Set<Integer> usersIn(String channelId) {
        Map<Integer, Engine> members = CHANNELS.get(channelId);
        return members == null ? java.util.Collections.emptySet() : new java.util.HashSet<>(members.keySet());
    }

    private static final class Engine extends RtcEngine {
        IRtcEngineEventHandler handler;
        private String channel;
        private int uid;
        private int role = Constants.CLIENT_ROLE_AUDIENCE;
        private boolean muted;

        private void post(Runnable event) {
            // Callbacks run on the main thread here; the SDK delivers them on its own worker
            // thread, not the UI thread.
            new Handler(Looper.getMainLooper()).post(event);
        }

        @Override
        public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
            // Only checks the interval; the SDK then reports onAudioVolumeIndication at that
            // interval, which this stub never fires.
            return interval < 0 ? Constants.ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int adjustRecordingSignalVolume(int volume) {
            return volume < 0 || volume > 400 ? Constants.ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int adjustPlaybackSignalVolume(int volume) {
            return volume < 0 || volume > 400 ? Constants.ERR_INVALID_ARGUMENT : 0;
        }

        @Override
        public int setClientRole(int newRole) {
            if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
                return Constants.ERR_INVALID_ARGUMENT;
            }
            int old = role;
            role = newRole;
            IRtcEngineEventHandler h = handler;
            synchronized (RtcEngine.class) {
                if (channel != null && old != newRole && h != null) {
                    post(() -> h.onClientRoleChanged(old, newRole, new ClientRoleOptions()));
                }
            }
            return 0;
        }

        @Override
        public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
            if (channelId == null || channelId.isEmpty() || uid < 0) return Constants.ERR_INVALID_ARGUMENT;
            IRtcEngineEventHandler h = handler;
            synchronized (RtcEngine.class) {
                if (channel != null) return Constants.ERR_JOIN_CHANNEL_REJECTED;
                channel = channelId;
                this.uid = uid;
                Map<Integer, Engine> members = CHANNELS.computeIfAbsent(channelId, k -> new HashMap<>());
                // Only those already in hear of the newcomer, whatever their role; the SDK also
                // gives the joiner onUserJoined for each host already present, and in live
                // broadcasting reports hosts only.
                for (Engine other : members.values()) {
                    IRtcEngineEventHandler oh = other.handler;
                    if (oh != null) post(() -> oh.onUserJoined(uid, 0));
                }
                members.put(uid, this);
            }
            if (h != null) {
                post(() -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
                post(() -> h.onJoinChannelSuccess(channelId, uid, 0));
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            leave();
            IRtcEngineEventHandler h = handler;
            if (h != null) post(() -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
            return 0;
        }

        void leave() {
            synchronized (RtcEngine.class) {
                if (channel == null) return;
                Map<Integer, Engine> members = CHANNELS.get(channel);
                if (members != null) {
                    members.remove(uid);
                    for (Engine other : members.values()) {
                        IRtcEngineEventHandler oh = other.handler;
                        int gone = uid;
                        if (oh != null) post(() -> oh.onUserOffline(gone, Constants.USER_OFFLINE_QUIT));
                    }
                    if (members.isEmpty()) CHANNELS.remove(channel);
                }
                channel = null;
            }
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            return channel == null ? Constants.ERR_NOT_INITIALIZED : 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            // Only records the flag; the SDK also tells the others in the channel through
            // onRemoteAudioStateChanged, which this stub never fires.
            this.muted = muted;
            return 0;
        }

        @Override
        public String getChannel() {
            return channel;
        }

        @Override
        public int getClientRole() {
            return role;
        }

        @Override
        public boolean isLocalAudioMuted() {
            return muted;
        }
    }
}
