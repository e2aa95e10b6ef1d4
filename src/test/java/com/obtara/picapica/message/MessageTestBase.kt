/*
 * Sets up each message-area test with the backend, the IM cloud and a signed-in account, and gives
 * helpers that open pages the way the app routes them and read what those pages show. setUp must
 * finish first: it starts the backend, points the app at it, resets the IM cloud, creates the IM
 * providers, stores a login token in AccountManager and waits for the IM login to answer. Every
 * activity a test opens goes through open, which records its controller so tearDown can close the
 * pages newest first before stopping the backend. The waits idle the main looper themselves,
 * because the backend's and the IM's callbacks are delivered there only while the test idles it.
 */
package com.obtara.picapica.message

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.backend.UserRecord
import com.obtara.backend.pointAppAt
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.provider.IMessageService
import com.obtara.message.TIMAppService
import com.obtara.message.config.MessageConfig
import com.obtara.message.login.IMLogin
import com.obtara.picapica.main.MainActivity
import com.obtara.picapica.message.chat.ChatActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app against the replacement backend with a user ("我") signed in and logged into the IM
 * stand-in, for the message area's tests; opens the messages tab and chats as the app does.
 */
abstract class MessageTestBase {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend and store.
     */
    protected val backend = Backend()
    /**
     * The signed-in user's id in the string form that IM user ids take; set in setUp.
     */
    protected lateinit var me: String
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order they were opened; tearDown walks this list backwards so the newest
     * page closes first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        backend.start()
        pointAppAt(backend, app)
        // Reset before the providers start and before the login runs, so the IM side begins each
        // test afresh.
        LocalIMCloud.reset()
        // On a device the manifest's providers are created at start; Robolectric makes them on use.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        Robolectric.setupContentProvider(TUIChatService::class.java)

        // userByPhone gives the record and whether it was just created; both go into login so the
        // token is issued as for a normal sign-in.
        val (user, newUser) = backend.store.userByPhone("13800000010")
        user.nickname = "我"
        AccountManager.setUserInfo(UserInfo().apply {
            token = backend.store.login(user, newUser, null).token
            this.user = User().apply { id = user.id; nickname = user.nickname; birthday = "1998-05-20" }
        })
        me = user.id.toString()
        var done = false
        // Both the success and the failure callback end the wait; only the assertion below tells
        // the two apart.
        IMLogin.login(MessageConfig.TENCENT_IM_APP_ID, user.id, { done = true }, { done = true })
        waitFor { done }
        assertEquals(me, V2TIMManager.getInstance().loginUser)
    }

    @After
    fun tearDown() {
        // Pages left open would keep receiving the app's events in the next test.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    /**
     * Polls done every 10 ms while idling the main looper, for at most 30 seconds. On time-out it
     * returns without failing, so the caller's next assertion reports the problem. The final idle
     * runs any work posted by whatever made done true.
     */
    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets the IM callbacks, the backend's answers and the main thread's work run, and the clock
     * move on (a tap within half a second of the last one is dropped as a double tap).
     */
    protected fun settle() {
        // 30 rounds of 50 ms advance the looper clock by 1.5 s in all, well past the half-second
        // double-tap window. The real 10 ms sleeps give background threads time to post their
        // answers.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Finds or creates the backend user for phone and sets the nickname on both the backend and
     * the IM profile, so pages show the same name whichever source they read; returns the id in IM
     * string form.
     */
    protected fun newUser(phone: String, name: String): String {
        val user = backend.store.userByPhone(phone).first
        user.nickname = name
        LocalIMCloud.setUserProfile(user.id.toString(), name, "")
        return user.id.toString()
    }

    /** Runs [block] signed in as [user], as another phone would. */
    protected fun <T> asUser(user: UserRecord, block: suspend () -> T): T {
        // Kept so that the finally block puts the test's own account back even if block throws.
        val mine = AccountManager.getUserInfo()
        AccountManager.setUserInfo(UserInfo().apply {
            // false marks this as a login to an existing account, not a new one.
            token = backend.store.login(user, false, null).token
            this.user = User().apply { id = user.id }
        })
        try {
            return runBlocking { block() }
        } finally {
            AccountManager.setUserInfo(mine)
        }
    }

    /** The activity that the app started last, built and shown. */
    protected fun <T : Activity> started(page: Class<T>): T {
        // Takes the next pending started intent from the application's shadow; if it names another
        // page, the test fails before anything is built.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        // Built from that very intent so the page sees the same extras as on a device, and
        // registered for tearDown.
        val activity = open(Robolectric.buildActivity(page, intent))
        settle()
        return activity
    }

    protected fun <T : Activity> open(controller: ActivityController<T>): T {
        // Recorded before setup, so a page whose setup throws is still closed in tearDown.
        opened += controller
        return controller.setup().get()
    }

    /** My chat's messages with [userId], from the IM. */
    protected fun c2cHistory(userId: String): List<V2TIMMessage> {
        // Only onSuccess sets this; on an error, waitFor runs out its 30 seconds and the !! below
        // throws.
        var history: List<V2TIMMessage>? = null
        // Asks for at most 10 messages, with no last message to page from.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { history != null }
        return history!!
    }

    /**
     * The main page as the login pages open it (PicaPageManager.openMainPage), its app and user
     * configs loaded, and its messages tab tapped; the tab's pagers put their pages into the
     * activity's fragments.
     */
    protected fun openMessagesTab(): AppCompatActivity {
        // Both configs are cleared so that the wait below can end only after the main page has
        // loaded them again.
        AppConfigManager.setAppConfig(null)
        UserConfigManager.userConfig = null
        PicaPageManager.openMainPage()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = open(Robolectric.buildActivity(MainActivity::class.java, intent))
        waitFor { AppConfigManager.getAppConfig() != null && UserConfigManager.userConfig != null }
        // After the tap, the pager must be on index 2; this is checked once the conversation
        // fragment exists.
        main.dataBinding.tvMessage.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is TUIConversationFragment } }
        assertEquals(2, main.dataBinding.mainViewPager.currentItem)
        return main
    }

    protected fun AppCompatActivity.conversationList() =
        supportFragmentManager.fragments.single { it is TUIConversationFragment } as TUIConversationFragment

    protected fun conversationRows(list: TUIConversationFragment): List<View> = rows(
        list.requireView().findViewWithTag(TUIConversationFragment.TAG_LIST)
    )

    /** The rows a list shows, laid out on a phone-sized screen. */
    protected fun rows(rv: RecyclerView): List<View> {
        // A RecyclerView creates child views only once it is measured and laid out; at 1080 x
        // 1920, only the rows that fit are returned.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Text of the descendant TextView with that tag; this throws if no view has the tag.
     */
    protected fun View.text(tag: String) = findViewWithTag<TextView>(tag).text.toString()

    /** Opens the chat that the app opens for [userId] (IMessageService.openChat → /message/chat). */
    protected fun openChat(userId: String): ChatActivity {
        // Goes through the routed IMessageService as other modules do, then builds the
        // ChatActivity that this call started.
        ARouter.getInstance().navigation(IMessageService::class.java).openChat(userId)
        return started(ChatActivity::class.java)
    }

    /** Opens a group's chat (IMessageService.openGroupChat → /message/chat). */
    protected fun openGroupChat(groupId: String): ChatActivity {
        ARouter.getInstance().navigation(IMessageService::class.java).openGroupChat(groupId)
        return started(ChatActivity::class.java)
    }

    /**
     * The chat fragment is found by type; single throws unless exactly one is attached.
     */
    protected fun ChatActivity.chatView(): View =
        supportFragmentManager.fragments.single { it is TUIBaseChatFragment }.requireView()

    protected fun ChatActivity.messageRows(): List<View> =
        rows(chatView().findViewWithTag(TUIBaseChatFragment.TAG_MESSAGE_LIST))

    /**
     * Walks each message row depth first and collects every visible, non-empty TextView text in
     * view order, so one row can add several entries.
     */
    protected fun ChatActivity.messageTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.text.isNotEmpty() && v.visibility == View.VISIBLE) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        messageRows().forEach { collect(it) }
        return texts
    }

    /**
     * Types into the input and taps send, then settles so the send's callbacks and the list update
     * have run before the caller reads anything.
     */
    protected fun ChatActivity.send(text: String) {
        chatView().findViewWithTag<EditText>(TUIBaseChatFragment.TAG_INPUT).setText(text)
        chatView().findViewWithTag<View>(TUIBaseChatFragment.TAG_SEND).performClick()
        settle()
    }
}
