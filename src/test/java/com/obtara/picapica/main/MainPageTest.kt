/*
 * Checks that the main page opened after login loads the app and user configs from the Backend and
 * switches its bottom tabs. It sets things up inline, the same way HomeTab does: it points the app
 * at the backend, starts the IM provider, stores a session, clears the configs, and then opens the
 * main page from the intent that PicaPageManager records. The configs come from requests that
 * answer on the main thread, so the test polls the main looper for up to thirty seconds before it
 * asserts on them, and it destroys the activity itself at the end.
 */
package com.obtara.picapica.main

import android.os.Looper
import com.obtara.backend.Backend
import com.obtara.backend.pointAppAt
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.message.TIMAppService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main page that the login pages open — the configs loaded, the four tabs. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    /**
     * The backend starts as soon as the test instance is built, one per test, and tearDown stops
     * it.
     */
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMainPageLoadsTheConfigsAndSwitchesTabs() {
        pointAppAt(backend, app)
        Robolectric.setupContentProvider(TIMAppService::class.java)
        val (user, newUser) = backend.store.userByPhone("13800000901")
        val session = backend.store.login(user, newUser, "device-1")
        AccountManager.setUserInfo(UserInfo().apply {
            token = session.token
            this.user = User().apply { id = user.id; nickname = user.nickname; birthday = "2000-01-01" }
        })
        // Both configs are cleared, so any non-null value found later can only come from
        // MainActivity's own requests.
        AppConfigManager.setAppConfig(null)
        UserConfigManager.userConfig = null

        PicaPageManager.openMainPage()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        // openMainPage must start MainActivity and nothing else.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        val end = System.currentTimeMillis() + 30_000
        // The loop ends when both configs are set or the deadline passes, and it never fails on
        // its own. A timeout shows up in the asserts below, where `!!` throws on a missing app
        // config.
        while ((AppConfigManager.getAppConfig() == null || UserConfigManager.userConfig == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // indexTabs must be present and non-empty; `!!` throws if it is null.
        assertTrue(AppConfigManager.getAppConfig()!!.indexTabs!!.isNotEmpty())
        assertTrue(UserConfigManager.userConfig != null)

        with(main.dataBinding) {
            assertTrue(ivMain.isSelected)
            // Tapping tvMe moves the pager to index 3, the last of the four tabs, and the selected
            // state moves from the main tab's icon to the me tab's icon and text.
            tvMe.performClick()
            assertEquals(3, mainViewPager.currentItem)
            assertTrue(ivMe.isSelected && tvMe.isSelected)
            assertFalse(ivMain.isSelected)
        }
        // No helper tracks this controller, so the test closes the activity itself before the
        // backend stops.
        controller.pause().stop().destroy()
    }
}
