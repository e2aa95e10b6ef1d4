package com.obtara.picapica

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtara.backend.Backend
import com.obtara.base.net.HttpConfig
import com.obtara.config.NetConfig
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

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        print(activity)
        repeat(8) {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                printTexts("dialog", dialog.window!!.decorView)
                dialog.window!!.decorView.findViewById<View>(R.id.ok)?.performClick()
                settle()
            }
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
            print(activity)
        }
        backend.stop()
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
}
