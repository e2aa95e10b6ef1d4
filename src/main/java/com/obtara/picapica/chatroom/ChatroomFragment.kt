/*
 * Runs one chat room page whose list position is compared with the activity view model's
 * currentRoomIndex, so that only the visible page binds to IMService, joins the room and
 * intercepts back presses. Once the service connects, the page either restores the room the
 * service still holds for this roomId or fetches room info, gets microphone permission for the
 * owner and joins. onRoomJoined then loads mic holders and audiences, sets up the message input
 * and feeds the chat list from the service's groupMessages. Live IM events come back through
 * serviceCallback, which refreshes mic seats, audiences, gifts and room info. The service's
 * roomInfo, myRole and myTags are the state every handler reads, and onPause and onDestroy decide
 * whether to leave the room or hand it over as a minimized room.
 */
package com.obtara.picapica.chatroom

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.XXPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.ChatUser
import com.obtara.base.bean.GiftAnimationConfigBean
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.bean.RoomBean
import com.obtara.base.bean.RoomRole
import com.obtara.base.bean.SendGiftEventData
import com.obtara.base.bean.SendToUserConfig
import com.obtara.base.bean.SensorsData
import com.obtara.base.bean.User
import com.obtara.base.constants.BaseConstants
import com.obtara.base.dialog.action.ActionDialog
import com.obtara.base.dialog.share.ItemAction
import com.obtara.base.dialog.share.ShareDialog
import com.obtara.base.dialog.share.ShareUtil
import com.obtara.base.event.AddCPSucceedEvent
import com.obtara.base.event.AddFriendSuccessEvent
import com.obtara.base.event.RoomMinimizationEvent
import com.obtara.base.event.message.ConversationRefreshEvent
import com.obtara.base.event.message.SelectUserEvent
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.permission.PermissionsChecker
import com.obtara.base.provider.IGiftService
import com.obtara.base.provider.IMessageService
import com.obtara.common.base.BaseFragment
import com.obtara.common.event.receiveEvent
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.onSingleClickWithKeyboardHide
import com.obtara.common.softinput.bindSoftInputKeyboard
import com.obtara.common.tips.toast
import com.obtara.common.tips.dialog.BubbleDialog
import com.obtara.common.utils.ClipboardUtils
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.SoftKeyboardUtils
import com.obtara.loginshare.share.ShareContent
import com.obtara.loginshare.share.ShareContentType
import com.obtara.loginshare.share.ShareHelper
import com.obtara.loginshare.share.ShareType
import com.obtara.net.utils.scopeNetLife
import com.obtara.picapica.chatroom.bean.Response
import com.obtara.picapica.chatroom.bean.UserResp
import com.obtara.picapica.chatroom.databinding.FragmentChatroomBinding
import com.obtara.picapica.chatroom.recyclerview.ChatAdapter
import com.obtara.picapica.chatroom.recyclerview.ChatItemViewClickListener
import com.obtara.picapica.chatroom.recyclerview.PartyBannerAdapter
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.chatroom.service.ServiceCallback
import com.obtara.picapica.chatroom.tim.InviteJoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinMicEventData
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.KickOffMicEventData
import com.obtara.picapica.chatroom.tim.KickOffRoomEventData
import com.obtara.picapica.chatroom.tim.LeaveMicEventData
import com.obtara.picapica.chatroom.tim.LeaveRoomEventData
import com.obtara.picapica.chatroom.tim.RoomEvent
import com.obtara.picapica.chatroom.tim.RoomMarqueeEventData
import com.obtara.picapica.chatroom.tim.ShownAudience
import com.obtara.picapica.chatroom.tim.UpdateAudienceEventData
import com.obtara.picapica.chatroom.tim.UpdateRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg
import com.obtara.picapica.chatroom.tim.message.SysNoticeChatMsg
import com.obtara.picapica.chatroom.util.ArgbEvaluator
import com.obtara.picapica.chatroom.util.ChatroomTracker
import com.obtara.picapica.chatroom.util.loadRound
import com.obtara.picapica.chatroom.viewmodel.ChatroomActivityViewModel
import com.obtara.picapica.chatroom.viewmodel.ChatroomFragmentViewModel
import com.obtara.picapica.chatroom.widget.AudiencesDialog
import com.obtara.picapica.chatroom.widget.LeaveMicDialog
import com.obtara.picapica.chatroom.widget.OwnerLeaveTipDialog
import com.obtara.picapica.chatroom.widget.PermissionRejectDialog
import com.obtara.picapica.chatroom.widget.PickBroadcasterDialog
import com.obtara.picapica.chatroom.widget.PublicNoticeDialogBoard
import com.obtara.picapica.chatroom.widget.QuitRoomConfirmDialog
import com.obtara.picapica.chatroom.widget.UserInfoDialog

class ChatroomFragment : BaseFragment<ChatroomFragmentViewModel, FragmentChatroomBinding>() {
    /**
     * KEY_POSITION is the argument key that getPosition reads; CHATROOM_PAY_TAG is passed as
     * "pay_tag" when the recharge page opens from a mic check.
     */
    companion object {
        const val KEY_POSITION = "key_position"
        private const val CHATROOM_PAY_TAG = "chatroom_pay_tag"
    }

    /**
     * Log tag, also used by toString-based logging throughout the lifecycle callbacks.
     */
    val TAG = "ChatroomFragment"

    /**
     * Forwarded unchanged to service.chainJoin as the channel source of the join.
     */
    @JvmField
    var channelSource: String = ""

    /**
     * Only read when the owner finishes a first join, as the flag passed to
     * ChatroomTracker.trackOpenRoom.
     */
    @JvmField
    var firstCreate = false

    /**
     * Identifies the room for every service call and builds the IM group ID "chatroom_<roomId>"; 0
     * counts as missing and makes onViewCreated finish the activity.
     */
    @JvmField
    var roomId: Int = 0

    /**
     * Copied onto the service when it connects and used as the source in enter/open tracking.
     */
    @JvmField
    var trackSource: String = ""

    /**
     * Set in onServiceConnected and cleared on disconnect or destroy; nearly every call goes
     * through ?. so actions made while unbound are silently dropped.
     */
    var service: IMService? = null

    /**
     * Set only by onServiceConnected and reset by unbindService, so unbind runs at most once for
     * each successful bind.
     */
    private var isServiceBound = false

    /**
     * Starts true so the first onResume of the current page binds the service. onPause recomputes
     * it: true means the page lost focus to another room and left, so the next onResume must
     * rebind; false means a plain pause (such as the screen turning off) where the room was kept
     * and no rebind is needed.
     */
    private var pauseByPageChange = true

    @JvmField
    var iGiftService: IGiftService? = null

    @JvmField
    var iMessageService: IMessageService? = null
    /**
     * Set when the IM group is dismissed so that onDestroy performs a full leave instead of
     * minimizing the room.
     */
    private var timGroupDismiss = false

    /**
     * Private and only initialised to 0, so getPosition always falls back to the KEY_POSITION
     * argument.
     */
    private var position: Int = 0

    /**
     * Data-binding click target, assigned to dataBinding.click in initListener.
     */
    inner class Click {
        fun openConversation() {
            PicaPageManager.openConversationHalfPage()
        }
    }

    /**
     * Shared with the hosting activity; its currentRoomIndex decides whether this page is the one
     * being shown.
     */
    private val avm by activityViewModels<ChatroomActivityViewModel>()
    /**
     * Shown while room info is fetched and the room is joined; dismissed on fetch failure or at
     * the end of onRoomJoined.
     */
    private val loading by lazy { BubbleDialog(requireContext()) }
    /**
     * Shown when nobody holds mic 0 after joining, or when the owner leaves; dismissed when the
     * owner rejoins.
     */
    private val ownerLeaveTipDialog by lazy { OwnerLeaveTipDialog(requireContext()) }
    /**
     * Created on the first gift event over the root view; stays null when no gift service is set,
     * and then gift animations are skipped.
     */
    private val giftPlayerManager by lazy {
        iGiftService?.getGiftMp4AnimationManager(this, dataBinding.root as ViewGroup)
    }

    /**
     * Returns the cached position if non-zero, otherwise the argument; with no arguments or no key
     * the result is 0.
     */
    private fun getPosition(): Int {
        var pos = position
        if (pos == 0) {
            pos = arguments?.getInt(KEY_POSITION) ?: 0
        }
        return pos
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the result arrives asynchronously
     * in connection.onServiceConnected.
     */
    private fun bindService() {
        Log.i(TAG, "bind IMService, fragment position=${getPosition()}")
        requireContext().apply {
            bindService(Intent(this, IMService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Clears the flag before unbinding so that a second call, such as onDestroy after the
     * chainLeave callback in onPause, does nothing.
     */
    private fun unbindService() {
        if (isServiceBound) {
            isServiceBound = false
            Log.i(TAG, "unbind IMService, fragment position=${getPosition()}")
            requireContext().unbindService(connection)
        }
    }

    /**
     * The room counts as the same only when the service still holds room info whose id equals
     * roomId, e.g. a minimized room 42 reopened as room 42. Then it is restored from that info
     * with rejoin = true, skipping tracking and welcome messages. Otherwise, e.g. service holding
     * 42 while this page is room 7, the old info is cleared first and room 7 is fetched from
     * scratch.
     */
    private fun onIMServiceConnected() {
        val trackSource = trackSource
        service?.trackSource = trackSource

        val minimizeRoomInfo = service?.roomInfo
        val sameRoom = (roomId == minimizeRoomInfo?.id)
        Log.i(
            TAG,
            "onIMServiceConnected roomId=$roomId minimizeRoomId=${minimizeRoomInfo?.id} sameRom=$sameRoom"
        )
        if (sameRoom) {
            if (minimizeRoomInfo != null) {
                bindRoomInfo(minimizeRoomInfo)
            } else {
                Log.wtf(TAG, "恢复最小化的房间，但是保存的房间信息为空???")
            }
            onRoomJoined(true)
        } else {
            // Stays visible until onRoomJoined completes or the fetch fails.
            loading.show()
            if (minimizeRoomInfo != null) {
                service?.clearMinimizeRoomInfo { fetchRoomInfo() }
            } else {
                fetchRoomInfo()
            }
        }

        // The banner fetch runs in both branches, independently of the join; an empty item list
        // hides the banner with INVISIBLE, so its space is kept.
        service?.fetchBanner {
            if (it.items.isEmpty()) {
                dataBinding.partyBanner.visibility = View.INVISIBLE
            } else {
                dataBinding.partyBanner.visibility = View.VISIBLE
                val adapter = PartyBannerAdapter(it.items)
                dataBinding.partyBanner.setAdapter(adapter, true)
                // Ties banner auto-play to this fragment's lifecycle.
                dataBinding.partyBanner.addBannerLifecycleObserver(this)
            }
        }
    }

    /**
     * A failed fetch dismisses the loading dialog, shows the error and finishes the activity. On
     * success the owner must grant RECORD_AUDIO before chainJoin runs, while everyone else joins
     * at once; ownership compares the user ID and the owner's id as Ints.
     */
    private fun fetchRoomInfo() {
        Log.i(TAG, "fetchRoomInfo")
        service?.fetchRoomInfo(roomId, { e ->
            Log.e(TAG, "fetchRoomInfo failed, message:${e.message}")
            loading.dismiss()
            toast(e.message)
            activity?.finish()
        }) { rsp ->
            val roomInfo = rsp.room
            val myTags = rsp.userTags
            Log.i(TAG, "fetchRoomInfo success, roomInfo:$roomInfo myTags=$myTags")
            // AccountManager.getUserId() is converted with toInt(), so it must hold a numeric
            // string.
            val myId = AccountManager.getUserId().toInt()
            val owner = roomInfo.owner
            val amIOwner = owner != null && myId == owner.id.toInt()
            if (amIOwner) {
                requestRecordAudioPermission {
                    chainJoin(roomInfo, myTags, amIOwner)
                }
            } else {
                chainJoin(roomInfo, myTags, amIOwner)
            }
        }
    }

    /**
     * On success the room info and the user's tags are stored in the service before onRoomJoined,
     * which reads them back from there. A failure shows its message and finishes the activity;
     * because a Result is either a success or a failure, exactly one of the two branches runs.
     */
    internal fun chainJoin(roomInfo: RoomBean, myTags: List<String>, amIOwner: Boolean) {
        service?.chainJoin(roomInfo.id, roomInfo.title, amIOwner, channelSource) { result ->
            if (result.isSuccess) {
                Log.i(TAG, "进入房间 $roomId 成功")
                bindRoomInfo(roomInfo)
                bindMyTags(myTags)
                onRoomJoined()
            }
            result.exceptionOrNull()?.let { e ->
                Log.e(TAG, "进入房间 $roomId 失败：${e.message}")
                toast(e.message)
                requireActivity().finish()
            }
        }
    }

    /**
     * rejoin is true when a minimized room is restored, which skips open/enter tracking and the
     * system and announcement messages so they are not added to groupMessages a second time.
     * Ownership here compares getUserId() with the owner's id directly, without conversion.
     */
    private fun onRoomJoined(rejoin: Boolean = false) {
        val myId = AccountManager.getUserId()
        val amIOwner = service?.roomInfo?.owner?.id?.let { ownerId -> myId == ownerId } ?: false

        if (!rejoin) {
            service?.roomInfo?.let { roomInfo ->
                if (amIOwner) {
                    ChatroomTracker.trackOpenRoom(roomInfo, trackSource, firstCreate)
                } else {
                    ChatroomTracker.trackEnterRoom(roomInfo, trackSource)
                }
            }
        }

        // The broadcasters map is keyed by mic position; no entry for key 0 means the first seat
        // is empty, and the owner-left tip is shown.
        service?.fetchRoomUsers(roomId) { res ->
            bindBroadcasters(res.broadcasters)
            // Audiences are reduced to id, nickname and small avatar for the audience strip;
            // audiencesCount can exceed the list length.
            bindAudiences(res.audiences.map { ShownAudience(it.user.id.toInt(), it.user.nickname, it.user.avatar.small) }, res.audiencesCount)

            val broadcast = res.broadcasters.containsKey(0)
            if (!broadcast) {
                ownerLeaveTipDialog.show(parentFragmentManager)
            }
        }

        // Marks this room as current in the shared account state; onDestroy resets these values
        // only when the room is really left.
        AccountManager.setInRoom(true)
        AccountManager.setRoomId(roomId)

        // 加入房间成功后，设置为自己的房间id
        iMessageService?.setSelfRoomId(roomId.toString())

        // Caps a message at 200 characters.
        dataBinding.editMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        setKeyboard()
        // Blank input is ignored. A message is type 1 when at least one user was mentioned and
        // type 0 otherwise, and it carries a copy of the mention list. Input, focus and mentions
        // are cleared right after send is called, before its callback runs.
        dataBinding.sendMessage.onSingleClick {
            val content = dataBinding.editMessage.text.toString()
            if (content.isNotEmpty() && content.isNotBlank()) {
                val sender = ChatUser.fromMe(service?.myTags ?: listOf())
                val normalMsg = NormalChatMsg()
                normalMsg.type = if (atUserList.isNotEmpty()) {
                    1
                } else {
                    0
                }
                normalMsg.content = content
                normalMsg.sender = sender
                normalMsg.atUsers = atUserList.toList()
                val groupId = "chatroom_$roomId"
                // The message reaches the local list only inside this callback: it is appended to
                // the service's groupMessages and passed to onReceiveGroupMessage, the same path
                // incoming messages take.
                normalMsg.send(groupId) {
                    val chatMsg = ChatMsg.from(normalMsg)
                    service?.groupMessages?.add(chatMsg)
                    service?.externalCallback?.onReceiveGroupMessage(chatMsg)
                }
                SoftKeyboardUtils.hideSoftInput(dataBinding.sendMessage)
                dataBinding.editMessage.text?.clear()
                dataBinding.editMessage.clearFocus()
                atUserList.clear()
            }
        }

        // The adapter is given the service's groupMessages list; every later add to that list is
        // followed by onReceiveGroupMessage, which notifies an insertion at itemCount - 1. The
        // service must be bound here because of the !!.
        dataBinding.chatRecyclerView.adapter = chatAdapter
        chatAdapter.submit(service?.groupMessages!!)

        // The system notice from the app config and, when non-empty, the room announcement are
        // appended only on a first join, never on a restore.
        if (!rejoin) {
            AppConfigManager.getAppConfig()?.let { appConfig ->
                val sysNoticeMsg = SysNoticeChatMsg(appConfig.chatRoomSystemNotice)
                val chatMsg = ChatMsg.from(sysNoticeMsg)
                service?.groupMessages?.add(chatMsg)
                service?.externalCallback?.onReceiveGroupMessage(chatMsg)
            }

            service?.roomInfo?.let { roomInfo ->
                if (roomInfo.announcement.length > 0) {
                    val roomNoticeMsg = RoomNoticeChatMsg("房间公告：${roomInfo.announcement}")
                    val chatMsg = ChatMsg.from(roomNoticeMsg)
                    service?.groupMessages?.add(chatMsg)
                    service?.externalCallback?.onReceiveGroupMessage(chatMsg)
                }
            }
        }

        // Mic seats are refetched only when the new friend is one of the current broadcasters; the
        // user ID is matched after converting broadcaster ids to Int.
        receiveEvent<AddFriendSuccessEvent> {
            if (service?.roomInfo?.broadcasters?.values?.map { it.id.toInt() }?.contains(it.userId) == true) {
                service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
            }
        }

        // Same check for a new couple, but coupleUserId is compared with the broadcaster ids as
        // they are, without conversion.
        receiveEvent<AddCPSucceedEvent> {
            if (service?.roomInfo?.broadcasters?.values?.map { it.id }?.contains(it.coupleUserId) == true) {
                service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
            }
        }

        // Any conversation refresh refetches the mic holders unconditionally.
        receiveEvent<ConversationRefreshEvent> {
            service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
        }

        // Runs on the restore path as well, where the loading dialog was never shown.
        loading.dismiss()
    }

    /**
     * Users mentioned since the last send; duplicates are kept, and the list is attached to the
     * next message and cleared after it is sent.
     */
    private val atUserList = mutableListOf<ChatUser>()
    internal fun atUser(userId: Int, userName: String) {
        atUserList.add(ChatUser().apply {
            this.id = userId
            this.nickname = userName
        })
        dataBinding.editMessage.let {
            var text = "@${userName} "
            val originalEditText = it.text.toString()
            if (originalEditText.isNotEmpty()) {
                text = "$originalEditText $text"
            }
            it.setText(text)
            it.setSelection(text.length)
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            if (it.requestFocus()) {
                it.postDelayed({
                    SoftKeyboardUtils.showSoftInput( it)
                }, 50)
            }
        }
    }

    /**
     * While the keyboard is up, the more, message and multi-gift buttons are hidden, the send
     * button appears and clAction shrinks from 124dp to 64dp; hiding the keyboard reverses all of
     * it. The second callback blends the bottom bar from transparent to 0xFF151515 with the
     * animation fraction, so the bar darkens along with the keyboard.
     */
    private fun setKeyboard() {
        val argbEvaluator = ArgbEvaluator()
        dataBinding.bottomLayout.bindSoftInputKeyboard(requireActivity().window, { visible ->
            if (visible) {
                dataBinding.bottomLayout.setBackgroundColor(0xFF151515.toInt())
                dataBinding.editMessage.background = GradientDrawable().apply {
                    cornerRadius = 18.dp.toFloat()
                    setColor(0xFF2C2C2C.toInt())
                }
                listOf(dataBinding.more, dataBinding.message, dataBinding.giftMulti).forEach {
                    it.visibility = View.GONE
                    it.alpha = 0f
                }
                dataBinding.sendMessage.alpha = 1f
                dataBinding.sendMessage.visibility = View.VISIBLE
                dataBinding.clAction.layoutParams = dataBinding.clAction.layoutParams.apply {
                    width = 124.dp - 60.dp
                }
            } else {
                dataBinding.bottomLayout.setBackgroundColor(Color.TRANSPARENT)
                dataBinding.editMessage.background = GradientDrawable().apply {
                    cornerRadius = 18.dp.toFloat()
                    // 0x4D000000 is black with alpha 0x4D, about 30 percent opacity.
                    setColor(0x4D000000)
                }
                // Dropping focus when the keyboard hides keeps the input from reopening it.
                dataBinding.editMessage.clearFocus()
                listOf(dataBinding.more, dataBinding.message, dataBinding.giftMulti).forEach {
                    it.visibility = View.VISIBLE
                    it.alpha = 1f
                }
                dataBinding.sendMessage.alpha = 0f
                dataBinding.sendMessage.visibility = View.GONE
                dataBinding.clAction.layoutParams = dataBinding.clAction.layoutParams.apply {
                    width = 124.dp
                }
            }
        }, { fraction, _ ->
            dataBinding.bottomLayout.setBackgroundColor(
                argbEvaluator.evaluate(fraction, Color.TRANSPARENT, 0xFF151515.toInt())
            )
        })
    }

    /**
     * Opens a one-to-one IM conversation with that user.
     */
    internal fun c2cChat(userId: Int) {
        iMessageService?.openChat(userId.toString(), V2TIMConversation.V2TIM_C2C)
    }

    /**
     * Converts the server users and replaces roomInfo.broadcasters with a mutable copy, so every
     * reader of roomInfo sees the new seats. The join-mic button shows only while the current
     * user's role in the room is Audience. The mic zone is rebound with the same map, and a gift
     * click on a seat opens the gift box for that single user.
     */
    internal fun bindBroadcasters(map: Map<Int, UserResp>) {
        val users = map.mapValues { it.value.toUser() }
        service?.roomInfo?.apply {
            broadcasters = users.toMutableMap()
            AccountManager.getUserInfo()?.user?.let { me ->
                val myRole = me.roleInRoom(this)
                dataBinding.togetherBroadcast.visibility =
                    when (myRole) {
                        RoomRole.Audience -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }
            }
        }

        dataBinding.broadcasterZone.bindMic(
            parentFragmentManager,
            roomId,
            users,
        ) {
            sendGift(listOf(it))
        }
    }

    /**
     * micIndex -1 tells the user info dialog that the tapped user holds no mic.
     */
    private fun bindAudiences(audiences: List<ShownAudience>, audienceCount: Int) {
        dataBinding.audienceZone.setAudiences(audiences, audienceCount) { _, userId ->
            showUserInfoDialog(userId, -1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "onAttach $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(TAG, "onCreateView $this")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A roomId of 0 means the page was never given a room, so the activity is finished before
     * anything binds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated $this")

        if (roomId == 0) {
            Log.e(TAG, "Finish ChatroomActivity: roomId must not be null!")
            requireActivity().finish()
        } else {
            Log.i(TAG, "onViewCreated, roomId=$roomId")
        }
    }

    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart fragment=$this")
    }

    /**
     * Only the page at currentRoomIndex binds, and only if its last pause was a page switch or it
     * has never been paused.
     */
    override fun onResume() {
        super.onResume()
        Log.i(
            TAG,
            "onResume $this pauseByPageChange=$pauseByPageChange currentRoomIndex=${avm.currentRoomIndex}"
        )
        if (getPosition() == avm.currentRoomIndex.get()) {
            if (pauseByPageChange) {
                Log.i(TAG, "onResume $this join channel")
                bindService()
            }
        }
    }

    /**
     * If another room is now current, this page leaves its room and unbinds once the leave
     * completes; otherwise it stays in the room while paused.
     */
    override fun onPause() {
        super.onPause()

        pauseByPageChange = getPosition() != avm.currentRoomIndex.get()
        Log.i(
            TAG,
            "onPause $this pauseByPageChange=$pauseByPageChange currentRoomIndex=${avm.currentRoomIndex}"
        )
        if (pauseByPageChange) {
            Log.i(TAG, "onPause fragment=$this, leave channel")
            service?.chainLeave(roomId) { unbindService() }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop $this")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView $this")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "onDetach $this")
    }

    /**
     * Ownership is read before the service reference is dropped. For the current page, the owner,
     * or anyone in a dismissed group, clears the global room state and leaves; other users keep
     * the room alive by sending a RoomMinimizationEvent with the room info. Pages that are not
     * current only release their own resources.
     */
    override fun onDestroy() {
        Log.i(TAG, "onDestroy $this")

        val myId = AccountManager.getUserId().toInt()
        val amIOwner = service?.roomInfo?.owner?.let { myId == it.id.toInt() } ?: false

        if (getPosition() == avm.currentRoomIndex.get()) {
            if (amIOwner || timGroupDismiss) {
                AccountManager.setRoomId(0)
                AccountManager.setInRoom(false)
                // 退出房间设置自己的房间id 为空
                iMessageService?.setSelfRoomId("")
                service?.chainLeave(roomId)
            } else {
                service?.roomInfo?.let { roomInfo ->
                    sendEvent(RoomMinimizationEvent(1, roomInfo))
                }
            }
        }

        // The banner is stopped and destroyed before the service is released, independently of the
        // leave path.
        dataBinding.partyBanner.apply {
            stop()
            destroy()
        }
        unbindService()

        // Detaching the callback stops the service from calling into this destroyed fragment's
        // views.
        service?.externalCallback = null
        service = null
        // Unregisters the unread-count receiver created in setupMessageBadge, if one was
        // registered.
        unreadCountReceiver?.also {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        super.onDestroy()
    }

    /**
     * Keeps the screen on for the activity window while the room is open.
     */
    override fun initView() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A RoomMinimizationEvent without room info is sent as soon as the room page is built.
        sendEvent(RoomMinimizationEvent(2, null))

        // micIndex -1 asks the mic check for any free seat instead of a specific one.
        dataBinding.togetherBroadcast.onSingleClickWithKeyboardHide {
            checkJoinMicQualification(-1)
        }

        // The multi-gift button addresses every current broadcaster at once; with no room info the
        // receiver list is empty.
        dataBinding.giftMulti.onSingleClickWithKeyboardHide {
            sendGift(service?.roomInfo?.broadcasters?.values?.toList() ?: listOf())
        }

        setupTitleBar()
        setupMore()
        setupBroadcasterZone()
        setupAudienceZone()
        // Back press is intercepted only when this page is current at the time its view is built.
        if (getPosition() == avm.currentRoomIndex.get()) {
            interceptOnBackPress()
        }

        // A finger down anywhere on the root hides the keyboard and consumes the event; other
        // actions go to the view's default handling.
        dataBinding.root.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && v.id != dataBinding.editMessage.id) {
                SoftKeyboardUtils.hideSoftInput(dataBinding.editMessage)
                v.performClick()
                true
            } else {
                v.onTouchEvent(event)
            }
        }
    }

    override fun initData() {
        Log.i(TAG, "initData fragment=$this")
    }

    /**
     * Picks up the user list chosen on the selection page opened by openUserSelectPage, which sets
     * from_page to "chatroom".
     */
    override fun initObserve() {
        super.initObserve()
        receiveEvent<SelectUserEvent> {
            if (it.fromPage == "chatroom") {
                shareToFriends(it.userList)
            }
        }
    }

    /**
     * Holds the receiver so onDestroy can unregister it; null until setupMessageBadge runs.
     */
    private var unreadCountReceiver: BroadcastReceiver? = null

    override fun initListener() {
        Log.i(TAG, "initListener fragment=$this")

        dataBinding.click = Click()
        setupMessageBadge()
    }

    /**
     * The badge is first set from a one-off unread count query, then kept current by a local
     * broadcast carrying the new count. A broadcast without the extra reads 0 and hides the badge;
     * a failed query leaves the badge untouched.
     */
    private fun setupMessageBadge() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                dataBinding.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
            }

            override fun onError(code: Int, message: String?) {
            }
        })

        unreadCountReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val count = intent.getLongExtra("unread_count_extra", 0)
                dataBinding.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction("conversation_unread_count_action")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(unreadCountReceiver!!, intentFilter)
    }

    /**
     * A tap on a chat sender looks up that user's mic position among the broadcasters, falling
     * back to -1; a long press mentions the user in the input.
     */
    private val chatItemViewClickListener = object : ChatItemViewClickListener {
        override fun onUserClick(userId: Int) {
            val micIndex = service?.roomInfo?.broadcasters
                ?.entries?.firstNotNullOfOrNull { entry ->
                    if (entry.value.id.toInt() == userId) entry.key.toInt() else null
                } ?: -1
            showUserInfoDialog(userId, micIndex)
        }

        override fun onUserLongClick(userId: Int, username: String) {
            atUser(userId, username)
        }
    }

    /**
     * Created with the fragment and reused across rebinds; onRoomJoined attaches it to the list.
     */
    private val chatAdapter: ChatAdapter = ChatAdapter(chatItemViewClickListener)

    /**
     * Connecting stores the service, registers serviceCallback and runs the join flow; a
     * disconnect drops the service and callback without leaving the room.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            isServiceBound = true
            service = (binder as IMService.IMBinder).getService()
            Log.i(TAG, "onServiceConnected remoteService=$service")
            service?.externalCallback = serviceCallback
            onIMServiceConnected()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.i(TAG, "onServiceDisconnected, ComponentName=$name")
            isServiceBound = false
            service?.externalCallback = null
            service = null
        }
    }

    /**
     * Receives every room event the service dispatches while this page is bound.
     */
    private val serviceCallback: ServiceCallback = object : ServiceCallback {
        // Only the current user's rejoin matters: the owner gets a leave-room toast and the
        // activity closes, while others refresh the mic seats.
        override fun onRejoinRoom(uid: Int) {
            Log.i(TAG, "onRejoinRoom uid=$uid")
            if (uid == AccountManager.getUserId().toInt()) {
                val isOwner = service?.roomInfo?.owner?.let { owner -> uid == owner.id.toInt() } ?: false
                if (isOwner) {
                    Toast.makeText(requireContext(), R.string.tip_leave_room, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                } else {
                    service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
                }
            }
        }

        // Passes the IDs of users currently speaking to the mic zone.
        override fun onSpeak(userIds: List<Int>) {
            dataBinding.broadcasterZone.updateSpeakers(userIds)
        }

        // canScrollVertically(1) is sampled before the insert, so it reflects whether the user was
        // already at the bottom before the new row was added.
        override fun onReceiveGroupMessage(message: ChatMsg) {
            Log.i(TAG, "onReceiveGroupMessage: $message")
            val canScrollVertically = dataBinding.chatRecyclerView.canScrollVertically(1)
            chatAdapter.notifyItemInserted(chatAdapter.itemCount - 1)
            // Only follow new messages when the list is already at the bottom
            if (!canScrollVertically) {
                dataBinding.chatRecyclerView.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        // The flag is set before finishing so that onDestroy clears the room state and leaves
        // instead of minimizing.
        override fun onTIMGroupDismissed(groupID: String) {
            Log.i(TAG, "onTIMGroupDismiss")
            timGroupDismiss = true
            Toast.makeText(requireContext(), R.string.tip_leave_room, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }

        // Mic changes are not applied from the event data; the full seat list is refetched.
        override fun onTIMJoinMic(data: JoinMicEventData) {
            Log.i(TAG, "onTIMJoinMic eventData=$data")
            service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
        }

        // Dismisses the owner-left tip only when it is showing and the joining user is the owner.
        override fun onTIMJoinRoom(data: JoinRoomEventData) {
            Log.i(TAG, "onTIMJoinRoom eventData=$data")
            if (ownerLeaveTipDialog.isShown()) {
                val ownerJoined =
                    service?.roomInfo?.owner?.let { owner -> data.user.id == owner.id.toInt() } ?: false
                if (ownerJoined) {
                    ownerLeaveTipDialog.dismiss()
                }
            }
        }

        override fun onTIMLeaveMic(data: LeaveMicEventData) {
            Log.i(TAG, "onTIMLeaveMic eventData=$data")
            service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
        }

        // The current user's own leave is ignored; when the owner leaves, the owner-left tip is
        // shown.
        override fun onTIMLeaveRoom(data: LeaveRoomEventData) {
            Log.i(TAG, "onTIMLeaveRoom eventData=$data")
            if (data.userId != AccountManager.getUserId().toInt()) {
                val ownerLeft =
                    service?.roomInfo?.owner?.let { owner -> data.userId == owner.id.toInt() } ?: false
                if (ownerLeft) {
                    ownerLeaveTipDialog.show(parentFragmentManager)
                }
            }
        }

        // The event already carries the audience list and count, so no fetch is needed.
        override fun onTIMUpdateAudience(data: UpdateAudienceEventData) {
            Log.i(TAG, "onTIMUpdateAudience eventData=$data")
            bindAudiences(data.audiences, data.audienceCount)
        }

        // Shows the gift banner and plays the MP4 effect, using the current time as the animation
        // ID; the effect URL may be null when the gift has no effects.
        override fun onTIMSendGift(data: SendGiftEventData) {
            Log.i(TAG, "onTIMSendGift eventData=$data")
            dataBinding.viewSendGift.send(data)
            giftPlayerManager?.play(
                GiftAnimationConfigBean(
                    System.currentTimeMillis().toString(),
                    data.gift.effects?.mp4Android
                )
            )
        }

        // A non-empty invite ID makes the mic check treat the request as an invitation to that
        // seat.
        override fun onTIMInviteJoinMic(data: InviteJoinMicEventData, inviteID: String) {
            Log.i(TAG, "onTIMInviteJoinMic eventData=$data inviteID=$inviteID")
            checkJoinMicQualification(data.micPos, inviteID)
        }

        // After being removed from the mic the user is back in the audience, so the join-mic
        // button is shown again.
        override fun onTIMKickOffMic(data: KickOffMicEventData) {
            Log.i(TAG, "onTIMKickOffMic eventData=$data")
            dataBinding.togetherBroadcast.visibility = View.VISIBLE
            Toast.makeText(requireContext(), R.string.tip_kick_off_mic, Toast.LENGTH_SHORT).show()
        }

        // Being removed from the room closes the activity directly, without a leave call here.
        override fun onTIMKickOffRoom(data: KickOffRoomEventData) {
            Log.i(TAG, "onTIMKickOffRoom eventData=$data")
            requireActivity().finish()
        }

        // Re-renders from the service's copy of the room info.
        override fun onTIMUpdateRoom(data: UpdateRoomEventData) {
            service?.roomInfo?.let { roomInfo ->
                bindRoomInfo(roomInfo)
            }
        }

        override fun onTIMRoomMarquee(data: RoomMarqueeEventData) {
            // Without a service the marquee is shown with the Audience role.
            val myRole = service?.myRole ?: RoomRole.Audience
            dataBinding.marqueeView.run(data, myRole)
        }
    }

    private fun setupTitleBar() {
        val context = requireContext()
        // The room ID label and the copy button both copy the numeric room ID to the clipboard.
        listOf(dataBinding.roomId, dataBinding.btnCopy).forEach {
            it.onSingleClickWithKeyboardHide {
                ClipboardUtils.copyText(context, roomId.toString())
                Toast.makeText(context, context.getString(R.string.hint_copy_room_id), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupBroadcasterZone() {
        // What a mic tap does depends on the current user's role and on whether the seat is taken;
        // with no service bound, taps do nothing.
        dataBinding.broadcasterZone.setOnClickMicListener { position, boundUser ->
            Log.i(
                TAG,
                "click mic, myRole=${service?.myRole} position=$position boundUser=$boundUser"
            )
            service?.let {
                when (it.myRole) {
                    RoomRole.Owner -> {
                        // Seat 0 is the owner's own seat: the owner can only open its occupant's
                        // info and never picks someone for it.
                        if (position == 0) {
                            if (boundUser != null) {
                                showUserInfoDialog(boundUser.id.toInt(), 0)
                            }
                        } else {
                            // On other empty seats the owner picks an audience member, who is
                            // invited to that seat.
                            if (boundUser == null) {
                                PickBroadcasterDialog(requireContext()).show(parentFragmentManager) {
                                    inviteAudienceJoinMic(it, position)
                                }
                            } else {
                                showUserInfoDialog(boundUser.id.toInt(), position)
                            }
                        }
                    }
                    RoomRole.Broadcaster -> {
                        if (boundUser != null) {
                            // A broadcaster tapping their own seat is offered leaving the mic;
                            // empty seats do nothing for broadcasters.
                            if (AccountManager.getUserId() == boundUser.id) {
                                LeaveMicDialog(requireContext()).show(parentFragmentManager, ChatroomFragmentBroadcasterZoneLeaveMic(this@ChatroomFragment))
                            } else {
                                showUserInfoDialog(boundUser.id.toInt(), position)
                            }
                        }
                    }
                    // An audience member tapping an empty seat starts the qualification check for
                    // that seat.
                    RoomRole.Audience -> {
                        if (boundUser == null) {
                            checkJoinMicQualification(position)
                        } else {
                            showUserInfoDialog(boundUser.id.toInt(), position)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog's third callback passes true to invite the user onto micIndex and false to ask
     * them to leave it; micIndex is -1 when no seat is known.
     */
    internal fun showUserInfoDialog(userId: Int, micIndex: Int) {
        UserInfoDialog(requireContext(), userId, service).show(
            parentFragmentManager,
            { id, name ->
                atUser(id, name)
            },
            { id ->
                c2cChat(id)
            },
            { invite ->
                if (invite) {
                    // 邀请用户上麦
                    inviteAudienceJoinMic(userId, micIndex)
                } else {
                    // 邀请用户下麦
                    inviteBroadcasterLeaveMic(userId, micIndex)
                }
            })
    }

    /**
     * Sends a group signaling invite in "chatroom_<roomId>" to that single user, carrying the JSON
     * event built for the seat. The flag is passed as true and the timeout as 0, and errors are
     * only logged, so a failed invite leaves no trace on screen.
     */
    internal fun inviteAudienceJoinMic(userId: Int, micIndex: Int) {
        val json = RoomEvent.buildInviteJoinMicEventMessage(userId, micIndex)
        Log.i(TAG, "inviteAudienceJoinMic json=$json")
        V2TIMManager.getSignalingManager()
            .inviteInGroup(
                "chatroom_${roomId}",
                listOf(userId.toString()),
                json,
                true,
                0,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.i(TAG, "inviteAudienceJoinMic onSuccess")
                    }

                    override fun onError(code: Int, message: String?) {
                        Log.i(TAG, "inviteAudienceJoinMic onError, code=$code message=$message")
                    }
                })
    }

    /**
     * Same signaling path as inviteAudienceJoinMic, but with the mic kick-off JSON for that user
     * and seat; errors are only logged.
     */
    private fun inviteBroadcasterLeaveMic(userId: Int, micIndex: Int) {
        val json = RoomEvent.buildKickOffMicEventMessage(userId, micIndex)
        Log.i(TAG, "inviteBroadcasterLeaveMic json=$json")
        V2TIMManager.getSignalingManager()
            .inviteInGroup(
                "chatroom_${roomId}",
                listOf(userId.toString()),
                json,
                true,
                0,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.i(TAG, "inviteBroadcasterLeaveMic onSuccess")
                    }

                    override fun onError(code: Int, message: String?) {
                        Log.i(TAG, "inviteBroadcasterLeaveMic onError, code=$code message=$message")
                    }
                })
    }

    /**
     * The mic check runs in the service; an empty inviteID marks a self-request, a non-empty one
     * an invitation. Errors go to CheckJoinMicErrorToast, and a passing check goes to
     * CheckJoinMicQualificationAction with the invite ID and the seat.
     */
    private fun checkJoinMicQualification(micIndex: Int, inviteID: String = "") {
        Log.i(TAG, "checkJoinMicQualification mixIndex=$micIndex inviteID=$inviteID")
        val myId = AccountManager.getUserId().toInt()
        service?.checkMic(roomId, myId, inviteID.isNotEmpty(), micIndex, CheckJoinMicErrorToast, CheckJoinMicQualificationAction(inviteID, this, micIndex))
    }

    /**
     * Opens the recharge dialog tagged with CHATROOM_PAY_TAG and the room's ID, title, mode and
     * label; missing room info leaves those values null.
     */
    internal fun recharge(micIndex: Int, inviteID: String = "") {
        PicaPageManager.showRechargeDialogFragment(
            childFragmentManager, bundleOf(
                "enter_source" to "余额不足_房间上麦",
                "pay_tag" to CHATROOM_PAY_TAG,
                "room_id" to service?.roomInfo?.id,
                "room_title" to service?.roomInfo?.title,
                "room_mode" to service?.roomInfo?.let { ChatroomTracker.roomTypeToString(it.type) },
                "room_label" to service?.roomInfo?.tags?.let { tags -> ChatroomTracker.tagsToLabel(tags) },
            )
        )
        receiveEvent<Any> {
        }
    }

    /**
     * Microphone permission is requested first; a denial means joinMic is never called. On success
     * the result goes to JoinMicAfterCheckBroadcasterAction and the seats are refetched, while a
     * failure is only logged.
     */
    internal fun joinMicAfterCheck(micPos: Int, byInvite: Boolean = false) {
        val myId = AccountManager.getUserId().toInt()
        requestRecordAudioPermission {
            service?.joinMic(roomId, myId, micPos, byInvite, {
                Log.e(TAG, "joinMic failed: $it")
            }) {
                JoinMicAfterCheckBroadcasterAction(this).invoke(it)
                service?.fetchBroadcasters(roomId) { users -> bindBroadcasters(users) }
            }
        }
    }

    /**
     * onSuccess runs only when RECORD_AUDIO is granted; a denial, or a "never ask again" answer,
     * opens the rejection dialog instead.
     */
    private fun requestRecordAudioPermission(onSuccess: () -> Unit = {}) {
        PermissionsChecker.requestPermissions(
            requireContext(),
            mutableListOf(Manifest.permission.RECORD_AUDIO),
            onPermissionAllDenied = ::popupPermissionRejectDialog,
            onPermissionNeverPrompt = ::popupPermissionRejectDialog,
            onPermissionAllGranted = {
                onSuccess()
            })
    }

    /**
     * The first dialog action closes the room only for the owner, since fetchRoomInfo makes the
     * owner's join depend on this permission; the second opens the system permission page for the
     * denied permissions.
     */
    internal fun popupPermissionRejectDialog(permissions: List<String>) {
        Log.w(TAG, "requestRecordAudioPermission denied!")
        PermissionRejectDialog(requireContext(), {
            // 房主拒绝赋予语音权限，退出房间
            val amIOwner =
                service?.roomInfo?.owner?.let { owner ->
                    AccountManager.getUserId().toInt() == owner.id.toInt()
                } ?: false
            if (amIOwner) {
                requireActivity().finish()
            }
        }, {
            XXPermissions.startPermissionActivity(requireContext(), permissions)
        })
            .show(parentFragmentManager)
    }

    /**
     * The owner's audience dialog also lists the users with pending invites and can invite a
     * listed user to any free seat (-1); others can only open user info.
     */
    private fun setupAudienceZone() {
        dataBinding.audienceZone.onSingleClickWithKeyboardHide {
            service?.let {
                if (it.myRole == RoomRole.Owner) {
                    AudiencesDialog(requireContext(), roomId, it.myRole, service).show(
                        parentFragmentManager,
                        it.invitingUsers,
                        { userId ->
                            showUserInfoDialog(userId, -1)
                        },
                        { user ->
                            inviteAudienceJoinMic(user.id.toInt(), -1)
                        })
                } else {
                    AudiencesDialog(requireContext(), roomId, it.myRole, service).show(parentFragmentManager,
                        onItemClick = { userId ->
                            showUserInfoDialog(userId, -1)
                        })
                }
            }
        }
    }

    private fun setupMore() {
        dataBinding.more.onSingleClick {
            showShareDialog()
        }
    }

    /**
     * The share sheet shows the owner-only room actions first, and only to the owner, followed by
     * the sharing targets available to everyone.
     */
    private fun showShareDialog() {
        val dialog = ShareDialog(requireActivity())
        val druidActions = mutableListOf<ItemAction>().also {
            it += ItemAction(
                R.drawable.ic_close_room,
                ResourceUtils.getString(R.string.close_room)
            ) {
                // Closing goes through the back-press path, so the owner gets the same quit
                // confirmation as from the back button.
                requireActivity().onBackPressed()
                dialog.close()
            }

            // Opens CreateRoomActivity in update mode for this room ID; nothing opens when room
            // info is missing.
            it += ItemAction(
                R.drawable.ic_room_setting,
                ResourceUtils.getString(R.string.room_setting)
            ) {
                service?.roomInfo?.let { roomInfo ->
                    val intent = Intent(requireContext(), CreateRoomActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("key_update_room_id", roomInfo.id)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                dialog.close()
            }

            it += ItemAction(
                R.drawable.ic_room_notice,
                ResourceUtils.getString(R.string.room_notice)
            ) {
                // Requires a bound service with room info, otherwise this throws; the board is
                // given the current role and announcement.
                val imService = service!!
                PublicNoticeDialogBoard(
                    requireContext(),
                    imService.myRole,
                    imService.roomInfo!!.announcement
                )
                    .show(parentFragmentManager, dataBinding.publicNotice, ChatroomFragmentShareNoticeUpdater(imService))
                dialog.close()
            }
        }

        // Club and group sharing are offered only when the account has a non-empty club or group
        // ID.
        val commonActions = mutableListOf<ItemAction>().also {
            it += ShareUtil.newFriendsAction {
                openUserSelectPage()
                dialog.close()
            }
            if (AccountManager.getClubId().isNotEmpty()) {
                it += ShareUtil.newClubAction {
                    shareToClub()
                    dialog.close()
                }
            }
            if (AccountManager.getGroupId().isNotEmpty()) {
                it += ShareUtil.newGroupAction {
                    shareToGroup()
                    dialog.close()
                }
            }
            it += ShareUtil.newWechatAction {
                shareToWeChat(ShareType.WECHAT)
                dialog.close()
            }
            it += ShareUtil.newMomentsAction {
                shareToWeChat(ShareType.MOMENTS)
                dialog.close()
            }
        }

        // Ownership compares getUserId() with the owner's id without conversion.
        val actionGroup = mutableListOf<List<ItemAction>>().also {
            val myId = AccountManager.getUserId()
            val amIOwner =
                service?.roomInfo?.owner?.let { owner -> myId == owner.id } ?: false
            if (amIOwner) {
                it += druidActions
            }
            it += commonActions
        }
        dialog.setActionGroup(
            actionGroup
        )
        dialog.show()
    }

    /**
     * Opens the user selection page for up to 9 users; the result comes back as the
     * SelectUserEvent handled in initObserve.
     */
    private fun openUserSelectPage() {
        val bundle = Bundle().apply {
            putString("from_page", "chatroom")
            putInt("maxCount", 9)
        }
        PicaPageManager.openPage(null, bundle, "/message/user_select_activity")
    }

    /**
     * Shares the room to the account's club through the share API with target type "group"; the
     * call runs in a scope tied to this fragment.
     */
    private fun shareToClub() {
        scopeNetLife {
            val response = CommonApi.share(
                "room",
                roomId.toString(),
                "group",
                listOf(AccountManager.getClubId())
            )
            toastShare(response)
        }
    }

    /**
     * Same request as shareToClub, but aimed at the account's group ID.
     */
    private fun shareToGroup() {
        scopeNetLife {
            val response = CommonApi.share(
                "room",
                roomId.toString(),
                "group",
                listOf(AccountManager.getGroupId())
            )
            toastShare(response)
        }
    }

    /**
     * Shares the room to the chosen users as target type "chat", sending their IDs as strings.
     */
    private fun shareToFriends(userList: List<User>) {
        scopeNetLife {
            val response = CommonApi.share(
                "room",
                roomId.toString(),
                "chat",
                userList.map { it.id.toString() }
            )
            toastShare(response)
        }
    }

    /**
     * Parses the API response and shows a success or failure toast.
     */
    private fun toastShare(resultJson: String) {
        if (Response.from(resultJson).isSuccess) {
            toast("分享成功")
        } else {
            toast("分享失败")
        }
    }

    /**
     * Builds a web page share whose link includes the room ID and the account token (empty when
     * none); the image is the owner's small avatar, or empty without an owner.
     */
    private fun shareToWeChat(shareType: ShareType) {
        val token = AccountManager.getToken()
        val shareContent = ShareContent(ShareContentType.WEBPAGE).apply {
            title = "一起来玩"
            desc = "在喜鹊找到你最合适的cp！快来cp房谈一场美美的恋爱吧～"
            imageUrl = service?.roomInfo?.owner?.avatar?.small ?: ""
            link = BaseConstants.getH5RoomShareUrl(roomId, token.orEmpty())
        }
        ShareHelper.share(shareContent, shareType)
    }

    /**
     * Replaces the service's tag list in place, so later messages built with ChatUser.fromMe carry
     * the new tags.
     */
    private fun bindMyTags(myTagNames: List<String>) {
        service?.also {
            it.myTags.clear()
            it.myTags.addAll(myTagNames)
        }
    }

    /**
     * Stores the info in the service before rendering, so every handler reading service.roomInfo
     * sees it. Type 1 and type 2 select the two mic layouts; other types leave the layout
     * unchanged. The Owner role is set here only for the owner and is never reset by this method.
     */
    private fun bindRoomInfo(roomInfo: RoomBean) {
        service?.let {
            it.roomInfo = roomInfo
        }

        if (roomInfo.type == 1) {
            val mine = AccountManager.getUserId()
            dataBinding.broadcasterZone.change523(BindRoomInfoRemovedBroadcasterAction(mine, this))
        } else if (roomInfo.type == 2) {
            dataBinding.broadcasterZone.change325()
        }

        val myId = AccountManager.getUserId()
        val amIOwner = roomInfo.owner?.let { owner -> myId == owner.id } ?: false
        if (amIOwner) {
            service?.myRole = RoomRole.Owner
        }

        // The background is requested at the image view's current size and center-cropped.
        Glide.with(this)
            .load(roomInfo.bgImage)
            .apply(
                RequestOptions()
                    .override(dataBinding.imageBg.width, dataBinding.imageBg.height)
                    .centerCrop()
            )
            .into(dataBinding.imageBg)
        // The owner gets a close icon and others a minimize icon, but both trigger the same
        // back-press path.
        if (amIOwner) {
            dataBinding.roomClose.setImageResource(R.drawable.ic_room_close)
        } else {
            dataBinding.roomClose.setImageResource(R.drawable.ic_room_minimize)
        }
        dataBinding.roomClose.onSingleClickWithKeyboardHide {
            requireActivity().onBackPressed()
        }
        roomInfo.owner?.let { owner ->
            dataBinding.roomAvatar.loadRound(owner.avatar.small, 18.dp)
        }
        dataBinding.roomName.text = roomInfo.title
        dataBinding.roomId.text = requireContext().getString(R.string.room_id, roomInfo.id)
        // The announcement comes from the roomInfo passed in at bind time, while the role is read
        // from the service at click time; both need a bound service or they throw.
        dataBinding.publicNotice.onSingleClickWithKeyboardHide {
            PublicNoticeDialogBoard(
                requireContext(),
                service!!.myRole,
                roomInfo.announcement
            ).also { board ->
                val imService = service!!
                board.show(parentFragmentManager, dataBinding.publicNotice, BindRoomInfoNoticeAction(imService))
            }
        }
        // Only users other than the owner get a report action on the owner's avatar.
        dataBinding.roomAvatar.onSingleClickWithKeyboardHide {
            // 房主不能举报自己
            if (!(roomInfo.owner?.let { owner -> myId == owner.id } == true)) {
                val reportAction = ActionDialog.Action("举报", true, BindRoomInfoReportAction(this))
                ActionDialog(requireActivity()).apply {
                    addAction(reportAction)
                    show()
                }
            }
        }

        // Opens the couple ranking link from the app config when it is set.
        dataBinding.cpList.onSingleClickWithKeyboardHide {
            AppConfigManager.getAppConfig()?.let { cfg ->
                cfg.links?.coupleRank?.let { PicaPageManager.openLink(it) }
            }
        }
    }

    /**
     * Each receiver's extra marks whether it is the only receiver and labels it host when its id
     * equals the owner's, guest otherwise. For example, giftMulti with three broadcasters sets the
     * flag false for all three, and the owner among them is labelled host.
     */
    private fun sendGift(receivers: List<User>) {
        val receiverCount = receivers.size
        val ownerId = service?.roomInfo?.owner?.let { owner -> owner.id }

        Log.i(
            TAG,
            "sendGift ownerId=$ownerId receivers=${receivers.map { it.id }.fold("") { acc, i -> "$acc $i" }}"
        )

        PicaPageManager.showGiftBox(
            this, GiftBoxConfigBean(
                module = "room_chat",
                moduleId = roomId.toString(),
                sendToUserConfig = SendToUserConfig(
                    enable = true,
                    users = receivers,
                    extras = receivers.map { receiver ->
                        SendToUserConfig.Extra(
                            receiver.id,
                            receiverCount == 1,
                            requireContext().getString(
                                if (ownerId != null && receiver.id == ownerId) {
                                    R.string.room_role_host
                                } else {
                                    R.string.room_role_guest
                                }
                            )
                        )
                    }
                ),
                sensorsData = SensorsData(
                    "房间",
                    "固定入口_房间_礼物箱"
                )
            ), object : IGiftService.Callback {
                // Recharging from the gift box opens the recharge dialog with a fixed-entry source
                // and the room's tracking values.
                override fun onRechargeBtnClicked() {
                    PicaPageManager.showRechargeDialogFragment(
                        childFragmentManager,
                        bundleOf(
                            "enter_source" to "固定入口_房间_礼物箱",
                            "room_id" to service?.roomInfo?.id,
                            "room_title" to service?.roomInfo?.title,
                            "room_mode" to service?.roomInfo?.let { roomInfo ->
                                ChatroomTracker.roomTypeToString(
                                    roomInfo.type
                                )
                            },
                            "room_label" to service?.roomInfo?.tags?.let { tags ->
                                ChatroomTracker.tagsToLabel(tags)
                            },
                        )
                    )
                }
            }
        )
    }

    /**
     * The callback is bound to this fragment's lifecycle, so it stops receiving back presses once
     * the fragment is destroyed.
     */
    private fun interceptOnBackPress() {
        // 将OnBackPressedCallback添加到转发器中, 返回按钮被按下，此OnBackPressedCallback被调用
        requireActivity().onBackPressedDispatcher.addCallback(
            this as LifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(TAG, "Fragment back pressed invoked")
                    // On the current page the owner must confirm before quitting. Anyone else has
                    // the callback disabled and the back press re-dispatched so the activity
                    // handles it; after that this callback no longer intercepts.
                    if (getPosition() == avm.currentRoomIndex.get()) {
                        if (service?.myRole == RoomRole.Owner) {
                            QuitRoomConfirmDialog(requireContext()) { quit() }.also {
                                it.show(parentFragmentManager)
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    } else {
                        // A page that is no longer current hands the back press to the activity in
                        // the same one-shot way.
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        )
    }

    /**
     * Finishes the activity only after the leave call completes, so the owner's exit waits for the
     * leave to finish.
     */
    internal fun quit() {
        service?.chainLeave(roomId) { requireActivity().finish() }
    }

    /**
     * Compares both IDs as Ints and yields false when the room info or its owner is null.
     */
    private fun amIOwner(roomInfo: RoomBean?) =
        AccountManager.getUserId().toInt() == roomInfo?.owner?.id?.toInt()

    /**
     * Builds a short log label: "Fragment-<position>" plus characters 16 to 24 of the default
     * Fragment string. After the 16-character class name this is the "{hash}" part when the hash
     * has seven hex digits, e.g. "Fragment-2{a1b2c3d}"; strings shorter than 25 characters are
     * appended whole.
     */
    override fun toString(): String {
        val target = super.toString()
        val length = target.length
        return if (length >= 25) {
            val position = getPosition()
            "Fragment-$position" + target.substring(16, 25)
        } else {
            "Fragment-${getPosition()}" + super.toString()
        }
    }
}
