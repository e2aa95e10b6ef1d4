/*
 * Exercises the settings page, reached through the link my page's menu uses, and the app's two
 * logout paths. One is the user's own logout; the other is a server refusal with code 10005. Tests
 * sign in, open settings with `openSettings`, tap rows by their text and confirm the tips dialog
 * with `confirm`. They then check the account, the backend's session, which activities are
 * finishing and the activity started next. The first test also logs in to IM through
 * `LocalIMCloud`, so the logout can be seen there too.
 */
package com.obtara.picapica.me

import android.content.Intent
import android.view.View
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.login.LoginActivity
import com.obtara.message.config.MessageConfig
import com.obtara.message.login.IMLogin
import com.obtara.picapica.me.activity.AccountSafeActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The settings page, and logging out of the server and IM (the same tail on the server's 10005). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /** The settings page as my page's menu opens it: its config link. */
    private fun openSettings(): SettingsActivity {
        // Routes the config link; `run.next` checks it leads to `SettingsActivity`.
        PicaPageManager.openLink("openpica://app/me/settingPage")
        return run.next(SettingsActivity::class.java)
    }

    /** Taps the OK button of the tips dialog on top. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        // Checks the dialog is showing before tapping, so a dialog that was already dismissed is
        // not confirmed.
        assertTrue(dialog.isShowing)
        run.tap(dialog.findViewById(com.obtara.base.R.id.rightBtn))
    }

    @Test
    fun loggingOutEndsTheTokenAndLeavesForTheLoginPage() {
        val me = run.signIn("13800000201")
        // The token is kept to ask the backend about it after the logout.
        val token = AccountManager.getToken()!!
        // Logged in to IM too, as the app is after its start.
        LocalIMCloud.reset()
        var im = ""
        // The callbacks set `im` to "error" or "ok". Either one ends the wait, and the next
        // assertion checks the logged-in user.
        IMLogin.login(MessageConfig.TENCENT_IM_APP_ID, me.id, { im = "error" }, { im = "ok" })
        run.waitFor("the IM login") { im.isNotEmpty() }
        assertEquals(me.id.toString(), V2TIMManager.getInstance().loginUser)
        val settings = openSettings()

        run.tapText(settings.window.decorView, "退出登录")
        // The logout row opens a confirmation dialog before anything is logged out.
        assertEquals("确认退出登录？", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.obtara.base.R.id.content).text.toString())
        confirm()
        run.waitFor("the logout") { !AccountManager.isAlreadyLogin() }

        // The server no longer knows the token; every page is closed; the login page opens.
        assertNull(run.backend.store.session(token))
        assertTrue(settings.isFinishing)
        // With no account, the user id reads -1.
        assertEquals(-1L, AccountManager.getUserId())
        assertEquals(LoginActivity::class.java.name, run.nextStartedName())
        // The IM logout completes asynchronously, so it is waited for.
        run.waitFor("the IM logout") { V2TIMManager.getInstance().loginUser == null }
        // Logging out keeps the user's record on the backend.
        assertNotNull(run.backend.store.user(me.id))
    }

    @Test
    fun aTokenTheServerRefusesLogsOutTheSameWay() {
        run.signIn("13800000202")
        val token = AccountManager.getToken()!!
        val settings = openSettings()
        // The token ends on the server (logged out elsewhere); the next request gets 10005.
        run.backend.store.endSession(token)

        // Opening account security makes a request with the dead token, which the server answers
        // with 10005.
        run.tapText(settings.window.decorView, "账号安全")
        run.next(AccountSafeActivity::class.java)
        // The logout runs on the request's thread and opens the login page last.
        run.waitFor("the 10005 logout") { org.robolectric.Shadows.shadowOf(run.app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(AccountManager.isAlreadyLogin())
        assertTrue(settings.isFinishing)
        assertEquals(LoginActivity::class.java.name, run.nextStartedName())
    }

    @Test
    fun clearsTheCacheAndKeepsTheRecommendationSwitchPerUser() {
        val me = run.signIn("13800000203")
        // A 300 KiB file in the cache dir makes the cache size shown before differ from the size
        // after clearing.
        val cacheFile = java.io.File(run.app.cacheDir, "picture.tmp").apply { writeBytes(ByteArray(300 * 1024)) }
        val settings = openSettings()
        val clearCache = settings.dataBinding.clearCache
        val before = clearCache.getSubTitle()

        run.tap(clearCache)
        assertEquals("确认清除缓存？", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.obtara.base.R.id.content).text.toString())
        confirm()
        // The file is gone right after the confirmation. `idle` then lets the subtitle refresh.
        assertFalse(cacheFile.exists())
        run.idle()
        assertTrue(before != clearCache.getSubTitle())

        // Personalised recommendation: on by default, stored under the user's own key.
        val switch = settings.dataBinding.individuation
        assertTrue(switch.isSelected)
        run.tap(switch)
        assertFalse(switch.isSelected)
        // Stored in MMKV under "recommend_switch" plus the user's id, so each user keeps their own
        // setting.
        assertEquals(false, Serialize.mmkv.deserialize<Boolean>("recommend_switch${me.id}"))
        assertEquals(View.VISIBLE, switch.findViewById<View>(R.id.switch_compat).visibility)

        // Its other rows open their pages.
        run.tapText(settings.window.decorView, "账号安全")
        // Another row: account security must open its page.
        run.next(AccountSafeActivity::class.java)
    }
}
