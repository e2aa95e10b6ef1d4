/*
 * Drives the environment page, the Flutter container page and the method channel under
 * Robolectric, checking what each link, native call and Dart event ends up starting or replying.
 * Every page a test opens goes through `open`, which records its controller in `pages` so
 * `tearDown` can close them all. Links are typed and tapped on the environment page; the activity
 * that tap starts is then read from the shadow application and opened with its own intent.
 * `channelCall` plays a Dart-side method call and keeps moving the main looper until a native
 * handler answers. ARouter is set up again before each test.
 */
package com.obtara.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.obtara.album.basic.PictureSelectorActivity
import com.obtara.backend.Backend
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.net.HttpConfig
import com.obtara.config.NetConfig
import com.obtara.config.R
import com.obtara.config.env.EnvSettingActivity
import com.obtara.login.phone.LoginByPhoneActivity
import com.obtara.login.profile.FakeMediaStore
import com.obtara.picapica.gift.GiftTestApp.Companion.waitFor
import com.obtara.widget.XButton
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Links typed on the environment page open Flutter pages (in the FlutterBoost
 * stand-in's container) and native pages; the Flutter page's method-channel calls reach the
 * native handlers; a photo the Flutter page asks for is picked, uploaded and sent back to it.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterPagesTest {

    /**
     * The Robolectric application, used both for ARouter's init and for reading which activity a
     * tap or call started.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order their pages were opened; `tearDown` walks them reversed, so the
     * newest page goes first.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Debug mode is switched on before `init` below, so that init runs with it.
        ARouter.openDebug()
        // Drops the instance a previous test left behind; `runCatching` lets the run go on if
        // there is nothing to destroy and the call throws.
        runCatching { ARouter.getInstance().destroy() }
        ARouter.init(app)
    }

    /** The pages opened are closed (their event-bus receivers end with them). */
    @After
    fun tearDown() {
        // Each page is closed on its own `runCatching`, so one that fails to pause, stop or
        // destroy doesn't keep the rest open.
        pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * `setup()` takes the page through create, start and resume before it is returned; with a null
     * intent the activity is launched plainly.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { pages += it }.setup().get()

    /**
     * Runs every task already due on the main looper without moving its clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the environment page; the activity the link started is left queued on the shadow
     * application for the caller to read.
     */
    private fun openFromEnvPage(link: String): Activity {
        val env = open(EnvSettingActivity::class.java)
        // A user looks at the page a moment before tapping (taps are throttled for 500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        env.findViewById<EditText>(R.id.linkEt).setText(link)
        env.findViewById<TextView>(R.id.openLink).performClick()
        // The routing posts its work, so without this the started activity might not be queued
        // yet.
        idle()
        return env
    }

    /**
     * Returns the handler's result, "error <code>", "not implemented", or "no reply" if nothing
     * answered within 30 s.
     */
    private fun channelCall(method: String, args: Any?): Any? {
        var reply: Any? = "no reply"
        // Hands the call to whatever native handler listens on `PICA_METHOD_CHANNEL`, as though
        // Dart had sent it.
        FlutterBoost.instance().engine.dartExecutor.invokeMethodFromDart(
            FlutterEventHelper.PICA_METHOD_CHANNEL, method, args, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
                override fun notImplemented() { reply = "not implemented" }
            })
        // A payment answers later, from the payment's thread.
        val end = System.currentTimeMillis() + 30_000
        // Each pass moves the main looper's clock by 20 ms and sleeps 10 ms of real time, so work
        // posted from another thread gets a chance to arrive; any reply ends the loop.
        while (reply == "no reply" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return reply
    }

    @Test
    fun reportLinkOpensFlutterPageAndPayReachesPayService() {
        openFromEnvPage("openpica://flutter/person/personAccusation?target=user&target_ids=7")

        // `nextStartedActivity` removes the intent from the queue, so each intent can be read
        // once.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FlutterCustomActivity::class.java.name, started.component!!.className)
        // The page is opened with the started intent, so its `url` and `urlParams` come from the
        // link.
        val page = open(FlutterCustomActivity::class.java, started)
        assertEquals("person/personAccusation", page.url)
        assertEquals("7", page.urlParams["target_ids"])

        // The pay service hands the order to Alipay (the stand-in: the user cancels), which is a failure.
        val reply = channelCall("channel://pay", hashMapOf("type" to "aliPay", "payInfo" to "out_trade_no=order-1")) as Map<*, *>
        // This reply comes back as a `Map`, while the unknown pay way below replies with a
        // `JSONObject`.
        assertEquals(1, reply["code"])
    }

    @Test
    fun aFlutterSheetOutlivesTheRecreationOfItsPage() {
        val controller = Robolectric.buildActivity(EnvSettingActivity::class.java).also { pages += it }.setup()
        // Shows the sheet for a Flutter page name with its parameters.
        FlutterFragmentDialog.showFragment(controller.get(), "person/personAccusation", hashMapOf("target_ids" to "7"))
        idle()
        // A rotation: the system makes the page and its fragments again.
        controller.recreate()
        idle()
        // The sheet is found by tag on the recreated page, so it is the fragment the system
        // rebuilt, not the one created above.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("FlutterFragmentDialog") as FlutterFragmentDialog
        assertTrue(sheet.dialog!!.isShowing)
        // The Flutter fragment inside the sheet's `layout_container` still holds the page name it
        // was given before the rotation.
        assertEquals("person/personAccusation", (sheet.childFragmentManager.findFragmentById(com.obtara.picapica.flutter.R.id.layout_container) as FlutterBoostFragment).url)
    }

    @Test
    fun payChannelRefusesAnUnknownPayWay() {
        // "cardPay" is not a pay way the handler knows, and it answers with code 1.
        val reply = channelCall("channel://pay", hashMapOf("type" to "cardPay", "payInfo" to "order-1"))
        assertEquals(1, (reply as org.json.JSONObject).getInt("code"))
        // A method that no handler knows falls through to `notImplemented`.
        assertEquals("not implemented", channelCall("channel://nothing", null))
    }

    @Test
    fun envAndHeadersChannels() {
        // The custom environment is reported to Flutter as "test".
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, "http://127.0.0.1:1")
        assertEquals(mapOf("env" to "test"), channelCall("channel://getEnv", null))
        val headers = channelCall("channel://netConfigs", null) as Map<*, *>
        assertTrue(headers["X-MD-UA"].toString().isNotEmpty())
        // No user info is set in this test, and the headers carry no `Authorization` entry.
        assertNull(headers["Authorization"])
    }

    @Test
    fun nativeLinkOpensItsPage() {
        // A link whose host is "picapica" starts a native activity rather than the Flutter
        // container.
        openFromEnvPage("openpica://picapica/login/activity_login_by_phone")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginByPhoneActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun reportPageFromNativeCodeCarriesItsTargets() {
        open(EnvSettingActivity::class.java)
        PicaPageManager.openReportPage("user", listOf("7", "8"), "chatroom")
        idle()
        val started = shadowOf(app).nextStartedActivity
        val page = open(FlutterCustomActivity::class.java, started)
        assertEquals("person/personAccusation", page.url)
        // The list ["7", "8"] reaches the page as the single parameter "7,8"; the third argument
        // becomes `source`.
        assertEquals("7,8", page.urlParams["target_ids"])
        assertEquals("chatroom", page.urlParams["source"])
    }

    @Test
    fun aFlutterPageGetsAPhotoPickedFromTheGalleryAndUploaded() {
        // The `finally` below stops the backend and clears the signed-in user even when an
        // assertion fails.
        val backend = Backend().start()
        try {
            NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
            // The HTTP client is set up again on the host of the environment just pointed at the
            // backend.
            HttpConfig.init(app, NetConfig.getHttpHost())
            // The backend's own login gives the token, so the upload is made as this user.
            val (user, newUser) = backend.store.userByPhone("13600000075")
            AccountManager.setUserInfo(UserInfo().apply {
                token = backend.store.login(user, newUser, null).token
                this.user = User().apply { id = user.id }
            })
            // The device's media store holds one photo.
            val photo = File(app.getExternalFilesDir("DCIM"), "IMG_0075.png")
            // A 40×30 red PNG is written so there are real bytes to compare with what the backend
            // stores.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // One row describing the file just written; `FakeMediaStore` serves it once registered
            // under the media store's authority below.
            FakeMediaStore.rows = listOf(arrayOf(1L, photo.absolutePath, photo.name, "image/png", 40, 30, photo.length()))
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            // The picker can list the media store only with these permissions granted.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

            openFromEnvPage("openpica://flutter/person/personAccusation?target=user&target_ids=7")
            val page = open(FlutterCustomActivity::class.java, shadowOf(app).nextStartedActivity)
            // The Dart page asks for a picture for its module; the options dialog shows.
            FlutterBoost.instance().sendEventToNative(FlutterEventHelper.EVENT_TO_NATIVE, hashMapOf<String, Any>("picaAction" to "selectImage", "module" to "report"))
            idle()
            val options = ShadowDialog.getLatestDialog()
            assertTrue(options.isShowing)
            options.findViewById<XButton>(com.obtara.picapica.flutter.R.id.tvChoosePhoto).performClick()

            // The picker is started for a result from the Flutter page, so its answer goes back
            // there.
            val pick = shadowOf(page).nextStartedActivityForResult
            assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)
            assertFalse(options.isShowing)
            val picker = open(PictureSelectorActivity::class.java, pick.intent)
            val grid = picker.findViewById<RecyclerView>(com.obtara.album.R.id.recycler)
            // The picker's grid fills in asynchronously, so the first cell is waited for before it
            // is tapped.
            waitFor { grid.findViewHolderForAdapterPosition(0) != null }
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The picker's result is handed back to the Flutter page by hand, the way the system
            // would deliver it.
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

            // Uploaded under the module, then sent to Flutter with its file id and url.
            waitFor { FlutterBoost.instance().eventsSentToFlutter().isNotEmpty() }
            val (name, args) = FlutterBoost.instance().eventsSentToFlutter().last().let { it.key to it.value }
            assertEquals(FlutterEventHelper.EVENT_TO_FLUTTER, name)
            assertEquals("selectImage", args["picaAction"])
            val picture = (args["data"] as List<*>).single() as Map<*, *>
            // For example a user with id 5 and key "abc" gives "report/5/abc": module, user id,
            // then the key Flutter received.
            val key = "report/${user.id}/${picture["key"]}"
            assertArrayEquals(photo.readBytes(), backend.store.oss.get(key)!!.bytes)
            // The URL is the storage endpoint, then "/picapica/", then that same key.
            assertEquals("${backend.store.oss.endpoint}/picapica/$key", picture["url"])
        } finally {
            // Later tests start with no signed-in user.
            AccountManager.setUserInfo(null)
            backend.stop()
        }
    }
}
