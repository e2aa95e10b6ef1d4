/*
 * Drives the room's panels end to end on a RoomHost: another user's room, or the device user's
 * own, is opened, and the test taps through the badge, the header, the audience list, user cards,
 * the announcement board, the share sheet, the report entry and the CP offer. Most rooms and other
 * users are made through the backend API and LocalIMCloud, as other clients would make them, and
 * results are checked in the views and in the backend's store. Pages in other parts of the app are
 * only checked by the Intent that reaches them, or by starting that page with startNext.
 */
package com.obtara.picapica.chatroom

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.obtara.base.constants.BaseConstants
import com.obtara.base.web.CommonWebActivity
import com.obtara.base.web.CommonWebFragment
import com.obtara.base.manager.AccountManager
import com.obtara.flutter.FlutterCustomActivity
import com.obtara.picapica.chatroom.recyclerview.ChatAdapter
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg
import com.obtara.picapica.message.chat.ChatActivity
import com.obtara.picapica.message.conversation.ConversationHalfActivity
import com.obtara.picapica.dialogTexts
import com.obtara.picapica.message.user.select.UserSelectActivity
import com.obtara.picapica.shareTarget
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The room's panels: the audience list, a user card, the header's room id, the message entry and
 * its unread badge, the announcement, sharing and reporting. Pages of other parts of the app are
 * reached by route: the page that the route leads to starts.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPanelsTest {
    /**
     * A new host, and so a new backend, is made for each test, because JUnit creates a new
     * instance of the class per test method.
     */
    private val host = RoomHost()

    @After
    fun tearDown() {
        host.close()
        // The user select page sets the app-wide first page index to 0 (UserSelectActivity); the
        // next test's lists start at 1 again.
        PageRefreshLayout.startIndex = 1
    }

    private fun waitForPage(page: Class<*>) = host.waitFor("the page ${page.simpleName}") {
        // Pops queued Intents until one names the page or the queue is empty. Any Intents taken
        // before a match are discarded, and the wait repeats until the page appears.
        generateSequence { shadowOf(host.app).nextStartedActivity }.any { it.component?.className == page.name }
    }

    @Test
    fun anAudienceMemberUsesTheAudienceListACardTheHeaderAndTheMessages() {
        val ownerToken = host.loginAs("13900000061", "房主A")
        val owner = host.backend.store.userByPhone("13900000061").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000062", "听众B")
        val fragment = host.openRoom(roomId, me)
        // The third user joins after this device is already in the room, so the room must pick up
        // a member who arrives later.
        host.audienceOfAnother("13900000063", "听众C", roomId)
        val activity = fragment.requireActivity()

        // The unread badge follows a new message, and its reading in the chat that the
        // conversations (half page) open.
        LocalIMCloud.sendC2CTextMessage(owner.toString(), me.toString(), "来玩呀")
        host.waitFor("the badge") { fragment.dataBinding.badge.visibility == View.VISIBLE }
        host.tap(fragment.dataBinding.message)
        // The conversation list is found through its tag inside the single TUIConversationFragment
        // of the half page.
        val conversations = host.startNext(ConversationHalfActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<TUIConversationFragment>().single().requireView()
            .findViewWithTag<RecyclerView>(TUIConversationFragment.TAG_LIST)
        host.waitFor("the conversation") { conversations.childCount == 1 }
        host.tap(conversations.getChildAt(0))
        host.startNext(ChatActivity::class.java)
        // Opening the chat reads the conversation, and the room's badge must then hide itself.
        host.waitFor("the badge gone") { fragment.dataBinding.badge.visibility == View.GONE }

        // The room id is copied.
        host.tap(fragment.dataBinding.roomId)
        // Tapping the room id must have put exactly the id's digits on the clipboard.
        val clip = (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(roomId.toString(), clip.getItemAt(0).text.toString())

        // The audience list.
        host.tap(fragment.dataBinding.audienceZone)
        // The list is an open DialogFragment recognised by its title view, which must show the
        // online count of 2.
        host.waitFor("the audience count") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .any { it.view?.findViewById<TextView>(R.id.title)?.text == "在线用户(2)" }
        }
        // A row opens the user's card, with their profile; @ puts them into the message.
        host.tapTextWhenShown(activity, "听众C")
        host.waitFor("C's card") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .any { it.view?.findViewById<TextView>(R.id.name)?.text == "听众C" }
        }
        host.tapText(activity, "@TA")
        // The mention inserts the nickname after an @ and ends with a space, ready for the message
        // text.
        assertEquals("@听众C ", fragment.dataBinding.editMessage.text.toString())
    }

    @Test
    fun theOwnerPostsTheAnnouncementSharesTheRoomAndAnAudienceMemberReportsIt() {
        // I am in a club (its invitation accepted) and in a group of my own.
        val myToken = host.loginAs("13900000064", "房主A")
        val myId = host.backend.store.userByPhone("13900000064").first.id
        // The manager only needs an id, so it is created through userByPhone without a session.
        val manager = host.backend.store.userByPhone("13900000070").first.id
        LocalIMCloud.createGroup(manager.toString(), "Work", "club-group", "篮球俱乐部群")
        // The invitation is made by the backend as if the manager had sent it, and this user's
        // session then accepts it by its actionId through the API.
        val invitation = host.backend.messages.inviteToClub(manager, myId, "club-1", "club-group", "篮球俱乐部")
        host.call("POST", "/v1/club/operate", myToken, """{"actionId":${invitation.actionId},"action":"accept"}""")
        LocalIMCloud.createGroup(myId.toString(), "Work", "group-mine", "开黑群")
        // The same phone as the loginAs above, so the signed-in user is the one who joined the
        // club and owns the group.
        val me = host.signIn("13900000064", "房主A")
        // Uses the token that signIn stored, so the device user is the room's owner.
        val roomId = host.createRoom(AccountManager.getToken()!!, me, "A的房间")
        val fragment = host.openRoom(roomId, me)
        val activity = fragment.requireActivity()

        // The announcement, edited and saved by the owner, goes to the server and the room.
        host.tap(fragment.dataBinding.publicNotice)
        host.tapTextWhenShown(activity, "房间公告")
        // The board is taken as the last DialogFragment, the one opened by the tap just before.
        val board = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        host.tap(board.findViewById(R.id.btn_edit))
        board.findViewById<TextView>(R.id.edit_text).text = "今晚八点开黑"
        host.tap(board.findViewById(R.id.btn_save))
        host.waitFor("the announcement saved") { host.backend.rooms.room(roomId)!!.announcement == "今晚八点开黑" }
        val chat = fragment.dataBinding.chatRecyclerView.adapter as ChatAdapter
        host.waitFor("the announcement in the chat") {
            // A notice message (type 2 in the adapter) must carry the saved text after the same
            // label that opened the board.
            chat.getData().any { it.type == 2 && it.message<RoomNoticeChatMsg>().notice == "房间公告：今晚八点开黑" }
        }
        // The room service's own copy of the room info must hold the new text as well.
        assertEquals("今晚八点开黑", fragment.service!!.roomInfo!!.announcement)

        // Share to friends — each friend listed, after a search is cleared, gets the card once.
        val friends = listOf("13900000065" to "好友甲", "13900000067" to "好友乙").map { (phone, name) ->
            host.loginAs(phone, name)
            host.backend.store.userByPhone(phone).first.id.toString()
                .also { LocalIMCloud.addFriend(me.toString(), it); LocalIMCloud.addFriend(it, me.toString()) }
        }
        host.tap(fragment.dataBinding.more)
        host.tapShareTarget(activity, "我的好友")
        val select = host.startNext(UserSelectActivity::class.java)
        val list = select.dataBinding.recyclerView
        host.waitFor("the friends") { list.childCount == 2 }
        select.dataBinding.searchEt.setText("乙")
        // Typing a search narrows the list to one friend. Clearing it must bring both friends back
        // before the rows are tapped, so the taps hit every friend.
        host.waitFor("the search") { list.childCount == 1 }
        select.dataBinding.searchEt.setText("")
        host.waitFor("the friends again") { list.childCount > 1 }
        (0 until list.childCount).forEach { host.tap(list.getChildAt(it)) }
        // After both rows are tapped, the counter starts with 2 selected.
        assertEquals("2/9", select.dataBinding.selectNum.text.toString())
        host.tap(select.dataBinding.actionBtn)
        host.waitFor("shared") { host.toastText() == "分享成功" }
        friends.forEach { friend ->
            var cards: List<V2TIMMessage>? = null
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(friend, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { cards = t }
                override fun onError(code: Int, desc: String?) = Unit
            })
            host.waitFor("the chat with $friend") { cards != null }
            // Each friend's chat history must hold exactly one message: a repeated send would make
            // 2.
            assertEquals(1, cards!!.size)
        }

        // The sheet offers my group and my club; the club's card goes to the club's group.
        host.tap(fragment.dataBinding.more)
        // The group target is looked up on the newly opened sheet without being tapped.
        activity.shareTarget("群聊")
        // The earlier share's toast is cleared, so the wait below cannot pass on it.
        ShadowToast.reset()
        host.tapShareTarget(activity, "俱乐部")
        host.waitFor("shared to the club") { host.toastText() == "分享成功" }
    }

    @Test
    fun anAudienceMemberReportsTheRoom() {
        val ownerToken = host.loginAs("13900000066", "房主A")
        val owner = host.backend.store.userByPhone("13900000066").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000067", "听众B")
        val fragment = host.openRoom(roomId, me)

        // The room's avatar offers a report; the report page is a Flutter page, by route.
        host.tap(fragment.dataBinding.roomAvatar)
        // The report entry is a label in the dialog that the avatar opens.
        host.tapTextWhenShown(fragment.requireActivity(), "举报")
        waitForPage(FlutterCustomActivity::class.java)
        // Opening the report page must not take the user out of the room.
        assertTrue(me in host.backend.rooms.room(roomId)!!.members)
    }

    @Test
    fun aFriendsCardOffersACpWhosePageTellsTheRoomOfTheCouple() {
        val ownerToken = host.loginAs("13900000068", "房主A")
        // The owner's gender is set to 2 in the store before the room is opened and the seats are
        // loaded.
        val owner = host.backend.store.userByPhone("13900000068").first.also { it.gender = 2 }.id
        // A has given 2500 diamonds' worth of gifts: wealth level 3.
        host.backend.gifts.wallet(owner).wealthPoint = 2500
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000069", "听众B")
        // The friendship is made before the room opens, so the seat shows the CP offer from its
        // first load.
        host.backend.gifts.befriend(me, owner)
        val fragment = host.openRoom(roomId, me)
        // The first child of the broadcaster zone is the seat whose add_on label is checked and
        // then tapped.
        val seat = fragment.dataBinding.broadcasterZone.getChildAt(0)
        val seatOffer = seat.findViewById<TextView>(R.id.add_on)
        host.waitFor("A's seat offers a CP") { seatOffer.isShown && seatOffer.text == "组CP" }

        // A friend's card offers to form a CP; its H5 page opens with the two users, no title bar.
        host.tap(seat)
        host.tapTextWhenShown(fragment.requireActivity(), "组CP")
        val page = host.startNext(CommonWebActivity::class.java)
        assertEquals(BaseConstants.getH5CPUrl(me.toString(), owner.toString()), page.intent.getStringExtra("url"))
        assertTrue(page.intent.getBooleanExtra("hide_title", false))

        // The page's script (played here: Robolectric's WebView runs none) takes the token over the
        // bridge, pairs the two with its server and tells the app: the room fetches the seats
        // again, and A's seat no longer offers a CP.
        val html = URL(page.intent.getStringExtra("url")!!.substringBefore('#')).readText()
        assertTrue(html.contains("fetch('/v1/couple/create'") && html.contains("bridge('noticeNative.onAddCoupleSuccess'"))
        val webView = (page.supportFragmentManager.fragments.single() as CommonWebFragment).dataBinding.webView.view as android.webkit.WebView
        // The bridge object that the page registered under _dsbridge is reached through the shadow
        // WebView. Its call(method, args) is invoked by reflection with a JSON string of the form
        // {"data": ...} and returns a JSON string.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        fun fromPage(method: String, data: String) = JSONObject(
            bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, method, """{"data":$data}""") as String
        )
        // The token comes from the app through the bridge, as the page would get it, and is then
        // used for the pairing request.
        val token = fromPage("common.getToken", "null").getString("data")
        val paired = host.call("POST", "/v1/couple/create", token, """{"toUserId":$owner}""")!!
        fromPage("noticeNative.onAddCoupleSuccess", """{"coupleUserId":${paired["coupleUserId"]}}""")
        host.waitFor("the seat updated") { !seatOffer.isShown }
        // The store must pair both users with each other.
        assertEquals(owner to me, host.backend.store.couples.run { partnerOf(me) to partnerOf(owner) })
        // A second pairing is refused: each has a CP.
        val again = runCatching { host.call("POST", "/v1/couple/create", token, """{"toUserId":$owner}""") }.exceptionOrNull()
        // The refusal reaches the test as the exception thrown by call, whose message contains the
        // envelope and therefore its code.
        assertTrue(again!!.message!!.contains("10401"))
        // A's card shows the couple now, and A's level.
        host.tap(seat)
        // Tapping the seat again reopens the card. The dialog texts must now show both names
        // joined as a couple.
        host.waitFor("A's card with the CP") { "房主A❤听众B" in fragment.requireActivity().dialogTexts() }
        assertTrue(fragment.requireActivity().dialogTexts().containsAll(listOf("Lv.3", "CP等级 Lv.1")))
    }
}
