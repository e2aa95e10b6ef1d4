/*
 * Tests the messages tab and ChatActivity under Robolectric, using helpers from MessageTestBase to
 * create users, open pages and wait. Messages from other users are injected with LocalIMCloud, and
 * what was sent is read back through V2TIMManager's history callbacks. Each callback fills a local
 * variable that waitFor polls, because results arrive asynchronously. Quick phrases kept by
 * CommonMsgConfig outlive a test, so they are cleared after every one.
 */
package com.obtara.picapica.message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.api.CommonApi
import com.obtara.base.provider.IMessageService
import com.obtara.flutter.FlutterCustomActivity
import com.obtara.picapica.gift.api.GiftApi
import com.obtara.picapica.message.chat.ChatActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.message.CommonMsgConfig
import com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity
import com.tencent.qcloud.tuikit.tuichat.databinding.ActivityAddCommonMessageBinding
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The messages tab's conversation list and the chat page over the IM stand-in, quick
 * phrases, a club invitation answered through the backend, and the message interceptors that the
 * app registers where it starts.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest : MessageTestBase() {

    @After
    fun clearPhrases() {
        // Deleting from the highest index down keeps the remaining indices valid: with three
        // phrases it removes 2, then 1, then 0. Leftovers would break the quick-phrase test, which
        // asserts the exact saved list.
        CommonMsgConfig.getLocalCommonMsgList().indices.reversed().forEach { CommonMsgConfig.deleteMessage(it) }
    }

    @Test
    fun aChatWithAnotherUserSendsAndShowsMessagesAndTheConversationListFollows() {
        val other = newUser("13800000011", "小红")
        val list = openMessagesTab().conversationList()
        // No conversation exists before any message is exchanged.
        assertTrue(conversationRows(list).isEmpty())

        val chat = openChat(other)
        assertEquals("小红", chat.chatView().findViewWithTag<TextView>(TUIBaseChatFragment.TAG_TITLE).text.toString())
        chat.send("你好，在吗")
        assertTrue(chat.messageTexts().contains("你好，在吗"))

        // The history is filled from the callback; waitFor blocks until it is non-empty, and
        // single() then proves exactly one message was sent.
        var history: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(other, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { history.isNotEmpty() }
        assertEquals("你好，在吗", history.single().textElem.text)

        // The other user answers while the chat is open: shown there, and read.
        LocalIMCloud.sendC2CTextMessage(other, me, "在的")
        // The reply reaches the open chat asynchronously, so the test waits for it before
        // asserting.
        waitFor { chat.messageTexts().contains("在的") }
        assertTrue(chat.messageTexts().contains("在的"))

        val row = conversationRows(list).single()
        assertEquals("小红", row.text(TUIConversationFragment.TAG_NAME))
        assertEquals("在的", row.text(TUIConversationFragment.TAG_LAST_MESSAGE))
        // The unread badge stays hidden because the open chat marks the incoming reply as read.
        assertEquals(View.GONE, row.findViewWithTag<View>(TUIConversationFragment.TAG_UNREAD).visibility)
    }

    @Test
    fun aGiftAndARoomCardFromAnotherUserReadInTheConversationListAndTheChat() {
        val other = newUser("13800000017", "小红")
        val list = openMessagesTab().conversationList()
        // The sender gets one diamond before giving gift 101 once; asUser makes the GiftApi and
        // CommonApi calls as that sender, not as me.
        val sender = backend.store.user(other.toLong())!!
        backend.gifts.wallet(sender.id).diamonds = 1
        asUser(sender) { GiftApi.giveGift("chat", me, listOf(me.toInt()), 1, "gift", "101") }
        waitFor { conversationRows(list).isNotEmpty() }
        // The conversation row shows the gift's summary text in place of its content.
        assertEquals("[礼物]", conversationRows(list).single().text(TUIConversationFragment.TAG_LAST_MESSAGE))

        val room = backend.rooms.create(sender.id, System.currentTimeMillis()).apply { title = "小红的房间" }
        asUser(sender) { CommonApi.share("room", room.id.toString(), "chat", listOf(me)) }
        // The same row is updated rather than a new one added, so the test waits for its
        // last-message text to change to the share summary.
        waitFor { conversationRows(list).single().text(TUIConversationFragment.TAG_LAST_MESSAGE) == "[房间分享]" }
        assertEquals("[房间分享]", conversationRows(list).single().text(TUIConversationFragment.TAG_LAST_MESSAGE))

        // In the chat the gift reads as given to me.
        val chat = openChat(other)
        // The gift line names the sender and the count given, "x1" for the single gift above; the
        // room card shows the room's title.
        waitFor { chat.messageTexts().contains("小红送给你 玫瑰x1") }
        assertTrue(chat.messageTexts().containsAll(listOf("小红送给你 玫瑰x1", "小红的房间")))
    }

    @Test
    fun aMessageFromAnotherUserRaisesTheUnreadCountUntilTheChatIsOpened() {
        val other = newUser("13800000012", "小明")
        val list = openMessagesTab().conversationList()
        LocalIMCloud.sendC2CTextMessage(other, me, "hi")
        LocalIMCloud.sendC2CTextMessage(other, me, "在吗")
        waitFor { conversationRows(list).isNotEmpty() }
        var row = conversationRows(list).single()
        // Two incoming messages give a badge of "2", and the tab's total reads "未读 2".
        assertEquals("2", row.text(TUIConversationFragment.TAG_UNREAD))
        assertEquals("未读 2", list.requireView().findViewWithTag<TextView>(TUIConversationFragment.TAG_TOTAL_UNREAD).text.toString())

        // A tap on the conversation opens its chat; the chat marks it read.
        row.performClick()
        // started returns the ChatActivity launched by the tap; its chatId extra must be the other
        // user's id.
        val chat = started(ChatActivity::class.java)
        assertEquals(other, chat.intent.getStringExtra("chatId"))
        waitFor { chat.messageTexts().contains("在吗") }
        // Filtering keeps the display order, so the older "hi" must come before "在吗".
        assertEquals(listOf("hi", "在吗"), chat.messageTexts().filter { it == "hi" || it == "在吗" })
        row = conversationRows(list).single()
        assertEquals(View.GONE, row.findViewWithTag<View>(TUIConversationFragment.TAG_UNREAD).visibility)
    }

    @Test
    fun aGroupChatOpensAsAGroupAndSendsToTheGroup() {
        val other = newUser("13800000013", "群主")
        val group = LocalIMCloud.createGroup(other, "Work", "group-a", "开黑群")
        LocalIMCloud.joinGroup(me, group)
        // The group chat opens through the message service found by ARouter; the started intent is
        // then built into the activity by hand.
        ARouter.getInstance().navigation(IMessageService::class.java).openGroupChat(group)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A chatType of 2 marks the chat as a group.
        assertEquals(2, intent.getIntExtra("chatType", 0))
        val chat = open(Robolectric.buildActivity(ChatActivity::class.java, intent))
        // settle lets pending work finish before the title is read.
        settle()
        assertEquals("开黑群", chat.chatView().findViewWithTag<TextView>(TUIBaseChatFragment.TAG_TITLE).text.toString())
        chat.send("今晚几点？")
        var history: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(group, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { history.isNotEmpty() }
        assertEquals("今晚几点？", history.single().textElem.text)
    }

    @Test
    fun aQuickPhraseIsAddedAndPutIntoTheInputAndTheSixteenthIsRefused() {
        val chat = openChat(newUser("13800000014", "阿杰"))
        chat.chatView().findViewWithTag<View>(TUIBaseChatFragment.TAG_PHRASES).performClick()
        settle()
        val panel = chat.chatView().findViewWithTag<View>(TUIBaseChatFragment.TAG_PHRASE_PANEL)
        assertEquals(View.VISIBLE, panel.visibility)
        settle()
        // addLayout is the panel's add entry; it starts AddCommonMessageActivity.
        panel.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.addLayout).performClick()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AddCommonMessageActivity::class.java.name, intent.component!!.className)
        val add = open(Robolectric.buildActivity(AddCommonMessageActivity::class.java, intent))
        val binding = add.dataBinding as ActivityAddCommonMessageBinding
        binding.messageEt.setText("一".repeat(50))
        // Input is capped at 40 characters, so a 50-character text keeps only 40.
        assertEquals(40, binding.messageEt.text.length)
        binding.messageEt.setText("  今晚一起打游戏吗  ")
        binding.addBtn.performClick()
        waitFor { CommonMsgConfig.getLocalCommonMsgList().isNotEmpty() }
        // Leading and trailing spaces are trimmed before the phrase is saved.
        assertEquals(listOf("今晚一起打游戏吗"), CommonMsgConfig.getLocalCommonMsgList())
        assertTrue(add.isFinishing)

        // The panel's list follows; a tap puts the phrase into the input.
        val rv = panel.findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuichat.R.id.messageRv)
        // The RecyclerView has no size under Robolectric until it is measured and laid out, and
        // getChildAt(0) needs a laid-out child.
        waitFor { rv.adapter?.itemCount == 1 }
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 800)
        rv.getChildAt(0).findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.messageTv).performClick()
        assertEquals("今晚一起打游戏吗", chat.chatView().findViewWithTag<EditText>(TUIBaseChatFragment.TAG_INPUT).text.toString())

        // At 15 phrases the add page no longer opens.
        repeat(14) { CommonMsgConfig.saveCommonMsg("常用语$it") }
        settle()
        panel.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.addLayout).performClick()
        settle()
        // No activity is started once the limit is reached.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Toast text is read from each toast's view; the last one must be the limit message.
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { (it.view as? TextView)?.text?.toString() }
        assertEquals("常用语条数已经满了，删除后才可添加", toasts.last())
        assertEquals(15, CommonMsgConfig.getLocalCommonMsgList().size)
    }

    @Test
    fun anAcceptedClubInvitationCallsTheBackendAndChangesTheMessage() {
        val manager = newUser("13800000015", "俱乐部长")
        val group = LocalIMCloud.createGroup(manager, "Work", "club-group", "篮球俱乐部群")
        // The backend keeps the invitation, and its answer stays empty until the user responds.
        val invitation = backend.messages.inviteToClub(manager.toLong(), me.toLong(), "club-1", group, "篮球俱乐部")
        val chat = openChat(manager)
        waitFor { chat.messageTexts().any { it.contains("邀请你加入俱乐部") } }
        assertTrue(chat.messageTexts().containsAll(listOf("俱乐部长 邀请你加入俱乐部「篮球俱乐部」", "接受", "拒绝")))

        val rv = chat.chatView().findViewWithTag<RecyclerView>(TUIBaseChatFragment.TAG_MESSAGE_LIST)
        val actions = rv.getChildAt(0).findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuichat.R.id.actionRv)
        actions.measure(0, 0)
        // The action buttons only become child views after measure and layout; child 0 is the
        // accept button.
        actions.layout(0, 0, 800, 200)
        settle()
        actions.getChildAt(0).performClick()
        // The test waits for both the backend's record and the message's new label.
        waitFor { invitation.answer.isNotEmpty() && chat.messageTexts().contains("已接受") }
        assertEquals("accept", invitation.answer)
        assertTrue(chat.messageTexts().contains("已接受"))
        // After accepting, the reject button is no longer shown.
        assertTrue(!chat.messageTexts().contains("拒绝"))
        // Who accepts goes on to the club's centre (the backend's afterLink, a Flutter page).
        val centre = started(FlutterCustomActivity::class.java)
        // The Flutter page must open with route "pica/picaCenter" and the club's id as clubId.
        assertEquals("pica/picaCenter" to "club-1", centre.url to centre.urlParams["clubId"])

        // The answer is kept on the message in the cloud (modifyMessage): so it stays after reopening.
        var history: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(manager, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { history.isNotEmpty() }
        // The stored custom data must include my id in quotes.
        assertTrue(history.single().cloudCustomData.contains("\"$me\""))

        // A second answer is refused by the backend.
        actions.getChildAt(0).performClick()
        settle()
        // Clicking a second time leaves the recorded answer as "accept".
        assertEquals("accept", invitation.answer)
    }

    @Test
    fun aMessageHiddenFromMeIsDroppedByTheInterceptorsTheAppRegistered() {
        val other = newUser("13800000016", "小李")
        val chat = openChat(other)
        // hideUserIds lists me in the first notice only. It is sent before the visible one, so
        // once "公开的通知" shows, the hidden notice has had its chance to arrive and must be absent.
        val hidden = """{"businessID":"notice","msgContent":"x","hideUserIds":["$me"],"data":{"content":"隐藏的通知"}}"""
        val shown = """{"businessID":"notice","msgContent":"x","hideUserIds":[],"data":{"content":"公开的通知"}}"""
        LocalIMCloud.sendC2CCustomMessage(other, me, hidden.toByteArray())
        LocalIMCloud.sendC2CCustomMessage(other, me, shown.toByteArray())
        waitFor { chat.messageTexts().contains("公开的通知") }
        assertTrue(chat.messageTexts().contains("公开的通知"))
        assertTrue(!chat.messageTexts().contains("隐藏的通知"))
    }
}
