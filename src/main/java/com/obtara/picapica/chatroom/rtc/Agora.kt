/*
 * Drives a voice chat room through the Agora RTC engine. prepare builds the engine, and the later
 * join and leave channel and mic calls go to that engine. Each of these four requests stores its
 * result callback under a request code. A nonzero synchronous return fails the request at once;
 * otherwise the event handler completes and removes it when the matching engine event arrives.
 * Taking or leaving the mic is done by switching the client role between broadcaster and audience.
 * Volume reports are reduced to a list of speaking uids for ServiceCallback.onSpeak, and rejoins
 * are forwarded to onRejoinRoom.
 */
package com.obtara.picapica.chatroom.rtc

import android.content.Context
import android.util.Log
import com.obtara.base.manager.AccountManager
import com.obtara.config.AgoraConfig
import com.obtara.picapica.chatroom.service.ServiceCallback
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlin.math.min

/**
 * The same ServiceCallback is kept here for the event handler and is also handed to the LiveChat
 * base.
 */
class Agora(private val callback: ServiceCallback) : LiveChat(callback) {
    companion object {
        private const val TAG = "Agora.changba"

        /** 音量阀值 */
        private const val THRESHOLD_VOLUME = 50

        /**
         * Keys into requestCallbackMap; each code pairs one request method with the engine events
         * that finish it.
         */
        private const val REQUEST_CODE_JOIN_CHANNEL = 1
        private const val REQUEST_CODE_LEAVE_CHANNEL = 2
        private const val REQUEST_CODE_JOIN_MIC = 3
        private const val REQUEST_CODE_LEAVE_MIC = 4
    }

    private lateinit var engine: RtcEngine
    /**
     * Holds at most one pending callback per request code, so a second request of the same kind
     * replaces the earlier callback and that one is never invoked. Entries are removed right after
     * they are invoked, so a later event cannot fire them twice.
     */
    private val requestCallbackMap = mutableMapOf<Int, (Result<Any>) -> Unit>()
    private var myUid = 0
    private var joined = false
    private var muted = false
    /**
     * Stays within 0..3; see onAudioVolumeIndication.
     */
    private var silenceCount = 0  // 静默计数
    private var micPos = -1  // 麦位编号

    /**
     * Receives engine events and settles pending requests in requestCallbackMap; it is given to
     * the engine through mEventHandler when the engine is created.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(err: Int) {
            Log.e(
                TAG,
                "onError code:$err message:${RtcEngine.getErrorDescription(err)}"
            )
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            Log.i(TAG, "onConnectionStateChanged state:$state reason:$reason")
            // Only these reason values fail a pending join; any other state change is only logged.
            // If no join is pending, the lookup yields null and nothing happens.
            when (reason) {
                3, 4, 20,
                6, 7, 8, 9, 10 -> {
                    requestCallbackMap[REQUEST_CODE_JOIN_CHANNEL]?.invoke(
                        Result.failure(Throwable("state=$state reason=$reason"))
                    )
                    requestCallbackMap.remove(REQUEST_CODE_JOIN_CHANNEL)
                }
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            Log.w(TAG, "onConnectionLost")
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            Log.i(TAG, "onRejoinChannelSuccess channel:$channel uid:$uid elapsed:$elapsed")
            // A rejoin is forwarded with the uid the engine reports; no pending request is
            // touched.
            callback.onRejoinRoom(uid)
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            Log.i(TAG, "onLeaveChannel local uid:$myUid")
            // Cleared before the callback runs, so the callback sees the left state.
            joined = false
            requestCallbackMap[REQUEST_CODE_LEAVE_CHANNEL]?.also {
                it.invoke(Result.success(Unit))
                requestCallbackMap.remove(REQUEST_CODE_LEAVE_CHANNEL)
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Log.i(TAG, "onJoinChannelSuccess channel:$channel uid:$uid")
            // The uid reported by the engine is stored, not the userId that was passed to
            // joinChannel.
            myUid = uid
            joined = true
            requestCallbackMap[REQUEST_CODE_JOIN_CHANNEL]?.also {
                it.invoke(Result.success(Unit))
                requestCallbackMap.remove(REQUEST_CODE_JOIN_CHANNEL)
            }
            // Routes playback to the speaker once the channel is joined.
            engine.setEnableSpeakerphone(true)
        }

        override fun onRemoteAudioStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            Log.i(TAG, "onRemoteAudioStateChanged uid:$uid state:$state reason:$reason")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            Log.i(TAG, "onUserJoined remote uid:$uid")
        }

        override fun onClientRoleChanged(
            oldRole: Int,
            newRole: Int,
            newRoleOptions: ClientRoleOptions?
        ) {
            Log.i(TAG, "onClientRoleChanged oldRole:$oldRole newRole:$newRole")
            // Only audience to broadcaster completes joinMic, and only broadcaster to audience
            // completes leaveMic; any other role pair is only logged.
            when {
                oldRole == Constants.CLIENT_ROLE_AUDIENCE && newRole == Constants.CLIENT_ROLE_BROADCASTER
                -> {
                    requestCallbackMap[REQUEST_CODE_JOIN_MIC]?.also {
                        it.invoke(Result.success(Unit))
                        requestCallbackMap.remove(REQUEST_CODE_JOIN_MIC)
                    }
                }
                oldRole == Constants.CLIENT_ROLE_BROADCASTER && newRole == Constants.CLIENT_ROLE_AUDIENCE
                -> {
                    requestCallbackMap[REQUEST_CODE_LEAVE_MIC]?.also {
                        it.invoke(Result.success(Unit))
                        requestCallbackMap.remove(REQUEST_CODE_LEAVE_MIC)
                    }
                }
            }
        }

        override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
            val message = "onClientRoleChangeFailed reason:$reason currentRole:$currentRole"
            Log.w(TAG, message)
            // currentRole is the role still held after the failure: still broadcaster means
            // leaveMic failed, and still audience means joinMic failed.
            when (currentRole) {
                Constants.CLIENT_ROLE_BROADCASTER
                -> {
                    requestCallbackMap[REQUEST_CODE_LEAVE_MIC]?.also {
                        it.invoke(Result.failure(Throwable(message)))
                        requestCallbackMap.remove(REQUEST_CODE_LEAVE_MIC)
                    }
                }
                Constants.CLIENT_ROLE_AUDIENCE
                -> {
                    requestCallbackMap[REQUEST_CODE_JOIN_MIC]?.also {
                        it.invoke(Result.failure(Throwable(message)))
                        requestCallbackMap.remove(REQUEST_CODE_JOIN_MIC)
                    }
                }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Log.i(TAG, "onUserOffline remote uid:$uid reason:$reason")
        }

        override fun onActiveSpeaker(uid: Int) {
            Log.i(TAG, "onActiveSpeaker remote uid:$uid")
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            if (speakers == null) {
                Log.d(TAG, "onAudioVolumeIndication speakers==null")
                return
            }

            // Speakers under the threshold are dropped, and uid 0 is replaced by the signed-in
            // account's id, converted with toInt().
            val speakerUids = speakers.filter { it.volume >= THRESHOLD_VOLUME }.map {
                if (it.uid == 0)
                    AccountManager.getUserId().toInt()
                else
                    it.uid
            }

            // Worked example: after someone stops speaking, empty reports set the count to 1, then
            // 2, then 3. It stays at 3 until a report has a speaker, which resets it to 0.
            silenceCount = if (speakerUids.isNotEmpty()) 0 else min(++silenceCount, 3)

            // onSpeak therefore gets every non-empty list and the first two empty lists in a row,
            // so listeners can clear their state. It then stays quiet while the silence lasts.
            if (speakerUids.isNotEmpty() || silenceCount < 3) {
                callback.onSpeak(speakerUids)
            }
        }
    }

    override fun prepare(context: Context) {
        Log.i(TAG, "prepare")
        // Only the application context is passed on, so the engine does not hold an Activity.
        initEngine(context.applicationContext)
    }

    private fun initEngine(context: Context) {
        val config = RtcEngineConfig()
        config.apply {
            mContext = context.applicationContext
            mAppId = AgoraConfig.getAppId()
            mEventHandler = rtcEventHandler
            mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            mAudioScenario =
                Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING)
        }

        engine = RtcEngine.create(config)
        // Asks for volume reports every 500 ms; these reports drive onAudioVolumeIndication.
        engine.enableAudioVolumeIndication(500, 3, false)
        // Recording and playback gain are both set to 200, above the engine's unchanged level of
        // 100.
        engine.adjustRecordingSignalVolume(200)
        engine.adjustPlaybackSignalVolume(200)
    }

    override fun joinChannel(
        token: String,
        channelId: String,
        userId: Int,
        joinMicDirectly: Boolean,
        callback: (Result<Any>) -> Unit
    ) {
        Log.i(
            TAG, "joinRoom channelId:$channelId," +
                    " userId:$userId, joinMicDirectly:$joinMicDirectly"
        )
        // Stored before the engine call, so the success or failure event that follows can find the
        // callback.
        requestCallbackMap[REQUEST_CODE_JOIN_CHANNEL] = callback
        // The role is set first, so the channel is entered already as broadcaster or audience.
        engine.setClientRole(
            if (joinMicDirectly)
                Constants.CLIENT_ROLE_BROADCASTER
            else
                Constants.CLIENT_ROLE_AUDIENCE
        )
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        val result = engine.joinChannel(token, channelId, userId, options)
        // The engine returns error codes as negative numbers, so the absolute value is looked up;
        // for example, a result of -2 is described as code 2.
        val message = RtcEngine.getErrorDescription(kotlin.math.abs(result))
        // A nonzero return means no join event will settle the request, so it is failed and
        // removed here.
        if (result != 0) {
            Log.e(TAG, "joinChannel error code:$result message:$message")
            callback.invoke(Result.failure(Throwable(message)))
            requestCallbackMap.remove(REQUEST_CODE_JOIN_CHANNEL)
        }
    }

    override fun leaveChannel(channelId: String, callback: (Result<Any>) -> Unit) {
        Log.i(TAG, "leaveChannel id:$channelId")
        // Completed in onLeaveChannel; apart from a nonzero return here, nothing fails this
        // request.
        requestCallbackMap[REQUEST_CODE_LEAVE_CHANNEL] = callback
        val result = engine.leaveChannel()
        val message = RtcEngine.getErrorDescription(kotlin.math.abs(result))
        if (result != 0) {
            Log.e(TAG, "leaveChannel error code:$result message:$message")
            callback.invoke(Result.failure(Throwable(message)))
            requestCallbackMap.remove(REQUEST_CODE_LEAVE_CHANNEL)
        }
    }

    override fun joinMic(micPosition: Int, callback: (Result<Any>) -> Unit) {
        Log.i(TAG, "joinMic micPosition=$micPosition")
        micPos = micPosition
        requestCallbackMap[REQUEST_CODE_JOIN_MIC] = callback
        // The outcome arrives in onClientRoleChanged or onClientRoleChangeFailed.
        val result = engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        val message = RtcEngine.getErrorDescription(kotlin.math.abs(result))
        if (result != 0) {
            Log.e(TAG, "joinMic error code:$result message:$message")
            callback.invoke(Result.failure(Throwable(message)))
            requestCallbackMap.remove(REQUEST_CODE_JOIN_MIC)
        }
    }

    override fun leaveMic(callback: (Result<Any>) -> Unit) {
        Log.i(TAG, "leaveMic")
        requestCallbackMap[REQUEST_CODE_LEAVE_MIC] = callback
        // Mirrors joinMic: moving back to audience takes the user off the mic.
        val result = engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        val message = RtcEngine.getErrorDescription(kotlin.math.abs(result))
        if (result != 0) {
            Log.e(TAG, "leaveMic error code:$result message:$message")
            callback.invoke(Result.failure(Throwable(message)))
            requestCallbackMap.remove(REQUEST_CODE_LEAVE_MIC)
        }
    }

    override fun muteMic(mute: Boolean) {
        Log.i(TAG, "muteMic")
        // Stops sending local audio without changing the client role, so the user keeps the mic.
        engine.muteLocalAudioStream(mute)
        muted = mute
    }

    override fun release() {
        Log.i(TAG, "release")
        // Leaves without a callback. destroy works on the shared engine, so prepare must run again
        // before any further call.
        engine.leaveChannel()
        RtcEngine.destroy()
    }
}
