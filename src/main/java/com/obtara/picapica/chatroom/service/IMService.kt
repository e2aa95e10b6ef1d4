/*
 * Runs a foreground Android service that holds one chat room session at a time. Joining brings up
 * an RTC voice channel through liveChat and an IM group named "chatroom_<id>", then tells the
 * server the user joined. Leaving undoes these steps in reverse. IM listeners are registered only
 * while a group is joined; they drop events for other groups, parse JSON payloads with Gson,
 * append chat items to groupMessages and forward typed data to externalCallback. Join runs as a
 * single cancellable coroutine with a 6-second limit, while leave is a callback chain
 * leaveTIMChatGroup → leaveChannel → leaveRoom that ends in onChainComplete.
 */
package com.obtara.picapica.chatroom.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obtara.base.bean.BannerResp
import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.RoomRole
import com.obtara.base.bean.SendGiftEventData
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.event.RoomMinimizationEvent
import com.obtara.base.manager.AccountManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.event.sendEvent
import com.obtara.net.utils.scope
import com.obtara.picapica.chatroom.api.ChatroomApi
import com.obtara.picapica.chatroom.bean.AudienceResp
import com.obtara.picapica.chatroom.bean.CheckMicBean
import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.bean.RoomResp
import com.obtara.picapica.chatroom.bean.RoomUsersResp
import com.obtara.picapica.chatroom.bean.RtcTokenResp
import com.obtara.picapica.chatroom.bean.UserResp
import com.obtara.picapica.chatroom.rtc.Agora
import com.obtara.picapica.chatroom.rtc.LiveChat
import com.obtara.picapica.chatroom.tim.InviteJoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.KickOffMicEventData
import com.obtara.picapica.chatroom.tim.KickOffRoomEventData
import com.obtara.picapica.chatroom.tim.LeaveMicEventData
import com.obtara.picapica.chatroom.tim.LeaveRoomEventData
import com.obtara.picapica.chatroom.tim.RoomEvent
import com.obtara.picapica.chatroom.tim.RoomMarqueeEventData
import com.obtara.picapica.chatroom.tim.UpdateAudienceEventData
import com.obtara.picapica.chatroom.tim.UpdateRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg
import com.obtara.picapica.chatroom.util.ChatroomTracker
import com.obtara.picapica.chatroom.util.LeaveMicReason
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * All room state lives in this one service instance, and bound clients reach it through IMBinder.
 */
class IMService : ForegroundService(notificationChannelId = "com.obtara.picapica.im", notificationChannelName = "im", notificationId = 9527) {

    companion object {
        private const val TAG = "IMService"

        /**
         * The application context is used, so the intent never keeps an Activity alive. From
         * Android O onward the service has to be started with startForegroundService, and older
         * versions use startService. The action set here is read again in onStartCommand, where
         * the STOP action stops the service instead of keeping it running.
         */
        fun startServiceWithAction(context: Context, action: String) {
            Log.i(TAG, "start IMService, pid=${Process.myPid()} action=$action")
            val intent = Intent(context.applicationContext, IMService::class.java)
            intent.action = action

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    private val gson: Gson by lazy { Gson() }

    /**
     * This handler is bound to the main looper. It moves callbacks from SDK threads onto the main
     * thread, and destroyInternal drops all of its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is set only when the server accepts joinRoom, and trackCloseRoom subtracts it from
     * leaveRoomTime.
     */
    private var joinRoomTime: Long = 0L

    var trackSource: String = ""
    /**
     * This holds the running chainJoin coroutine so that a second join or onDestroy can cancel it.
     * It is set back to null when the chain reports its result.
     */
    private var jobJoin: Job? = null
    internal var leaveRoomTime: Long = 0L
    /**
     * This is the chat history of the current group. It is cleared before joining, after a
     * successful IM leave and in reset. The listeners append to it before notifying
     * externalCallback, so the list stays filled even when no client is attached.
     */
    val groupMessages = mutableListOf<ChatMsg>()
    var myTags = mutableListOf<String>()
    var myRole: RoomRole = RoomRole.Audience
    /**
     * Entries are removed by removeInvitedUser when the invitee accepts or rejects, and reset
     * clears them all.
     */
    val invitingUsers = mutableSetOf<Pair<User, Long>>()
    internal var joinMicTime: Long = 0
    internal var leaveMicTime: Long = 0

    /**
     * There is a single listener slot, and every call goes through ?., so events that arrive while
     * it is null are dropped.
     */
    var externalCallback: ServiceCallback? = null

    @JvmField
    var iMessageService: IMessageService? = null

    /**
     * This is handed to liveChat and re-posts its events to the main thread. externalCallback is
     * read when the post runs, not when it is queued, so a client attached in between still
     * receives the event.
     */
    private val internalCallback : ServiceCallback = object : ServiceCallback {
        override fun onRejoinRoom(uid: Int) {
            handler.post {
                externalCallback?.onRejoinRoom(uid)
            }
        }

        override fun onSpeak(userIds: List<Int>) {
            handler.post { externalCallback?.onSpeak(userIds) }
        }
    }

    /**
     * All channel and microphone operations go through this object. It is prepared in onCreate and
     * released in destroyInternal.
     */
    internal val liveChat: LiveChat = Agora(internalCallback)  //默认使用声网实现


    /**
     * A null value means no room is held. Listeners compare group ids against
     * "chatroom_${roomInfo?.id}". With roomInfo null that string becomes "chatroom_null", so
     * events for every real room are ignored.
     */
    var roomInfo: RoomBean? = null

    private val groupListener = object : V2TIMGroupListener() {
        // When the current group is dismissed and a room is held, the full leave chain runs and
        // the client is told only once the chain completes; with no room, the client is told at
        // once. The minimization event and the cleared account room state below do not wait for
        // the chain.
        override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo) {
            if (groupID != "chatroom_${roomInfo?.id}") {
                return
            }
            Log.i(TAG, "onGroupDismissed groupID=$groupID")
            roomInfo?.let {
                chainLeave(it.id, onChainComplete = {
                    externalCallback?.onTIMGroupDismissed(groupID)
                })
            } ?: run {
                externalCallback?.onTIMGroupDismissed(groupID)
            }
            sendEvent(RoomMinimizationEvent(2, null))
            AccountManager.setRoomId(0)
            AccountManager.setInRoom(false)
            iMessageService?.setSelfRoomId("")
        }

        // This handles server-pushed room events for the current group. event.data is turned back
        // into JSON and parsed again into the class chosen by event.type. Types 1 and 6 also
        // become chat messages, and types without a branch are ignored. Only JsonSyntaxException
        // is caught here.
        override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
            super.onReceiveRESTCustomData(groupID, customData)
            if (groupID != "chatroom_${roomInfo?.id}") {
                return
            }
            // The String constructor decodes the bytes with the platform default charset, which is
            // UTF-8 on Android.
            val customString = String(customData)
            Log.i(TAG, "onReceiveRESTCustomData groupID=$groupID customData=$customString")
            try {
                val event = gson.fromJson(customString, RoomEvent::class.java)
                when (event.type) {
                    1 -> {
                        val data = gson.fromJson(gson.toJson(event.data), JoinRoomEventData::class.java)
                        externalCallback?.onTIMJoinRoom(data)
                        val message = ChatMsg.from(data)
                        groupMessages.add(message)
                        externalCallback?.onReceiveGroupMessage(message)
                    }
                    2 -> {
                        val data = gson.fromJson(gson.toJson(event.data), LeaveRoomEventData::class.java)
                        externalCallback?.onTIMLeaveRoom(data)
                    }
                    3 -> {
                        val data = gson.fromJson(gson.toJson(event.data), JoinMicEventData::class.java)
                        externalCallback?.onTIMJoinMic(data)
                    }
                    4 -> {
                        val data = gson.fromJson(gson.toJson(event.data), LeaveMicEventData::class.java)
                        externalCallback?.onTIMLeaveMic(data)
                    }
                    5 -> {
                        val data = gson.fromJson(gson.toJson(event.data), UpdateAudienceEventData::class.java)
                        externalCallback?.onTIMUpdateAudience(data)
                    }
                    6 -> {
                        val data = gson.fromJson(gson.toJson(event.data), SendGiftEventData::class.java)
                        externalCallback?.onTIMSendGift(data)
                        val message = ChatMsg.from(data)
                        groupMessages.add(ChatMsg.from(data))
                        externalCallback?.onReceiveGroupMessage(message)
                    }
                    // Type 10 carries a full room update that is copied into roomInfo.
                    10 -> {
                        val newRoomInfo = gson.fromJson(gson.toJson(event.data), UpdateRoomEventData::class.java)
                        newRoomInfo.apply {
                            // The announcement is compared before copyInto overwrites roomInfo;
                            // after the copy both values would match and no notice would be
                            // posted.
                            if (announcement != roomInfo?.announcement) {
                                val notice = RoomNoticeChatMsg("房间公告：$announcement")
                                val message = ChatMsg.from(notice)
                                groupMessages.add(message)
                                externalCallback?.onReceiveGroupMessage(message)
                            }
                            // The old type is saved before the copy for the same reason. For
                            // example, a room going from type 0 to type 1 calls
                            // trackChangeRoomType(0, room) with the already updated room.
                            val tempType = roomInfo?.type ?: 0
                            roomInfo?.apply {
                                newRoomInfo.copyInto(this)
                            }
                            roomInfo?.let {
                                //房间类型改变
                                if (tempType != it.type) {
                                    ChatroomTracker.trackChangeRoomType(tempType, it)
                                }
                            }
                            externalCallback?.onTIMUpdateRoom(this)
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "onReceiveRESTCustomData exception:${e.message}")
            }
        }
    }

    private val signalingListener = object : V2TIMSignalingListener() {
        // Signaling invitations are used as targeted commands. The handler ignores other groups
        // and invitations whose invitee list lacks the own user id as a string. Type 7 is
        // forwarded with its inviteID. Type 8 leaves the mic with the KickOff reason, and type 9
        // runs the leave chain with byKick and the deny duration.
        override fun onReceiveNewInvitation(inviteID: String, inviter: String, groupID: String, inviteeList: MutableList<String>, data: String) {
            if (groupID != "chatroom_${roomInfo?.id}") {
                return
            }
            val inviteMe = inviteeList.contains(AccountManager.getUserId().toString())
            Log.i(TAG, "onReceiveNewInvitation inviteID=$inviteID inviteMe=$inviteMe data=$data")
            if (!inviteMe) {
                return
            }
            try {
                val event = gson.fromJson(data, RoomEvent::class.java)
                when (event.type) {
                    7 -> {
                        val imData = gson.fromJson(gson.toJson(event.data), InviteJoinMicEventData::class.java)
                        externalCallback?.onTIMInviteJoinMic(imData, inviteID)
                    }
                    8 -> {
                        val imData = gson.fromJson(gson.toJson(event.data), KickOffMicEventData::class.java)
                        roomInfo?.apply {
                            // The mic is left through the normal leaveMic path, so RTC leaves the
                            // mic before the server request, and KickOffMicHandler is the success
                            // callback.
                            leaveMic(id, AccountManager.getUserId().toInt(), LeaveMicReason.KickOff, onFailure = {}, KickOffMicHandler(this@IMService, imData))
                        }
                    }
                    9 -> {
                        val imData = gson.fromJson(gson.toJson(event.data), KickOffRoomEventData::class.java)
                        roomInfo?.apply {
                            ChatroomTracker.trackKickOffRoom(this, imData.duration)
                            chainLeave(id, byKick = true, denyDuration = imData.duration, onChainComplete = KickOffRoomHandler(imData, this@IMService))
                        }
                        // This is sent even when roomInfo is null and the leave chain was skipped.
                        sendEvent(RoomMinimizationEvent(2, null))
                    }
                }
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "onReceiveNewInvitation exception:${e.message}")
            }
        }

        // invitee is compared as a string with the ids in invitingUsers. Accept and reject both
        // drop that user's pending entries.
        override fun onInviteeAccepted(inviteID: String, invitee: String, data: String) {
            Log.i(TAG, "onInviteeAccepted inviteID=$inviteID invitee=$invitee data=$data")
            removeInvitedUser(invitee)
        }

        override fun onInviteeRejected(inviteID: String, invitee: String, data: String) {
            Log.i(TAG, "onInviteeRejected inviteID=$inviteID invitee=$invitee data=$data")
            removeInvitedUser(invitee)
        }

        // Cancellation, timeout and modification are only logged and change no state.
        override fun onInvitationCancelled(inviteID: String, inviter: String, data: String) {
            Log.i(TAG, "onInvitationCancelled inviteID=$inviteID inviter=$inviter data=$data")
        }

        override fun onInvitationTimeout(inviteID: String, inviteeList: MutableList<String>) {
            Log.i(TAG, "onInvitationTimeout inviteID=$inviteID")
        }

        override fun onInvitationModified(inviteID: String, data: String) {
            Log.i(TAG, "onInvitationModified inviteID=$inviteID data=$data")
        }
    }

    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        // Only broadcast messages are handled, and they are not filtered by group id, so marquees
        // arrive whatever room is held. Here type 1 means a marquee, which has a different meaning
        // from type 1 in onReceiveRESTCustomData.
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            msg ?: return
            if (msg.isBroadcastMessage) {
                try {
                    val message = String(msg.customElem.data)
                    Log.i(TAG, "onRecvNewMessage msg=$message")
                    val event = gson.fromJson(message, RoomEvent::class.java)
                    if (event.type == 1) {
                        val data = gson.fromJson(gson.toJson(event.data), RoomMarqueeEventData::class.java)
                        externalCallback?.onTIMRoomMarquee(data)
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e(TAG, "onRecvNewMessage exception:${e.message}")
                }
            }
        }
    }

    private val simpleMsgListener = object : V2TIMSimpleMsgListener() {
        // This handles chat messages in the current group. The sender fields in the JSON are
        // overwritten with the SDK's sender id, nickname and face URL. A message whose JSON has no
        // sender object is parsed but never stored or forwarded, because the add runs inside
        // chatMsg.sender?.apply.
        override fun onRecvGroupCustomMessage(msgID: String, groupID: String, sender: V2TIMGroupMemberInfo, customData: ByteArray) {
            Log.i(TAG, "onRecvGroupCustomMessage groupID=$groupID")
            if (groupID != "chatroom_${roomInfo?.id}") {
                return
            }
            try {
                val message = String(customData)
                Log.i(TAG, "onRecvGroupCustomMessage msg=$message")
                val chatMsg = gson.fromJson(message, NormalChatMsg::class.java)
                chatMsg.sender?.apply {
                    id = sender.userID.toInt()
                    nickname = sender.nickName
                    avatar = sender.faceUrl
                    ChatMsg.from(chatMsg).apply {
                        groupMessages.add(this)
                        externalCallback?.onReceiveGroupMessage(this)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "onRecvGroupCustomMessage exception:${e.message}")
            }
        }
    }

    /**
     * This receiver is registered on the local broadcast manager, so only broadcasts sent inside
     * this app reach it. EXIT_ROOM leaves only when its roomId extra matches the held room, and a
     * missing extra reads as 0.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.obtara.im.action.STOP" -> {
                    stopService()
                }

                "com.obtara.im.action.EXIT_ROOM" -> {
                    intent?.getIntExtra("roomId", 0)?.let {
                        if (roomInfo?.id == it) {
                            clearMinimizeRoomInfo()
                        }
                    }
                }
            }
        }
    }


    /**
     * These listeners are registered in joinTIMChatGroup before joinGroup is called, so events
     * sent right after the join are not missed. Every leave path and reset remove them again.
     */
    private fun registerTIMListener() {
        V2TIMManager.getInstance().addGroupListener(groupListener)
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener)
    }

    private fun unregisterTIMListener() {
        V2TIMManager.getInstance().removeGroupListener(groupListener)
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener)
    }

    /**
     * The receiver registered here is unregistered in destroyInternal. liveChat must be prepared
     * before any joinChannel call.
     */
    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "onCreate, pid=${Process.myPid()} service=$this")
        IntentFilter().run {
            addAction("com.obtara.im.action.STOP")
            addAction("com.obtara.im.action.EXIT_ROOM")
            LocalBroadcastManager.getInstance(this@IMService).registerReceiver(receiver, this)
        }
        liveChat.prepare(this)
    }

    /**
     * STOP returns START_NOT_STICKY so the system does not recreate the stopped service. Any other
     * intent, including the null intent of a sticky restart, keeps it sticky.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand, intent=$intent action=${intent?.action}")
        return if ("com.obtara.im.action.STOP" == intent?.action) {
            stopService()
            START_NOT_STICKY
        } else {
            START_STICKY
        }
    }

    /**
     * stopSelf ends a service that has also been bound only after its clients unbind, so onDestroy
     * may come later.
     */
    private fun stopService() {
        Log.i(TAG, "stopForeground & stopSelf")
        stopForeground(true)
        stopSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        Log.i(TAG, "onStart, intent=$intent startId=$startId")
    }

    override fun onBind(intent: Intent): IBinder {
        Log.i(TAG, "onBind, intent=$intent")
        return IMBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.i(TAG, "onUnbind, intent=$intent")
        return super.onUnbind(intent)
    }

    /**
     * When a room is held, teardown is deferred until the asynchronous leave chain finishes. In
     * that case destroyInternal, and with it super.onDestroy, runs later inside the chain
     * callback.
     */
    override fun onDestroy() {
        Log.i(TAG, "onDestroy, roomInfo=$roomInfo service=$this")
        roomInfo?.let {
            chainLeave(it.id) {
                destroyInternal()
            }
        } ?: run {
            destroyInternal()
        }
    }

    /**
     * This clears per-room state and IM listeners only. It leaves liveChat, AccountManager and the
     * receiver untouched, which is why destroyInternal does those separately.
     */
    internal fun reset() {
        invitingUsers.clear()
        roomInfo = null
        myTags.clear()
        myRole = RoomRole.Audience
        unregisterTIMListener()
        groupMessages.clear()
    }

    /**
     * jobJoin is cancelled and handler posts are removed before liveChat is released, so no queued
     * callback runs against a released liveChat. super.onDestroy comes last.
     */
    private fun destroyInternal() {
        reset()
        AccountManager.setRoomId(0)
        AccountManager.setInRoom(false)
        iMessageService?.setSelfRoomId("")
        jobJoin?.cancel("IMService destroy, cancel chainJoin job!")
        handler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        liveChat.release()
        super.onDestroy()
    }

    /**
     * onFailure、onSuccess 在主线程调
     */
    fun fetchRoomInfo(
        roomId: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (RoomResp) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchRoomInfo")
        // The finally block receives the thrown error or null, and only a non-null error reaches
        // onFailure; the same pattern is used by the other request methods below.
        scope {
            onSuccess(ChatroomApi.fetchRoomInfo(roomId))
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * 加入房间流程：
     * 1、请求获取RTC Token
     * 2、调用RTC相关SDK接口完成加入RTC频道操作，房主直接上麦
     * 3、房主创建IM群聊
     * 4、IM相关SDK接口加入群聊
     * 5、请求加入房间
     * 失败时回滚离开群聊和频道
     */
    fun chainJoin(
        roomId: Int,
        roomTitle: String,
        isOwner: Boolean,
        source: String?,
        onComplete: (Result<Unit>) -> Unit = {}
    ) {
        val myUid = AccountManager.getUserId().toInt()
        Log.i(TAG, "==> chainJoin, roomId=$roomId myUid=$myUid isOwner=$isOwner source=$source")

        // jobJoin is cleared right away, but the caller's onComplete is posted to the main thread.
        val onCompleteMainThread: (Result<Unit>) -> Unit = { result ->
            jobJoin = null
            handler.post { onComplete(result) }
        }

        // Any exception in the join coroutine, the timeout included, triggers a rollback. It
        // leaves or dismisses the group, then the channel, then runs reset and reports failure
        // without a server leave. A cancellation through jobJoin.cancel is not delivered to this
        // handler, so a superseded join reports nothing.
        val handler = CoroutineExceptionHandler { _, throwable ->
            leaveTIMChatGroup(roomId, isOwner, rollback = true) {
                onCompleteMainThread(Result.failure(throwable))
            }
        }

        // Only one join runs at a time; starting a new one cancels the previous coroutine.
        jobJoin?.cancel("chainJoin again, cancel previous job!")
        jobJoin = CoroutineScope(Dispatchers.Main).launch(handler) {
            // The whole chain must finish within 6000 ms. withTimeoutOrNull returns null only on
            // timeout, and the elvis operator turns that into a TimeoutException for the handler.
            // The order is fixed: the token feeds joinChannel, the owner creates the group before
            // joining it, and the server hears of the join last.
            withTimeoutOrNull(6000L) {
                val token = fetchRtcToken(roomId, myUid)
                joinChannel(roomId, myUid, isOwner, token)
                if (isOwner) {
                    createTIMChatGroup(roomId, roomTitle).getOrThrow()
                }
                joinTIMChatGroup(roomId).getOrThrow()
                joinRoom(roomId, myUid, source)
                Result.success(Unit).also(onCompleteMainThread)
            } ?: throw TimeoutException("进入房间超时")
        }
    }

    /**
     * A CancellationException is rethrown unchanged so that cancellation and the join timeout are
     * not wrapped. Every other error, including the FetchRtcTokenException thrown for a failed
     * response, is rewrapped as a FetchRtcTokenException carrying its message.
     */
    internal suspend fun fetchRtcToken(roomId: Int, userId: Int): String {
        Log.i(TAG, "==> fetchRtcToken")
        return try {
            val response = RtcTokenResp.from(ChatroomApi.fetchRtcToken(roomId, userId))
            if (response.isSuccess) {
                Log.i(TAG, "fetchRtcToken success")
                response.data.token
            } else {
                val message = response.message
                Log.e(TAG, "fetchRtcToken failed, response message:$message")
                throw FetchRtcTokenException(message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "fetchRtcToken failed, throwable message:${e.message}")
            throw FetchRtcTokenException(e.message.orEmpty())
        }
    }

    /**
     * This suspends until liveChat reports the join and has no failure path, so a stalled join
     * ends only through cancellation or the chainJoin timeout. A null token is sent as an empty
     * string.
     */
    internal suspend fun joinChannel(roomId: Int, userId: Int, isOwner: Boolean, token: String?) {
        suspendCancellableCoroutine<Unit> { continuation ->
            Log.i(TAG, "==> joinChannel, channelId:$roomId userId:$userId joinMicDirectly:$isOwner")
            liveChat.joinChannel(
                token = token.orEmpty(),
                channelId = roomId.toString(),
                userId = userId,
                joinMicDirectly = isOwner,
                callback = { continuation.resume(Unit) }
            )
        }
    }

    /**
     * Failure is returned as a Result instead of being thrown, and chainJoin's getOrThrow turns it
     * into an exception. The listeners registered before joinGroup are removed again on error.
     */
    internal suspend fun joinTIMChatGroup(roomId: Int): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val groupId = "chatroom_$roomId"
            val userId = AccountManager.getUserId()
            Log.i(TAG, "==> joinTimChatGroup groupId=$groupId userId=$userId")
            val groupData = "userId=${userId}"
            groupMessages.clear()
            registerTIMListener()
            V2TIMManager.getInstance().joinGroup(
                groupId,
                groupData,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        continuation.resume(Result.success(Unit))
                    }

                    override fun onError(code: Int, message: String) {
                        unregisterTIMListener()
                        continuation.resume(Result.failure(IllegalStateException("joinGroup failed code:$code message:$message")))
                    }
                }
            )
        }
    }

    /**
     * The group is created with the "AVChatRoom" type and an id derived only from the room id, so
     * it matches the id that joinTIMChatGroup and the listeners use.
     */
    internal suspend fun createTIMChatGroup(roomId: Int, roomTitle: String?): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            val groupID = "chatroom_${roomId}"
            Log.i(TAG, "==> createTIMChatGroup groupID=$groupID groupName=$roomTitle")
            val groupType = "AVChatRoom"
            val timCallback = object : V2TIMValueCallback<String> {
                override fun onSuccess(groupId: String?) {
                    continuation.resume(Result.success(Unit))
                }

                override fun onError(code: Int, message: String?) {
                    continuation.resume(Result.failure(IllegalStateException("createGroup failed code:$code message:$message")))
                }
            }
            V2TIMManager.getInstance().createGroup(groupType, groupID, roomTitle, timCallback)
        }
    }

    /**
     * Errors are handled the same way as in fetchRtcToken: cancellation passes through unchanged
     * and everything else becomes an HttpJoinRoomException.
     */
    suspend fun joinRoom(roomId: Int, userId: Int, source: String? = null) {
        Log.i(TAG, "==> joinRoom, roomId=$roomId myUid=$userId")
        try {
            val response = Response.from(ChatroomApi.joinRoom(roomId, userId, source))
            if (response.isSuccess) {
                Log.i(TAG, "joinRoom success")
                joinRoomTime = System.currentTimeMillis()
            } else {
                val message = response.message
                Log.e(TAG, "joinRoom failed, response message:$message")
                throw HttpJoinRoomException(message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "joinRoom failed, throwable message:${e.message}")
            throw HttpJoinRoomException(e.message.orEmpty())
        }
    }

    /**
     * onFailure、onSuccess 在主线程调
     */
    fun joinRoom(
        roomId: Int,
        userId: Int,
        source: String? = null,
        onFailure: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        Log.i(TAG, "==> joinRoom, roomId=${roomId} myUid=${userId}")
        // This wraps the suspend overload for callers that are not coroutines.
        scope {
            joinRoom(roomId, userId, source)
            onSuccess()
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * 离开房间流程
     * 1、IM相关SDK接口离开群聊
     * 2、调用RTC相关接口离开RTC频道
     * 3、请求离开房间
     */
    fun chainLeave(roomId: Int, byKick: Boolean = false, denyDuration: Int? = null, onChainComplete: (Boolean) -> Unit = {}) {
        val myUid = AccountManager.getUserId().toInt()
        val isOwner = roomInfo?.owner?.let { myUid == it.id.toInt() } ?: false
        Log.i(TAG, "==> chainLeave, myUid=${myUid} isOwner=${isOwner} byKick=${byKick} denyDuration=$denyDuration")
        leaveTIMChatGroup(roomId, isOwner, byKick, denyDuration, false, onChainComplete)
    }

    internal fun leaveTIMChatGroup(
        roomId: Int,
        isOwner: Boolean,
        byKick: Boolean = false,
        denyDuration: Int? = null,
        rollback: Boolean,
        onChainComplete: (Boolean) -> Unit = {}
    ) {
        // Both success and error continue to leaveChannel, so a failed IM leave never blocks the
        // RTC leave. groupMessages is cleared only on success; the other paths rely on reset.
        val groupID = "chatroom_${roomId}"
        Log.i(TAG, "==> leaveTIMChatGroup groupId=$groupID isOwner=$isOwner")
        val leaveTIMChatGroupCallback = object : V2TIMCallback {
            override fun onSuccess() {
                Log.i(TAG, "leaveTIMChatGroup success")
                unregisterTIMListener()
                groupMessages.clear()
                leaveChannel(roomId, byKick, denyDuration, rollback, onChainComplete)
            }

            override fun onError(code: Int, message: String) {
                Log.e(TAG, "leaveTIMChatGroup failed code:${code} message:${message}")
                unregisterTIMListener()
                leaveChannel(roomId, byKick, denyDuration, rollback, onChainComplete)
            }
        }
        if (isOwner) {
            V2TIMManager.getInstance().dismissGroup(groupID, leaveTIMChatGroupCallback)
        } else {
            V2TIMManager.getInstance().quitGroup(groupID, leaveTIMChatGroupCallback)
        }
    }

    /**
     * After the RTC channel is left, a rollback resets state and reports false without telling the
     * server. A normal leave goes on to leaveRoom.
     */
    internal fun leaveChannel(
        roomId: Int,
        byKick: Boolean = false,
        denyDuration: Int? = null,
        rollback: Boolean,
        onChainComplete: (Boolean) -> Unit = {}
    ) {
        Log.i(TAG, "==> leaveChannel channelId=$roomId")
        liveChat.leaveChannel(
            channelId = roomId.toString(),
            callback = {
                // 回滚时不再请求离开房间
                if (rollback) {
                    reset()
                    onChainComplete(false)
                } else {
                    leaveRoom(roomId, byKick, denyDuration, onChainComplete)
                }
            }
        )
    }

    /**
     * leaveRoomTime is stamped before the request so that trackCloseRoom sees it on both outcomes.
     * On failure the room close is tracked, state is reset and false is reported. On success,
     * completion is left to leaveRoomRequest, which receives the service and onChainComplete.
     */
    internal fun leaveRoom(
        roomId: Int,
        byKick: Boolean = false,
        denyDuration: Int? = null,
        onChainComplete: (Boolean) -> Unit = {}
    ) {
        Log.i(TAG, "==> leaveRoom roomId=$roomId byKick=$byKick denyDuration=$denyDuration")
        scope {
            leaveRoomTime = System.currentTimeMillis()
            leaveRoomRequest(roomId, byKick, denyDuration, this@IMService, onChainComplete)
        }.finally { throwable ->
            throwable?.also {
                Log.e(TAG, "leaveRoom failed, throwable message:${it.message}")
                trackCloseRoom()
                reset()
                onChainComplete(false)
            }
        }
    }

    /**
     * This is tracked only for the owner. The duration is leaveRoomTime minus joinRoomTime, so a
     * join at 1,000,000 ms and a leave at 1,600,000 ms report 600,000 ms.
     */
    internal fun trackCloseRoom() {
        val roomOwnerId = roomInfo?.owner?.id?.toInt()
        val myUid = AccountManager.getUserId().toInt()
        if (roomOwnerId != null && myUid == roomOwnerId) {
            roomInfo?.let { ChatroomTracker.trackCloseRoom(it, leaveRoomTime - joinRoomTime) }
        }
    }

    fun fetchRoomUsers(
        roomId: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (RoomUsersResp) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchRoomUsers roomId=${roomId}")
        scope {
            onSuccess(ChatroomApi.fetchRoomUsers(roomId))
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * Only the broadcasters map of the response, keyed by Int, reaches onSuccess.
     */
    fun fetchBroadcasters(
        roomId: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (Map<Int, UserResp>) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchBroadcasters roomId=${roomId}")
        scope {
            onSuccess(ChatroomApi.fetchBroadcasters(roomId).broadcasters)
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * limit and page are passed straight to the server for paging.
     */
    fun fetchAudiences(
        roomId: Int, limit: Int, page: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (AudienceResp<UserResp>) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchAudiences roomId=${roomId} limit=${limit} page=$page")
        scope {
            onSuccess(ChatroomApi.fetchAudiences(roomId, limit, page))
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * onSuccess is handed to fetchUserInfoAndNotify instead of being called here.
     */
    fun fetchUserInfo(
        userId: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (UserInfoResp) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchUserInfo userId=${userId}")
        scope {
            fetchUserInfoAndNotify(userId, onSuccess)
        }.finally { e -> e?.let(onFailure) }
    }

    fun fetchBanner(
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (BannerResp) -> Unit = {}
    ) {
        Log.i(TAG, "==> fetchBanner")
        scope {
            fetchBannerRequest(onSuccess, onFailure)
        }.finally { e -> e?.let(onFailure) }
    }

    fun checkMic(
        roomId: Int,
        myUid: Int,
        byInvite: Boolean,
        micPos: Int,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (CheckMicBean) -> Unit = {}
    ) {
        Log.i(TAG, "==> checkMic, roomId=$roomId userId=$myUid byInvite=$byInvite micPos=$micPos")
        scope {
            onSuccess(ChatroomApi.checkMic(roomId, myUid, byInvite, micPos))
        }.finally { e -> e?.let(onFailure) }
    }

    /**
     * liveChat joins the mic position first, and the server request starts only inside its
     * callback. Errors thrown by that request reach onFailure through finally.
     */
    fun joinMic(
        roomId: Int, myUid: Int, micPosition: Int, byInvite: Boolean,
        onFailure: (Throwable) -> Unit = {},
        onSuccess: (String) -> Unit = {}
    ) {
        Log.i(TAG, "==> joinMic, roomId=$roomId myUid=$myUid micPosition=$micPosition")
        liveChat.joinMic(
            micPosition = micPosition,
            callback = {
                scope {
                    joinMicAndNotify(roomId, myUid, micPosition, this@IMService, onSuccess, onFailure, byInvite)
                }.finally { e -> e?.let(onFailure) }
            }
        )
    }

    /**
     * This mirrors joinMic: RTC leaves the mic first, then the server request runs with the given
     * reason.
     */
    fun leaveMic(roomId: Int, myUid: Int, reason: LeaveMicReason, onFailure: (Throwable) -> Unit = {}, onSuccess: () -> Unit = {}) {
        Log.i(TAG, "==> leaveMic, roomId=$roomId myUid=$myUid")
        liveChat.leaveMic {
            scope {
                leaveMicRequest(roomId, myUid, reason, this@IMService, onSuccess, onFailure)
            }.finally { e -> e?.let(onFailure) }
        }
    }

    /**
     * This only mutes locally in liveChat and sends no server request.
     */
    fun muteMic(mute: Boolean) {
        Log.i(TAG, "==> muteMic mute:$mute")
        liveChat.muteMic(mute)
    }

    /**
     * When no room is held nothing runs, and neither callback is called.
     */
    fun updatePublicNotice(notice: String, onFailure: (Throwable) -> Unit = {}, onSuccess: (RoomBean) -> Unit = {}) {
        Log.i(TAG, "==> updatePublicNotice notice=$notice")
        roomInfo?.let { room ->
            scope {
                updatePublicNoticeRequest(room, notice, onSuccess)
            }.finally { e -> e?.let(onFailure) }
        }
    }

    /**
     * The Boolean from the leave chain is passed on as shouldReport, and reset runs again after
     * the chain. With no room held, onCleared is never called.
     */
    fun clearMinimizeRoomInfo(onCleared: (Boolean) -> Unit = {}) {
        Log.i(TAG, "==> clearMinimizeRoomInfo")
        roomInfo?.apply {
            chainLeave(id) { shouldReport ->
                reset()
                onCleared(shouldReport)
            }
        }
    }

    /**
     * The iterator's remove deletes entries during the loop without a
     * ConcurrentModificationException, and every pair for that user id is removed.
     */
    private fun removeInvitedUser(userId: String) {
        val iterator = invitingUsers.iterator()
        while (iterator.hasNext()) {
            iterator.next().let {
                if (it.first.id.toString() == userId) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * This binder returns the service object itself, so it works only for clients in the same
     * process.
     */
    inner class IMBinder : Binder() {
        fun getService(): IMService {
            return this@IMService
        }
    }

}
