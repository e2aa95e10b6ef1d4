/*
 * Gives Robolectric tests a running app against a Backend. start points the app at the backend and
 * clears the cached configs, logIn writes a session into AccountManager, user and openRoom seed
 * the backend's store, and open loads the configs and then launches MainActivity from the intent
 * that PicaPageManager.openMainPage starts. Every activity launched is kept in opened, so that
 * stop can close them all before the backend stops. Time runs on the paused main looper: idle runs
 * what is due, pass moves its clock forward, and waitFor polls in real time, because replies come
 * back from IO threads. routeTo resolves an ARouter path, registering RouteTarget for it when the
 * path is unknown.
 */
package com.obtara.picapica.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.backend.RoomRecord
import com.obtara.backend.UserRecord
import com.obtara.backend.pointAppAt
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.message.TIMAppService
import com.obtara.picapica.home.fragment.HomeFragment
import com.obtara.picapica.home.fragment.HomeRoomFragment
import com.obtara.picapica.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The main page's first tab (MainViewPagerAdapter asks ARouter for /home/fragment_home). */
internal val MainActivity.home: HomeFragment get() = supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

/** The room lists of the home tabs made so far (the home pager keeps its pages in the activity). */
val MainActivity.roomLists: List<HomeRoomFragment> get() = supportFragmentManager.fragments.filterIsInstance<HomeRoomFragment>()

/** Where a route leads in a test that doesn't open its target page. */
class RouteTarget : Activity()

/**
 * The app against the replacement backend, with a logged-in user, as the main page starts: the
 * app and user config loaded (MainViewModel's calls), then the home tab.
 */
class HomeTab(val backend: Backend) {

    // Robolectric's application; its shadow records the activities started, which
    // nextStartedActivity reads.
    val app = RuntimeEnvironment.getApplication()

    // Set only by logIn; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var me: UserRecord

    fun start() {
        backend.start()
        // The app must point at the backend before any request is made, so this follows
        // backend.start() and comes before everything else.
        pointAppAt(backend, app)
        // The IM service's provider, which the app's manifest starts with the app.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        // The config managers are shared objects. Clearing them means open() fetches the configs
        // from this backend instead of keeping a value set earlier in the same JVM.
        AppConfigManager.setAppConfig(null)
        UserConfigManager.userConfig = null
    }

    /** Logs [phone]'s user in (registering it), as a login page leaves the account. */
    fun logIn(phone: String = "13800000001"): UserRecord {
        // The pair gives the record for the phone and the newUser flag, and login takes that flag
        // along with the user.
        val (user, newUser) = backend.store.userByPhone(phone)
        val session = backend.store.login(user, newUser, "device-1")
        // AccountManager gets the session token and the user's fields the way a login page leaves
        // them; the birthday is fixed.
        AccountManager.setUserInfo(UserInfo().apply {
            token = session.token
            this.user = User().apply { id = user.id; nickname = user.nickname; this.phone = user.phone; birthday = "1998-05-20" }
        })
        me = user
        return user
    }

    /** Another registered user with a nickname. */
    fun user(phone: String, nickname: String, gender: Int = 2): UserRecord =
        backend.store.userByPhone(phone).first.also { it.nickname = nickname; it.gender = gender; it.needImproveProfile = false }

    /** A room [owner] has opened and is in. */
    fun openRoom(owner: UserRecord, title: String, tags: List<String> = emptyList()): RoomRecord = synchronized(backend.rooms) {
        // The rooms lock is held while the record is created and filled in. A request served on
        // another thread that also locks the rooms therefore never sees a room without its title,
        // tags or owner as a member. The wall-clock creation time is what orders the rooms newest
        // first.
        backend.rooms.create(owner.id, System.currentTimeMillis()).also {
            it.title = title
            it.tags = tags
            it.members += owner.id
        }
    }

    /** The configs the main page loads (GET /v1/config/app, /v1/config/user), kept as it keeps them. */
    fun loadConfig() = runBlocking {
        // runBlocking holds the test thread until both requests return, and any failure is thrown
        // to the caller.
        AppConfigManager.setAppConfig(CommonApi.getConfig())
        UserConfigManager.userConfig = CommonApi.getUserConfig()
    }

    /** Opens the main page as the login pages do, on its first tab, the configs loaded first (as a returning user has them) unless they are. */
    fun open(): MainActivity {
        // The configs are loaded only when none is set. aFailedRequestShowsTheErrorPage relies on
        // this to open the page against a stopped backend.
        if (AppConfigManager.getAppConfig() == null) loadConfig()
        // openMainPage only starts an intent, which Robolectric records. idle lets that start go
        // through, and launch then builds MainActivity from the recorded intent. If nothing was
        // started, nextStartedActivity is null.
        PicaPageManager.openMainPage()
        idle()
        return launch(MainActivity::class.java, nextStartedActivity())
    }

    // The controllers of every page opened through launch, in order. covered finds pages here and
    // stop closes them.
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens the page that [intent] starts, to be closed by [stop]. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent): A {
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // page is fully shown before idle runs what it posted.
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        idle()
        return controller.get()
    }

    /** Another page covers [activity] while [meanwhile] runs, then closes: [activity] is stopped meanwhile, as on a device. */
    fun covered(activity: Activity, meanwhile: () -> Unit) {
        // single throws unless the activity was opened through launch exactly once.
        val controller = opened.single { it.get() === activity }
        // Stopping and then restarting the page calls its onStop, onRestart, onStart and onResume,
        // so whatever it reloads on coming back runs just as it would on a device.
        controller.pause().stop()
        meanwhile()
        controller.restart().resume()
        idle()
    }

    /**
     * Closes the pages opened (their event receivers end with them, as on a device: the event bus
     * is one for the JVM) and stops the backend.
     */
    fun stop() {
        // runCatching keeps one page that fails to close, for example one already finished, from
        // stopping the others or leaving the backend running.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    // Runs every main-looper task that is due now, without moving the looper's clock forward.
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [time] pass on the main thread's clock. */
    fun pass(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main looper until [done] (requests run on IO and answer on the main thread). */
    fun waitFor(done: () -> Boolean) {
        // Polling stops after ten seconds of real time. The sleep gives IO threads a moment to
        // answer, and each idle delivers whatever they have posted to the main thread.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // One last idle and check after the loop, so a reply that lands right at the deadline
        // still counts; otherwise check throws IllegalStateException("timed out").
        idle()
        check(done()) { "timed out" }
    }

    /**
     * The class route [path] leads to: the page of its area when that is in the build, else
     * [RouteTarget] registered for it here.
     */
    fun routeTo(path: String): String {
        // LogisticsCenter.completion throws for a path with no route, which runCatching turns into
        // known = false.
        val known = runCatching { LogisticsCenter.completion(ARouter.getInstance().build(path)) }.isSuccess
        if (!known) {
            // The group is the first path segment: "/chatRoom/main" gives "chatRoom". The path
            // must therefore start with "/" and contain a segment.
            val group = path.split('/')[1]
            ARouter.getInstance().addRouteGroup {
                it[path] = RouteMeta.build(RouteType.ACTIVITY, RouteTarget::class.java, path, group, -1, Int.MIN_VALUE)
            }
        }
        // Completing the postcard fills in its destination, which is either the class already
        // routed or RouteTarget.
        return ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name
    }

    // Returns the oldest started intent not yet read and removes it from the list, or null when
    // nothing was started.
    fun nextStartedActivity() = shadowOf(app).nextStartedActivity
}
