package com.obtara.picapica

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtara.backend.Backend
import com.obtara.base.databinding.DialogBirthdayPickerBinding
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.dialog.CommonDialog
import com.obtara.config.NetConfig
import com.obtara.login.phone.LoginByPhoneActivity
import com.obtara.login.profile.LoginProfileActivity
import com.obtara.message.TIMAppService
import com.obtara.picapica.main.MainActivity
import com.obtara.picapica.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (README): the app under Robolectric, from its real Application and launcher
 * activity, against the replacement backend, printing each screen it reaches. Not a test: run it
 * with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val backend = Backend().start()
        val app = RuntimeEnvironment.getApplication()
        // The environment page's setting: a custom host, this machine's backend.
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        HttpConfig.init(app, NetConfig.getHttpHost())
        println("[start] backend at ${backend.url}")
        // The manifest's provider, which a device starts with the app (Robolectric doesn't).
        Robolectric.setupContentProvider(TIMAppService::class.java)

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        print(activity)
        // The privacy policy agreed, then each page the app opens, up to the phone login page.
        repeat(8) {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                printTexts("dialog", dialog.window!!.decorView)
                dialog.window!!.decorView.findViewById<View>(R.id.ok)?.performClick()
                settle()
            }
            activity = follow() ?: return@repeat
        }

        // A new user logs in with the SMS code the backend sent (it prints it) and the policy ticked.
        val phone = "13800138000"
        with((activity as LoginByPhoneActivity).dataBinding) {
            privacyCheck.performClick()
            phone.forEach { phoneEt.phoneNumberTextView.text.insert(phoneEt.phoneNumberTextView.selectionStart, it.toString()) }
            settle()
            sendCode.performClick()
            waitFor { !sendCode.isEnabled }
            codeEt.setText(backend.store.smsCode(phone))
            settle()
            login.performClick()
        }
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The profile page of a new user: a preset avatar and nickname, a birthday picked, done.
        val profile = follow() as LoginProfileActivity
        waitFor { profile.dataBinding.avatarViewPager.visibility == View.VISIBLE }
        profile.dataBinding.clBirthday.performClick()
        settle()
        val picker = profile.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        (picker.dialogBinding as DialogBirthdayPickerBinding).tvComplete.performClick()
        settle()
        profile.dataBinding.tvComplete.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        // The main page and its four tabs.
        val main = follow() as MainActivity
        waitFor { UserConfigManager.userConfig != null }
        with(main.dataBinding) {
            listOf(tvMain, tvDynamic, tvMessage, tvMe).forEachIndexed { index, tab ->
                tab.performClick()
                settle()
                Thread.sleep(1000)
                settle()
                // The pager's page of the tab (the tabs' own pagers keep their pages in the activity too).
                val page = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == PAGES[index] }
                printTexts("tab ${tab.text} (${PAGES[index]})", page.requireView())
            }
        }
        backend.stop()
    }

    /** Opens the page the app started last, and prints it. */
    private fun follow(): Activity? {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        settle()
        print(activity)
        return activity
    }

    /** Runs the main looper until [done] (requests run on IO threads and answer on the main one). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(done()) { "the app did not get there" }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun print(activity: Activity) = printTexts(activity.javaClass.name, activity.window.decorView)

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
        val PAGES = listOf("HomeFragment", "MomentFragment", "MessageFragment", "MeFragment")
    }
}
