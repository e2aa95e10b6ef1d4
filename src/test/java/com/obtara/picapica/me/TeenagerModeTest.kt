/*
 * Walks teenager mode through its pages with `run`: settings, the intro, setting a four-digit
 * password, the restricted page with its videos, and turning the mode off. The password is read
 * back straight from the MMKV store under "teenager_password", so each step can be checked against
 * what was saved. Digits go into the code view one `append` at a time and are deleted one at a
 * time, and the main looper is idled after each batch. Two shorter tests set the password directly
 * and check a wrong code is refused, and that back on the restricted page finishes the pages open
 * under it.
 */
package com.obtara.picapica.me

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.web.CommonWebActivity
import com.obtara.common.serialize.KVCache
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.serialize.serialize.deserialize
import com.obtara.picapica.main.MainActivity
import com.obtara.picapica.me.activity.CloseTeenagerModeActivity
import com.obtara.picapica.me.activity.OpenTeenagerModeActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.obtara.picapica.me.activity.TeenagerModeIntroActivity
import com.obtara.picapica.me.activity.TeenagerModeOpenedActivity
import com.obtara.picapica.me.activity.VideoPlayActivity
import com.obtara.picapica.me.view.VerifyCodeView
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Teenager mode on with a password, the restricted page with its videos, off again. */
@RunWith(RobolectricTestRunner::class)
class TeenagerModeTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own run, stopped in
     * `tearDown`.
     */
    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /**
     * Null while no password was ever saved; once the mode is turned off it reads back as "".
     */
    private fun password(): String? = Serialize.mmkv.deserialize<String>("teenager_password")

    /** Types [digits] into the code view, one at a time. */
    private fun type(view: VerifyCodeView, digits: String) {
        // One `append` per digit, so the view sees each digit as its own change; idling lets it
        // update the boxes and the button.
        digits.forEach { view.editText.append(it.toString()) }
        run.idle()
    }

    private fun clear(view: VerifyCodeView) {
        // The count is taken once at the start and the last character is deleted each time, so a
        // four-digit code takes four deletions.
        repeat(view.editText.length()) { view.editText.text.delete(view.editText.length() - 1, view.editText.length()) }
        run.idle()
    }

    @Test
    fun turnsOnRestartsIntoTheRestrictedPageAndTurnsOffWithThePassword() {
        run.signIn("13800000301")
        // The teen videos come with the app config.
        run.loadAppConfig()

        // Settings → teenager mode → its intro → set a password.
        val settings = run.launch(SettingsActivity::class.java)
        run.tapText(settings.window.decorView, "青少年模式")
        val intro = run.next(TeenagerModeIntroActivity::class.java)
        run.tapText(intro.window.decorView, "开启青少年模式")
        val open = run.next(OpenTeenagerModeActivity::class.java)
        val code = open.findViewById<VerifyCodeView>(R.id.et_password)
        val confirm = open.findViewById<TextView>(R.id.bottom_btn)
        type(code, "12")
        // Two digits leave the button disabled; it turns on only at four.
        assertFalse(confirm.isEnabled)
        type(code, "34")
        assertTrue(confirm.isEnabled)
        // Each typed digit shows in its own box, in order.
        assertEquals(listOf("1", "2", "3", "4"), listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3).map { open.findViewById<TextView>(it).text.toString() })
        run.tap(confirm)
        // The password is saved as typed.
        assertEquals("1234", password())
        run.next(TeenagerModeOpenedActivity::class.java)

        // Next start: the splash page sees the password and opens the restricted page by its route.
        ARouter.getInstance().build("/me/teenagerOpenPage").navigation()
        val restricted = run.next(TeenagerModeOpenedActivity::class.java)
        val list = restricted.findViewById<RecyclerView>(R.id.recyclerView)
        // The three videos from the app config fill the list.
        run.waitFor("the videos") { list.childCount == 3 }
        assertEquals(listOf("科普：宇宙", "手工课", "古诗词"), (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        run.tap(list.getChildAt(0).findViewById(R.id.iv_cover))
        val video = run.next(VideoPlayActivity::class.java)
        val videoUrl = video.intent.getStringExtra("videoUrl")
        assertEquals("${run.backend.url}/static/teen/1.mp4", videoUrl)
        // Opening the connection reads the response headers, so the backend must serve the file
        // with a video content type.
        assertEquals("video/mp4", URL(videoUrl).openConnection().contentType)

        // Turning it off: a wrong password is refused, the right one clears it.
        run.tapText(restricted.window.decorView, "关闭青少年模式")
        val close = run.next(CloseTeenagerModeActivity::class.java)
        val closeCode = close.findViewById<VerifyCodeView>(R.id.et_password)
        type(closeCode, "0000")
        run.tap(close.findViewById(R.id.bottom_btn))
        // A wrong code shows this toast, leaves the saved password as it was and keeps the page
        // open.
        assertEquals("密码错误", run.latestToast())
        assertEquals("1234", password())
        assertFalse(close.isFinishing)
        // 在线客服 opens the backend's customer service page.
        val tip = close.findViewById<TextView>(R.id.tv_tip)
        (tip.text as Spanned).getSpans(0, tip.length(), ClickableSpan::class.java).single().onClick(tip)
        assertEquals("${run.backend.url}/yunying/service/index.html", run.next(CommonWebActivity::class.java).url)
        clear(closeCode)
        // With the code cleared the button is disabled again.
        assertFalse(close.findViewById<TextView>(R.id.bottom_btn).isEnabled)
        type(closeCode, "1234")
        run.tap(close.findViewById(R.id.bottom_btn))
        // Turning the mode off saves an empty password; it isn't removed.
        assertEquals("", password())
        assertTrue(close.isFinishing)
        // And on to the main page.
        assertEquals(MainActivity::class.java.name, run.nextStartedName())
    }

    @Test
    fun noCodeButTheParentsPasswordTurnsItOff() {
        run.signIn("13800000303")
        // Written through `KVCache`, and `password()` reads the same value back from MMKV below.
        KVCache["teenager_password"] = "1234"
        val close = run.launch(CloseTeenagerModeActivity::class.java)
        type(close.findViewById(R.id.et_password), "8888")
        run.tap(close.findViewById(R.id.bottom_btn))
        assertEquals("密码错误", run.latestToast())
        assertEquals("1234", password())
        assertFalse(close.isFinishing)
    }

    @Test
    fun backOnTheRestrictedPageLeavesTheApp() {
        run.signIn("13800000302")
        // The restricted page is opened first and settings on top of it.
        val restricted = run.launch(TeenagerModeOpenedActivity::class.java)
        val settings = run.launch(SettingsActivity::class.java)
        // Back on the restricted page finishes settings as well, leaving the app.
        restricted.onBackPressed()
        assertTrue(restricted.isFinishing)
        assertTrue(settings.isFinishing)
    }
}
