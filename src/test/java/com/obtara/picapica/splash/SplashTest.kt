/*
 * Drives the launcher activity under Robolectric against an in-process backend, then reads which
 * activity it starts next from the application shadow. Each test points the app at its own started
 * Backend and clears the stored account. The privacy-policy answer is read back from MMKV under
 * "privacy_policy" by agreed(); the last two tests preset it through KVCache instead of tapping
 * the dialog. signedIn makes the same user exist on the backend and in AccountManager, and launch
 * pumps the main looper until the splash finishes.
 */
package com.obtara.picapica.splash

import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.obtara.backend.Backend
import com.obtara.backend.pointAppAt
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.web.CommonWebActivity
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.login.LoginActivity
import com.obtara.login.phone.LoginByPhoneActivity
import com.obtara.message.TIMAppService
import com.obtara.picapica.R
import com.obtara.picapica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The launcher page — the privacy policy on the first start, then where a stored account leads. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Started as the instance is built; JUnit builds a new instance for every test, so each test
     * gets its own backend, stopped in tearDown.
     */
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before anything starts, so every request the splash or IM makes goes to this test's
        // backend.
        pointAppAt(backend, app)
        // Set up before any splash starts, since launch() has to wait for IM.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        // Starts every test logged out; only signedIn puts a user back.
        AccountManager.setUserInfo(null)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Read as a boxed Boolean, so null means the question was never answered, which the cancel
     * path checks apart from false.
     */
    private fun agreed(): Boolean? = Serialize.mmkv.deserialize(Boolean::class.javaObjectType, "privacy_policy")

    /** Starts the launcher page and lets its second pass, waiting for IM on the way. */
    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the fake clock 2 s runs whatever the splash posted with a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A wall-clock cap of 30 s, since the IM wait runs off the main looper and idling alone
        // cannot finish it; the sleep gives those threads time, and a timeout shows up as the
        // caller's isFinishing assertion failing.
        val end = System.currentTimeMillis() + 30_000
        while (!splash.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return splash
    }

    private fun signedIn(phone: String) {
        // Finds or creates the backend user for this phone; newUser is passed on to login.
        val (user, newUser) = backend.store.userByPhone(phone)
        // The profile is filled on the server too: the splash refreshes the stored user from it.
        user.needImproveProfile = false
        AccountManager.setUserInfo(UserInfo().apply {
            // The token is issued by the backend store, so the splash's requests with it are
            // accepted.
            token = backend.store.login(user, newUser, "device-1").token
            this.user = User().apply { id = user.id; this.phone = user.phone; birthday = "2000-01-01"; needImproveProfile = false }
        })
    }

    @Test
    fun theFirstStartAsksForThePolicyCancelStoresNothingAndAgreeingLeavesForLogin() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The buttons' single-click guard wants half a second after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The agreement's link opens the web page on the backend's rules page, which the backend serves.
        val links = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.protocolLink)
        (links.text as Spanned).getSpans(0, links.length(), URLSpan::class.java).first().onClick(links)
        shadowOf(Looper.getMainLooper()).idle()
        // Taking the started activity removes it from the queue, so the null check after cancel
        // sees only later starts.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("${backend.url}/yunying/rules/index.html#/user-serve", web.getStringExtra("url"))
        assertTrue(URL(backend.url + "/yunying/rules/index.html").readText().contains("<h1>用户服务协议</h1>"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null, not false: cancelling must leave the answer unstored so the next start asks again.
        assertNull(agreed())
        assertTrue(first.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // Nothing was stored, so the second start shows the dialog once more.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, agreed())
        // No account is stored (cleared in setUp), so agreeing leads to the login page.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoredUserWithAProfileReachesTheMainPage() {
        KVCache["privacy_policy"] = true
        signedIn("13800000801")
        // launch() returns once the splash finishes or 30 s pass.
        assertTrue(launch().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoredUserWithoutAPhoneIsLoggedOut() {
        KVCache["privacy_policy"] = true
        signedIn("13800000802")
        // The phone is blanked on the server as well as locally, because the splash refreshes the
        // stored user from the server.
        backend.store.userByPhone("13800000802").first.phone = ""
        AccountManager.setUserInfo(AccountManager.getUserInfo()!!.apply { user!!.phone = "" })
        assertTrue(launch().isFinishing)
        // An account with an empty phone is dropped rather than let through to the main page.
        assertFalse(AccountManager.isAlreadyLogin())
        // The one-key page when one-key login is at hand, else the phone page.
        val login = shadowOf(app).nextStartedActivity.component!!.className
        assertTrue(login in listOf(LoginActivity::class.java.name, LoginByPhoneActivity::class.java.name))
    }
}
