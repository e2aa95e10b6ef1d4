/*
 * Test harness shared by the "me" tests. It starts a `Backend`, points the Robolectric application
 * at it, and offers sign-in, looper driving, taps, activity launching and view text lookup.
 * Activities it launches have their controllers kept, so `stop` can tear them down newest first.
 * `stop` then finishes all tracked activities, clears the account and stops the backend. Methods
 * that wait drive the main looper themselves, because app requests finish on IO and post their
 * answers to main. A test builds one instance, signs in before opening pages and calls `stop`
 * afterwards.
 */
package com.obtara.picapica.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.backend.UserRecord
import com.obtara.backend.pointAppAt
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.common.utils.ActManager
import com.obtara.message.TIMAppService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user has it for the me area's tests: the Application of the manifest started by
 * Robolectric, pointed at the replacement backend through the environment setting, the routes
 * registered again (ARouter keeps its state across the tests of one JVM), a user logged in.
 */
class MeRun {

    /**
     * The backend starts as the harness is built, so it is running by the time `pointAppAt` runs.
     */
    val backend = Backend().start()
    val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers are kept in launch order; `stop` walks them reversed and `comeBackTo` searches
     * them.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    init {
        pointAppAt(backend, app)
        // The IM service's provider, which the app's manifest starts with the app.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        // Clears any account left in the app's state, so each run starts signed out.
        AccountManager.setUserInfo(null)
    }

    /** Logs [phone]'s user in as the login pages do: the backend's session, the app's account. */
    fun signIn(phone: String): UserRecord {
        // `userByPhone` returns the record and whether it was just created, and `login` takes
        // both.
        val (user, newUser) = backend.store.userByPhone(phone)
        // The session's token is what the app sends with its requests, so it goes into the account
        // below.
        val session = backend.store.login(user, newUser, "device-1")
        // Only token, id, phone and nickname are set; every other field keeps the defaults of
        // `UserInfo` and `User`.
        AccountManager.setUserInfo(UserInfo().apply {
            token = session.token
            this.user = User().apply {
                id = user.id
                this.phone = user.phone
                nickname = user.nickname
            }
        })
        return user
    }

    /** Loads the app config as the main page does on start (GET /v1/config/app). */
    fun loadAppConfig() {
        // `runBlocking` holds this thread until the config request answers, so the config is set
        // when this returns.
        AppConfigManager.setAppConfig(runBlocking { CommonApi.getConfig() })
    }

    fun stop() {
        // Newer activities are torn down first. `runCatching` keeps one controller that fails, for
        // instance one the app already finished, from stopping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ActManager.finishAll()
        AccountManager.setUserInfo(null)
        backend.stop()
    }

    /** Runs the main looper until [done] holds (the app's requests run on IO and answer on main). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // Gives up after 10 seconds. Each pass runs the work posted to main, then sleeps 10 ms so
        // the IO threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs whatever the satisfying callback posted, so the caller sees its
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps [view] as a user would: later than the app's double-tap guard (500 ms) after the last tap. */
    fun tap(view: View) {
        // Moves the main clock 600 ms, past the 500 ms guard, so taps that follow each other are
        // not dropped as double taps. For example, two taps move the clock 1.2 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // `performClick` returns false when no listener handled the tap, so a view that ignores
        // taps fails the test instead of passing silently.
        if (!view.performClick()) throw AssertionError("nothing listens to taps on $view")
        idle()
    }

    /** Starts the activity of [intent] as the system would, up to resumed. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(app, type)): A {
        // `setup()` takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Recorded so `stop` tears it down and `comeBackTo` can find it.
        controllers += controller
        idle()
        return controller.get()
    }

    /** The activity the app asked to start last, started; fails when it asked for another one. */
    fun <A : Activity> next(type: Class<A>): A {
        // `nextStartedActivity` removes the request it returns, so each start can be consumed only
        // once.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started, expected ${type.simpleName}")
        // Full class names are compared, and a mismatch reports both.
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, expected ${type.name}")
        return launch(type, intent)
    }

    /** The class name of the activity the app asked to start last (not started here). */
    fun nextStartedName(): String? {
        // Idling first lets any start posted to main be recorded before it is read.
        idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Pauses and resumes [activity], as coming back to it does. */
    fun comeBackTo(activity: Activity) {
        // `first` throws when the activity was not launched through this harness.
        controllers.first { it.get() === activity }.pause().resume()
        idle()
    }

    /** Hosts a fragment found by route, as the main page's tab adapter does. */
    fun hostFragment(path: String): Pair<FragmentActivity, Fragment> {
        // A plain `AppCompatActivity` stands as host, and the fragment is added to its content
        // frame.
        val host = launch(AppCompatActivity::class.java)
        // The cast throws if the route does not give a Fragment.
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        // `commitNow` makes the fragment's view exist when this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host to fragment
    }

    /** Taps the row showing [text] under [root] (the text's nearest parent that takes taps). */
    fun tapText(root: View, text: String) {
        var view: View? = viewWithText(root, text)
        // Walks up the parents until one has a click listener; if none has, the tap below fails
        // with the message.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view ?: throw AssertionError("\"$text\" is shown, but nothing around it takes taps"))
    }

    /**
     * A toast with a `TextView` as its view is read from that view; any other toast is read from
     * its shadow.
     */
    private fun toastTexts(): List<String> = shadowOf(app).shownToasts.map { toast ->
        (toast.view as? TextView)?.text?.toString() ?: plainText(toast)
    }

    /** The text of a plain text toast (Robolectric keeps it in its shadow's private field). */
    private fun plainText(toast: android.widget.Toast): String {
        val shadow = shadowOf(toast)
        // Reads the shadow's private field named `text` by reflection; `orEmpty` gives an empty
        // string when it is null.
        return shadow.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(shadow)?.toString().orEmpty()
    }

    /** The app's last toast (ARouter's debug toasts of routes missing in this build left aside). */
    fun latestToast(): String? = toastTexts().lastOrNull { !it.startsWith(NO_ROUTE) }

    companion object {
        private const val NO_ROUTE = "There's no route matched"

        /** The texts of the shown TextViews under [view], in layout order. */
        fun texts(view: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                // Views that are not visible are skipped together with their children, so only
                // shown texts count. Empty texts are dropped as well.
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
                // Depth-first, in child order: a parent's text comes before its children's.
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        /** The shown view under [root] with the text [text]; its row is clicked through it. */
        fun viewWithText(root: View, text: String): View {
            fun find(v: View): View? {
                if (v.visibility != View.VISIBLE) return null
                // Only a match of the whole text counts, not a part of it.
                if (v is TextView && v.text.toString() == text) return v
                // The first match in depth-first order wins.
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            // On failure the message lists the shown texts under `root`, to show what was there
            // instead.
            return find(root) ?: throw AssertionError("no \"$text\" shown; texts: ${texts(root)}")
        }
    }
}
