/*
 * Tests IMLogin against a local Backend that issues IM signatures and against LocalIMCloud. Each
 * test first signs a user in to the backend to get a token, which the request interceptor puts on
 * every request. It then calls IMLogin.login and runs the main looper until one of the callbacks
 * fires. The tests cover login and logout, refusal of a signature issued for another user, and
 * incoming C2C messages updating the listeners, the conversation list and the unread count. setUp
 * resets LocalIMCloud and sets up networking again before each test.
 */
package com.obtara.message

import android.os.Looper
import android.widget.TextView
import com.obtara.backend.Backend
import com.obtara.common.tips.ToastConfig
import com.obtara.common.utils.BaseUtil
import com.obtara.message.config.MessageConfig
import com.obtara.message.login.IMLogin
import com.obtara.net.NetConfig
import com.obtara.net.convert.SerializationConverter
import com.obtara.net.interceptor.RequestInterceptor
import com.obtara.net.okhttp.setConverter
import com.obtara.net.okhttp.setRequestInterceptor
import com.obtara.net.request.BaseRequest
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import okhttp3.Headers.Companion.headersOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** IMLogin against the replacement backend (GET /v1/tim/sig) and the IM stand-in's cloud. */
@RunWith(RobolectricTestRunner::class)
class IMLoginTest {

    private val backend = Backend()
    /**
     * Null until signIn runs; while it is null, the interceptor adds no Authorization header.
     */
    private var token: String? = null

    @Before
    fun setUp() {
        backend.start()
        val app = RuntimeEnvironment.getApplication()
        BaseUtil.init(app)
        ToastConfig.initialize(app)
        // Reset before each test, so users and messages from an earlier test do not carry over.
        LocalIMCloud.reset()
        // On a device the manifest's provider is created at start; Robolectric makes it on first use.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        // All requests go to backend.url. The interceptor reads token when each request is made,
        // so a signIn after setUp still applies.
        NetConfig.initialize(backend.url, app) {
            setRequestInterceptor(object : RequestInterceptor {
                override fun interceptor(request: BaseRequest) {
                    token?.let { request.setHeaders(headersOf("Authorization", "Bearer $it")) }
                }
            })
            setConverter(SerializationConverter("0", "code", "message", "data") { "" })
        }
    }

    @After
    fun tearDown() = backend.stop()

    /** Logs [phone]'s user in to the backend (as the app does before IM) and returns the user's id. */
    private fun signIn(phone: String): Long {
        val (user, newUser) = backend.store.userByPhone(phone)
        // The bearer token the interceptor adds is this user's, so the signature is requested as
        // this user.
        token = backend.store.login(user, newUser, null).token
        return user.id
    }

    /** Runs the main looper until [done] (IMLogin works on IO and answers on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // Waits up to 30 s of real time and returns without failing on a timeout, leaving the
        // check to the caller's assertion.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun imLogin(userId: Long): String {
        // Stays "" until a callback fires; "error" or "ok" then tells which one fired.
        var result = ""
        IMLogin.login(MessageConfig.TENCENT_IM_APP_ID, userId, { result = "error" }, { result = "ok" })
        waitFor { result.isNotEmpty() }
        return result
    }

    @Test
    fun logsInWithTheBackendsSignatureAndOut() {
        val id = signIn("13800000001")
        assertEquals("ok", imLogin(id))
        // The IM login user is the backend user id as a string.
        assertEquals(id.toString(), V2TIMManager.getInstance().loginUser)

        var out = false
        IMLogin.logout(onSucceed = { out = true })
        waitFor { out }
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun aSignatureIssuedForAnotherUserIsRefused() {
        signIn("13800000002")
        // The token belongs to one user while IM login is asked for another, so the backend's
        // signature does not match and the login fails with 7001.
        val other = backend.store.userByPhone("13800000003").first.id

        assertEquals("error", imLogin(other))
        assertNull(V2TIMManager.getInstance().loginUser)
        // IMLogin shows the error code and info in a toast whose view is a TextView.
        val shown = (ShadowToast.getLatestToast().view as TextView).text.toString()
        assertEquals("登录失败, errCode = 7001, errInfo = userSig was issued for another user", shown)
    }

    @Test
    fun aMessageFromAnotherUserReachesTheListenerAndTheConversationList() {
        val me = signIn("13800000004").toString()
        assertEquals("ok", imLogin(me.toLong()))
        // Gives sender 20001 the nickname 小明, which both the message listener and the
        // conversation's showName report.
        LocalIMCloud.setUserProfile("20001", "小明", "")
        val received = mutableListOf<String>()
        var total = -1L
        V2TIMManager.getInstance().addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CTextMessage(msgID: String, sender: V2TIMUserInfo, text: String) {
                received += "${sender.nickName}: $text"
            }
        })
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                total = totalUnreadCount
            }
        })

        // Two texts from the same sender make one C2C conversation, with 2 unread messages and the
        // second text as its last message.
        LocalIMCloud.sendC2CTextMessage("20001", me, "你好")
        LocalIMCloud.sendC2CTextMessage("20001", me, "在吗")
        waitFor { received.size == 2 }
        assertEquals(listOf("小明: 你好", "小明: 在吗"), received)
        assertEquals(2L, total)

        var list: List<V2TIMConversation> = emptyList()
        // Asks for up to 20 conversations from offset 0. onError does nothing, so a failure leaves
        // the list empty and single() fails after the wait.
        V2TIMManager.getConversationManager().getConversationList(0, 20, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                list = result.conversationList
            }

            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { list.isNotEmpty() }
        val conversation = list.single()
        // A C2C conversation id is "c2c_" followed by the peer's id.
        assertEquals("c2c_20001", conversation.conversationID)
        assertEquals("小明", conversation.showName)
        assertEquals(2, conversation.unreadCount)
        assertEquals("在吗", conversation.lastMessage.textElem.text)

        // Marking 20001's messages as read brings the total unread count, reported through the
        // listener, down to 0.
        V2TIMManager.getMessageManager().markC2CMessageAsRead("20001", null)
        waitFor { total == 0L }
        assertEquals(0L, total)
    }
}
