/*
 * Drives the whole app under Robolectric as one scripted user session against an in-process
 * Backend, printing the visible texts of each screen it reaches. start configures the backend and
 * HTTP stack, then walks from the splash page through phone login and profile to the main page. It
 * then runs ownRoom, anotherRoom, messages and searchAndWallet in that order; each relies on the
 * state the earlier ones left, such as the logged-in account and the second user that anotherRoom
 * creates. Navigation is emulated: follow turns the app's next started intent into an activity and
 * keeps pages as a back stack, and endFinished tears down finished pages and resumes the one
 * below. Every UI step goes through tap, settle or waitFor, which advance the main looper and run
 * endFinished. Other clients are played by direct HTTP calls, LocalIMCloud events and the Flutter
 * method channel.
 */
package com.obtara.picapica

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.idlefish.flutterboost.FlutterBoost
import com.obtara.backend.Backend
import com.obtara.base.bean.RoomRole
import com.obtara.base.databinding.DialogBirthdayPickerBinding
import com.obtara.base.databinding.DialogShareBinding
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.dialog.CommonDialog
import com.obtara.config.NetConfig
import com.obtara.flutter.FlutterCustomActivity
import com.obtara.flutter.FlutterEventHelper
import com.obtara.login.phone.LoginByPhoneActivity
import com.obtara.login.profile.LoginProfileActivity
import com.obtara.message.TIMAppService
import com.obtara.picapica.chatroom.ChatroomActivity
import com.obtara.picapica.chatroom.ChatroomFragment
import com.obtara.picapica.chatroom.CreateRoomActivity
import com.obtara.picapica.chatroom.R as RoomR
import com.obtara.picapica.chatroom.recyclerview.ChatAdapter
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.RoomEvent
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg
import com.obtara.picapica.chatroom.tim.message.SysNoticeChatMsg
import com.obtara.picapica.chatroom.widget.BroadcasterView
import com.obtara.picapica.gift.R as GiftR
import com.obtara.picapica.gift.fragment.GiftBoxListFragment
import com.obtara.picapica.gift.fragment.GiftBoxMainFragment
import com.obtara.picapica.home.R as HomeR
import com.obtara.picapica.home.bean.RoomRecommendBean
import com.obtara.picapica.home.fragment.HomeFragment
import com.obtara.picapica.home.fragment.HomeRoomFragment
import com.obtara.picapica.main.MainActivity
import com.obtara.picapica.me.MeFragment
import com.obtara.picapica.message.chat.ChatActivity
import com.obtara.picapica.pay.R as PayR
import com.obtara.picapica.pay.page.RechargeFragment
import com.obtara.picapica.search.R as SearchR
import com.obtara.picapica.search.activity.SearchActivity
import com.obtara.picapica.search.state.SearchUIState
import com.obtara.picapica.splash.SplashActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import io.agora.rtc2.RtcEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The start command (README): the app under Robolectric, from its real Application and launcher
 * activity, against the replacement backend, printing each screen it reaches, then the jobs of the
 * main page a new user reaches from it (README). Not a test: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * One backend serves the whole run; its store, rooms, pay and gifts parts are read directly to
     * check the server side of each step.
     */
    private val backend = Backend()
    /**
     * The Application Robolectric built from the manifest; used for started-activity intents,
     * permissions and service binding.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // Animations off, as a device's developer option does: Robolectric moves the clock on a
        // frame at a time while one runs (the room's loading spinner), which would run out the
        // room's 6 s join timeout while the join still waits for the backend.
        ValueAnimator.setDurationScale(0f)
        // Started before its url is handed to the app's network setup.
        backend.start()
        // The environment page's setting: a custom host, this machine's backend.
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        // Initialised after setEnv, so getHttpHost returns the custom host just chosen.
        HttpConfig.init(app, NetConfig.getHttpHost())
        println("[start] backend at ${backend.url}")
        // The manifest's providers, which a device starts with the app (Robolectric doesn't).
        Robolectric.setupContentProvider(TIMAppService::class.java)
        Robolectric.setupContentProvider(TUIChatService::class.java)
        Robolectric.setupContentProvider(TUIConversationService::class.java)

        // The splash page is built directly rather than through follow, so it is not in pages and
        // endFinished never handles it.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        print(activity)
        // The privacy policy agreed, then each page the app opens, up to the phone login page.
        repeat(8) {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                printTexts("dialog", dialog.window!!.decorView)
                // Dialogs without an ok view are printed but left as they are.
                dialog.window!!.decorView.findViewById<View>(R.id.ok)?.performClick()
                settle()
            }
            activity = follow() ?: return@repeat
        }

        // A new user logs in with the SMS code the backend sent (it prints it) and the policy ticked.
        val phone = "13800138000"
        // Assumes the eight rounds ended on the phone login page; the cast fails otherwise.
        with((activity as LoginByPhoneActivity).dataBinding) {
            privacyCheck.performClick()
            // Inserts the digits one at a time at the cursor, so the field's text watchers see
            // each digit as if typed.
            phone.forEach { phoneEt.phoneNumberTextView.text.insert(phoneEt.phoneNumberTextView.selectionStart, it.toString()) }
            settle()
            sendCode.performClick()
            // The send button turning disabled marks the request as answered; only then is there a
            // code in the backend's store to read.
            waitFor { !sendCode.isEnabled }
            codeEt.setText(backend.store.smsCode(phone))
            settle()
            login.performClick()
        }
        // Login answers asynchronously; peek leaves the intent in place for follow to consume.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The profile page of a new user: a preset avatar and nickname, a birthday picked, done.
        val profile = follow() as LoginProfileActivity
        waitFor { profile.dataBinding.avatarViewPager.visibility == View.VISIBLE }
        profile.dataBinding.clBirthday.performClick()
        settle()
        // The birthday picker is the most recently added CommonDialog.
        val picker = profile.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        (picker.dialogBinding as DialogBirthdayPickerBinding).tvComplete.performClick()
        settle()
        profile.dataBinding.tvComplete.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        // The main page and its four tabs.
        val main = follow() as MainActivity
        // The user config loads asynchronously; the tabs are opened only once it is there.
        waitFor { UserConfigManager.userConfig != null }
        with(main.dataBinding) {
            // The tabs list and PAGES share their order, so index picks the fragment name of each
            // tab.
            listOf(tvMain, tvDynamic, tvMessage, tvMe).forEachIndexed { index, tab ->
                tab.performClick()
                settle()
                // Wall-clock time for work on IO threads to finish; the second settle delivers its
                // results on the main looper.
                Thread.sleep(1000)
                settle()
                // The pager's page of the tab (the tabs' own pagers keep their pages in the activity too).
                val page = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == PAGES[index] }
                printTexts("tab ${tab.text} (${PAGES[index]})", page.requireView())
            }
        }

        // What the device does for the rooms: the user allows the microphone, and the system creates
        // the room service when the app binds it.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val service = Robolectric.buildService(IMService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IMService::class.java), service.onBind(Intent(app, IMService::class.java)))
        // The order matters: anotherRoom creates the second user, whom messages then writes as.
        ownRoom(main)
        anotherRoom(main)
        messages(main)
        searchAndWallet(main)
        backend.stop()
    }

    /** Another user's client: a session and its IM profile. */
    private fun anotherUser(phone: String, nickname: String): Pair<Long, String> {
        val (user, newUser) = backend.store.userByPhone(phone)
        user.nickname = nickname
        user.needImproveProfile = false
        LocalIMCloud.setUserProfile(user.id.toString(), nickname, "")
        return user.id to backend.store.login(user, newUser, null).token
    }

    /** Calls the backend as another client holding [token] would; answers the envelope's data. */
    private fun call(method: String, path: String, token: String, body: String): JsonObject? {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return Json.parseToJsonElement(connection.inputStream.readBytes().toString(Charsets.UTF_8)).jsonObject["data"] as? JsonObject
    }

    /**
     * Selects the main tab and returns its fragment; single throws if there is not exactly one
     * HomeFragment.
     */
    private fun home(main: MainActivity): HomeFragment {
        main.dataBinding.tvMain.performClick()
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * The home tab's entry to open a room. The new user isn't
     * verified: the Flutter verification page opens; once verified, the room is created and entered;
     * the owner chats, posts the announcement, renames the room and closes it.
     */
    private fun ownRoom(main: MainActivity) {
        // The logged-in user, who becomes the room's owner.
        val me = AccountManager.getUserId()
        val home = home(main)
        tap(home.dataBinding.ivOpenRoom)
        // Unverified, the open-room entry leads to the verification page instead of room creation.
        val verify = next() as FlutterCustomActivity
        println("[start] Flutter page ${verify.url}")
        // The Flutter page verifies the user with the server, then tells the app over its channel.
        backend.store.user(me)!!.identityAuth = true
        println("[start] channel notificationApp AuthSuccess: ${channel("channel://notificationApp", mapOf("name" to "AuthSuccess"))}")
        verify.finish()
        // The same entry, now for a verified user, opens room creation.
        tap(home.dataBinding.ivOpenRoom)
        val create = next() as CreateRoomActivity
        // Waits for the preset room info, which the page loads before the create button can work.
        waitFor { create.presetRoomInfo != null }
        create.dataBinding.etRoomName.setText("新人的房间")
        tap(create.dataBinding.btnCreate)
        val chatroom = next() as ChatroomActivity
        // Finds the room the backend created for this owner.
        val room = backend.rooms.ownedBy(me)!!
        // Waits until both the server's member list and the app's own account state show the user
        // in the room.
        waitFor { me in room.members && AccountManager.isInRoom() }
        val fragment = chatroom.room()
        println("[start] room ${room.id} \"${room.title}\": members ${room.members}, seats ${room.seats}, IM group chatroom_${room.id}")

        fragment.dataBinding.editMessage.setText("大家好")
        tap(fragment.dataBinding.sendMessage)
        // Chat lines read "sender: text", hence endsWith.
        waitFor { fragment.chat().any { it.endsWith("大家好") } }
        tap(fragment.dataBinding.publicNotice)
        // This dialog label opens the announcement board, a DialogFragment; the most recently
        // added one is taken.
        tapText(chatroom, "房间公告")
        val board = chatroom.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tap(board.requireView().findViewById(RoomR.id.btn_edit))
        board.requireView().findViewById<TextView>(RoomR.id.edit_text).text = "今晚八点开黑"
        tap(board.requireView().findViewById(RoomR.id.btn_save))
        // The new announcement must reach both the server's room and the chat as a notice line.
        waitFor { room.announcement == "今晚八点开黑" && fragment.chat().any { it.contains("今晚八点开黑") } }
        board.dismiss()
        println("[start] room chat: ${fragment.chat()}")

        tap(fragment.dataBinding.more)
        // The share sheet's settings target reopens CreateRoomActivity in update mode, which loads
        // updateRoomInfo as well as the presets.
        tapShareTarget(chatroom, "房间设置")
        val settings = next() as CreateRoomActivity
        waitFor { settings.updateRoomInfo != null && settings.presetRoomInfo != null }
        settings.dataBinding.etRoomName.setText("新人的周末房")
        tap(settings.dataBinding.btnCreate)
        // Saving finishes the settings page; the room page must show the new name.
        waitFor { settings.isFinishing && fragment.dataBinding.roomName.text.toString() == "新人的周末房" }
        println("[start] renamed: the server has \"${room.title}\", the room shows \"${fragment.dataBinding.roomName.text}\"")

        // Back on the owner's room asks for confirmation; the ok of the latest fragment's view
        // closes the room.
        chatroom.onBackPressedDispatcher.onBackPressed()
        settle()
        tap(chatroom.supportFragmentManager.fragments.last().requireView().findViewById(RoomR.id.ok))
        // Closing empties the server's member list.
        waitFor { chatroom.isFinishing && room.members.isEmpty() }
        println("[start] the owner closed the room: members ${room.members}, seats ${room.seats}")
    }

    /**
     * 小明's room from the home list, as audience: a seat taken and
     * left, 小明's invitation accepted, taken off the mic by 小明, 小明's card and the audience, a gift
     * with no diamonds (the recharge sheet, which Alipay's stand-in leaves unpaid), then back: the
     * room goes on minimised on the main page, whose bubble closes it.
     */
    private fun anotherRoom(main: MainActivity) {
        val me = AccountManager.getUserId()
        // The second user creates and joins a room over HTTP and an IM group of the same id, as
        // that user's client would.
        val (xm, token) = anotherUser("13800138001", "小明")
        // The room id is a JSON number; toString().toInt() turns it into an Int.
        val roomId = call("POST", "/v1/room/create", token, """{"type":1,"title":"小明的房间","tags":["闲聊"],"bgImage":"bg_1","owner":$xm}""")!!
            .getValue("room").jsonObject.getValue("id").toString().toInt()
        // The group id follows the "chatroom_<id>" pattern that the printed room info shows the
        // app using.
        LocalIMCloud.createGroup(xm.toString(), "AVChatRoom", "chatroom_$roomId", "小明的房间")
        call("POST", "/v1/room/chat/join", token, """{"roomId":$roomId,"userId":$xm}""")
        val room = backend.rooms.room(roomId)!!

        // The home list, pulled to refresh, shows 小明's room; its card opens it.
        home(main)
        val list = main.supportFragmentManager.fragments.filterIsInstance<HomeRoomFragment>().first()
        // Calls the refresh listener directly, as a pull would.
        list.dataBinding.page.onRefresh(list.dataBinding.page)
        val recycler = list.dataBinding.recyclerView
        // Waits until the refreshed list holds the new room; every model is cast to
        // RoomRecommendBean.
        waitFor { recycler.bindingAdapter.models.orEmpty().any { (it as RoomRecommendBean).room?.id == roomId } }
        // Without a measure and layout, the RecyclerView creates no child views and childCount
        // stays 0; 1080 by 1920 gives it a phone-sized screen.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        printTexts("home list", recycler)
        // Taps the row whose title matches the second user's room title; first throws if that row
        // isn't laid out.
        tap((0 until recycler.childCount).map { recycler.getChildAt(it) }.first { it.findViewById<TextView>(HomeR.id.tv_title)?.text == "小明的房间" })
        val chatroom = next() as ChatroomActivity
        waitFor { me in room.members && AccountManager.isInRoom() }
        val fragment = chatroom.room()
        // Seats are the broadcaster zone's children by index; seat 0 is the owner's, as the card
        // step below relies on.
        fun seat(index: Int) = fragment.dataBinding.broadcasterZone.getChildAt(index) as BroadcasterView
        println("[start] in 小明's room $roomId: members ${room.members}, seats ${room.seats}")

        // Tapping the empty seat 1 takes it; the wait covers the server seat, the service role and
        // the seat view's bound user.
        tap(seat(1))
        waitFor { room.seats[1] == me && fragment.service?.myRole == RoomRole.Broadcaster && seat(1).boundUser?.id == me }
        println("[start] seat 1 taken: seats ${room.seats}, role ${fragment.service?.myRole}, RTC role ${RtcEngine.current()?.clientRole}")
        // Tapping one's own seat offers a menu whose label leaves the mic, back to Audience.
        tap(seat(1))
        tapText(chatroom, "下麦")
        waitFor { 1 !in room.seats && fragment.service?.myRole == RoomRole.Audience }
        println("[start] left the mic: seats ${room.seats}, role ${fragment.service?.myRole}")

        // The owner's invitation to seat 2 arrives as an IM event; accepting it in the dialog puts
        // the user on seat 2.
        LocalIMCloud.invite(xm.toString(), "chatroom_$roomId", listOf(me.toString()), RoomEvent.buildInviteJoinMicEventMessage(me.toInt(), 2))
        waitFor { chatroom.dialogTexts().contains("上麦") }
        tapText(chatroom, "上麦")
        waitFor { room.seats[2] == me }
        println("[start] 小明's invitation accepted: seats ${room.seats}")
        // The owner's kick-off event for seat 2 frees the seat and shows the toast.
        LocalIMCloud.invite(xm.toString(), "chatroom_$roomId", listOf(me.toString()), RoomEvent.buildKickOffMicEventMessage(me.toInt(), 2))
        waitFor { 2 !in room.seats && ShadowToast.showedToast("你已被房主抱下麦") }
        println("[start] 小明 took me off the mic: seats ${room.seats}, toast \"你已被房主抱下麦\"")

        // Seat 0 is the owner's; its card shows the owner's nickname.
        tap(seat(0))
        waitFor { chatroom.dialogTexts().contains("小明") }
        println("[start] card: ${chatroom.dialogTexts()}")
        dismissDialogs(chatroom)
        tap(fragment.dataBinding.audienceZone)
        // The audience list counts one online user.
        waitFor { chatroom.dialogTexts().contains("在线用户(1)") }
        println("[start] audience: ${chatroom.dialogTexts()}")
        dismissDialogs(chatroom)

        // The conversations (half page), the room's report page (Flutter), sharing to friends.
        tap(fragment.dataBinding.message)
        next().finish()
        tap(fragment.dataBinding.roomAvatar)
        tapText(chatroom, "举报")
        val report = next() as FlutterCustomActivity
        println("[start] Flutter page ${report.url} ${report.urlParams}")
        report.finish()
        tap(fragment.dataBinding.more)
        tapShareTarget(chatroom, "我的好友")
        next().finish()
        settle()

        // The gift box lives in a CommonDialog among the room fragment's children, so it is
        // searched for until it appears.
        tap(fragment.dataBinding.giftMulti)
        waitFor { giftBox(fragment) != null }
        val box = giftBox(fragment)!!
        // Waits until a resumed page of the box has gift rows to print.
        waitFor { box.childFragmentManager.fragments.filterIsInstance<GiftBoxListFragment>().any { it.isResumed && it.dataBinding.recyclerview!!.childCount > 0 } }
        printTexts("gift box", box.requireView())
        // Sending with no diamonds opens the recharge sheet instead.
        tap(box.requireView().findViewById(GiftR.id.send))
        waitFor { rechargeSheet(chatroom)?.view != null }
        val sheet = rechargeSheet(chatroom)!!
        waitFor { sheet.requireView().findViewById<TextView>(PayR.id.rent_tv).text.startsWith("当前余额") }
        printTexts("recharge sheet", sheet.requireView())
        tap(sheet.requireView().findViewById(PayR.id.recharge_layout))
        // The payment is left unpaid and the app reports failure; the order list and wallet show
        // it.
        waitFor { ShadowToast.getTextOfLatestToast() == "充值失败" }
        println("[start] Alipay (stand-in) left it unpaid: orders ${backend.pay.orders(me).map { it.diamonds to it.paid }}, diamonds ${backend.gifts.wallet(me).diamonds}")
        (sheet.parentFragment as DialogFragment).dismiss()

        // Back from a joined room minimises it instead of leaving; the bubble on the main page
        // then shows.
        chatroom.onBackPressedDispatcher.onBackPressed()
        settle()
        waitFor { main.dataBinding.roomMinimization.visibility == View.VISIBLE }
        println("[start] back on the main page, the room minimised: in room ${AccountManager.getRoomId()}, members ${room.members}")
        // The bubble's close view leaves the room on the server too.
        tap(main.dataBinding.roomMinimization.findViewById(RoomR.id.close))
        waitFor { me !in room.members }
        println("[start] closed from the bubble: members ${room.members}, bubble shown ${main.dataBinding.roomMinimization.isShown}")
    }

    /** 小明 writes; the messages tab lists it, unread; its row opens the chat; a reply. */
    private fun messages(main: MainActivity) {
        // The second user already exists, so userByPhone returns it and first is its record.
        val xm = backend.store.userByPhone("13800138001").first.id.toString()
        // An IM text from the second user to the logged-in one.
        LocalIMCloud.sendC2CTextMessage(xm, AccountManager.getUserId().toString(), "刚才的房间好玩吗")
        main.dataBinding.tvMessage.performClick()
        settle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<TUIConversationFragment>().single()
        // The conversation list is found by its tag; the wait covers its first row arriving.
        val rows = list.requireView().findViewWithTag<RecyclerView>(TUIConversationFragment.TAG_LIST)
        waitFor { rows.adapter!!.itemCount > 0 }
        printTexts("conversations", list.requireView())
        // The only conversation is the first row.
        tap(rows.getChildAt(0))
        val chat = next() as ChatActivity
        // Input and send views are found by tags on the single chat fragment.
        val page = chat.supportFragmentManager.fragments.single { it is TUIBaseChatFragment }.requireView()
        page.findViewWithTag<EditText>(TUIBaseChatFragment.TAG_INPUT).setText("好玩，下次一起")
        tap(page.findViewWithTag(TUIBaseChatFragment.TAG_SEND))
        settle()
        printTexts("chat", page)
        chat.finish()
        settle()
        // Printed again after the chat closed, so the list reflects the reply.
        printTexts("conversations", list.requireView())
    }

    /**
     * The home tab's search finds 小明; the me tab's wallet (a Flutter page) pays by
     * the pay service; a native link of the me tab's menu opens the settings page.
     */
    private fun searchAndWallet(main: MainActivity) {
        tap(home(main).dataBinding.ivSearch)
        val search = next() as SearchActivity
        // onEditorAction with the search action does what the keyboard's search key would.
        search.findViewById<EditText>(SearchR.id.edit_search).apply { setText("小明") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits for the view model's combined search to succeed before printing.
        waitFor { search.viewModel.uiStateFlow.value.searchMixState is SearchUIState.SearchMixState.SUCCEED }
        settle()
        print(search)
        search.finish()

        main.dataBinding.tvMe.performClick()
        settle()
        val me = main.supportFragmentManager.fragments.first { it is MeFragment } as MeFragment
        tap(me.dataBinding.layoutWalletLevelRoot.root)
        val wallet = next() as FlutterCustomActivity
        println("[start] Flutter page ${wallet.url} ${wallet.urlParams}")
        // The wallet page orders diamonds from the server, then asks the app to pay by Alipay.
        val order = call("POST", "/v1/wallet/diamond/recharge", AccountManager.getToken()!!, """{"payMethodId":"1001","productId":"2"}""")
        val payInfo = order!!.getValue("sign").jsonPrimitive.content
        println("[start] order: $payInfo")
        // The pay handler's reply is printed; the order list and diamonds show whether it was
        // paid.
        println("[start] channel pay: ${channel("channel://pay", hashMapOf("type" to "aliPay", "payInfo" to payInfo))}")
        println("[start] orders ${backend.pay.orders(AccountManager.getUserId()).map { it.diamonds to it.paid }}, diamonds ${backend.gifts.wallet(AccountManager.getUserId()).diamonds}")
        wallet.finish()
        // The menu's first row, a native link of the app config (openpica://app/me/settingPage).
        tap(me.dataBinding.menuItemLayout.getChildAt(0))
        // Opens and prints the settings page; the result isn't needed.
        next()
    }

    /**
     * single throws unless exactly one ChatroomFragment is attached.
     */
    private fun ChatroomActivity.room() = supportFragmentManager.fragments.filterIsInstance<ChatroomFragment>().single()

    /** The room's chat lines, as "sender: text" or the notice. */
    private fun ChatroomFragment.chat(): List<String> = (dataBinding.chatRecyclerView.adapter as ChatAdapter).getData().map {
        when (it.type) {
            ChatMsg.TYPE_ROOM_NOTICE_CHAT_MSG -> it.message<RoomNoticeChatMsg>().notice
            ChatMsg.TYPE_SYS_NOTICE_CHAT_MSG -> it.message<SysNoticeChatMsg>().notice
            ChatMsg.TYPE_ENTER_ROOM_CHAT_MSG -> it.message<JoinRoomEventData>().welcome
            else -> it.message<NormalChatMsg>().let { line -> "${line.sender?.nickname}: ${line.content}" }
        }
    }

    /**
     * Null until a CommonDialog under the room fragment holds a GiftBoxMainFragment in its
     * container.
     */
    private fun giftBox(fragment: ChatroomFragment) = fragment.childFragmentManager.fragments.filterIsInstance<CommonDialog>()
        .firstNotNullOfOrNull { it.childFragmentManager.findFragmentById(GiftR.id.container) as? GiftBoxMainFragment }

    /** The recharge sheet, wherever the pay service put it on [activity]. */
    private fun rechargeSheet(activity: FragmentActivity): RechargeFragment? {
        // Flattens the whole fragment tree depth-first, each fragment followed by its children,
        // however deep the sheet was nested.
        fun of(manager: FragmentManager): List<androidx.fragment.app.Fragment> = manager.fragments.flatMap { listOf(it) + of(it.childFragmentManager) }
        return of(activity.supportFragmentManager).filterIsInstance<RechargeFragment>().firstOrNull()
    }

    /** A Flutter page's call on its method channel (the engine stand-in carries it to the app's handler). */
    private fun channel(method: String, args: Any?): Any? {
        // "no reply" is a sentinel. Success stores the result, and error and notImplemented store
        // their own strings, so each of them ends the wait.
        var reply: Any? = "no reply"
        FlutterBoost.instance().engine.dartExecutor.invokeMethodFromDart(FlutterEventHelper.PICA_METHOD_CHANNEL, method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
            override fun notImplemented() { reply = "not implemented" }
        })
        waitFor { reply != "no reply" }
        return reply
    }

    /**
     * Dismisses every dialog fragment of the activity, then lets the dismissals run.
     */
    private fun dismissDialogs(activity: FragmentActivity) {
        activity.dialogFragments().forEach { it.dismiss() }
        settle()
    }

    /** Taps the text [label] of a dialog open on [activity], once shown. */
    private fun tapText(activity: FragmentActivity, label: String) {
        // Waits until the label appears in a dialog, since dialogs open asynchronously.
        waitFor { activity.dialogTexts().contains(label) }
        tap(activity.dialogTarget(label))
    }

    /** Taps the target [label] of the share sheet open on [activity]. */
    private fun tapShareTarget(activity: FragmentActivity, label: String) {
        // Waits for a CommonDialog showing the share layout before tapping the target.
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().any { it.dialogBinding is DialogShareBinding } }
        tap(activity.shareTarget(label))
    }

    /** A finger on [view], some time after the last one (the app drops taps within 500 ms). */
    private fun tap(view: View) {
        // Moves the clock 600 ms, past the app's 500 ms repeat-tap window, so no tap is dropped as
        // a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Finished pages are torn down first, so the view tapped belongs to the page in front.
        endFinished()
        view.performClick()
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the page the app starts (waiting for it: requests come first), and prints it. */
    private fun next(): Activity {
        // Waits for the app to start a page, since requests often come first; the !! holds because
        // a started intent now exists.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return follow()!!
    }

    /** Opens the page the app started last, and prints it. */
    private fun follow(): Activity? {
        // Consumes the next started intent; null when the app started none.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // Only explicit intents work, since the class comes from the intent's component.
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        // The page in front is paused, the new one comes up, then the one below is stopped.
        val below = pages.lastOrNull()?.pause()
        // Passing the intent lets the page read its extras; setup takes it to resumed and visible.
        val controller = Robolectric.buildActivity(type, next).setup()
        below?.stop()
        pages += controller
        val activity = controller.get()
        settle()
        print(activity)
        return activity
    }

    /** Runs the main looper until [done] (requests run on IO threads and answer on the main one). */
    private fun waitFor(done: () -> Boolean) {
        // A 30 s wall-clock limit; check throws IllegalStateException when done still fails.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            endFinished()
            Thread.sleep(10)
        }
        check(done()) { "the app did not get there" }
    }

    private fun settle() {
        // Two seconds of looper time each call, enough for delayed posts and short animations to
        // run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        endFinished()
    }

    /** The open pages, the one in front last. */
    private val pages = mutableListOf<ActivityController<out Activity>>()

    /**
     * What the system does with pages that finished: the one in front is paused and the one below
     * it comes back; they are stopped and destroyed.
     */
    private fun endFinished() {
        // Rescans from the start after each removal, since tearing one page down can finish
        // another.
        while (true) {
            val ended = pages.firstOrNull { it.get().isFinishing } ?: return
            // A finished page behind the front one is only destroyed; the front one is also paused
            // and stopped, and the page below comes back.
            val inFront = ended === pages.last()
            pages.remove(ended)
            if (inFront) {
                ended.pause()
                // restart then resume brings the page below back to the front.
                pages.lastOrNull()?.restart()?.resume()
                ended.stop()
            }
            ended.destroy()
            // Runs what the lifecycle calls posted before the next scan.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Prints every visible text of the page's whole window.
     */
    private fun print(activity: Activity) = printTexts(activity.javaClass.name, activity.window.decorView)

    /**
     * Depth-first walk collecting non-blank TextView texts in layout order; a view that isn't
     * visible hides its whole subtree.
     */
    private fun printTexts(screen: String, root: View) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        println("[screen] $screen: ${texts.joinToString(" | ")}")
    }

    private companion object {
        /**
         * Fragment class names of the main tabs, in the order of tvMain, tvDynamic, tvMessage and
         * tvMe.
         */
        val PAGES = listOf("HomeFragment", "MomentFragment", "MessageFragment", "MeFragment")
    }
}
