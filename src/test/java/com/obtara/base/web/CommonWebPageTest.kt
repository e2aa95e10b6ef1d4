/*
 * End-to-end Robolectric test of the common web page. setUp starts a local Backend and registers
 * the web activity and fragment routes with a freshly started ARouter. The test then opens a URL
 * through PicaPageManager, builds the activity from the started intent and finds the WebView
 * inside CommonWebFragment. Page script is played by calling the registered _dsbridge object by
 * reflection. Plain HttpURLConnection requests check what the backend serves and that it answers
 * the token the bridge returned.
 */
package com.obtara.base.web

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.base.BasePicaApp
import com.obtara.base.R
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.ARouterManager
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * PicaPageManager opens the web page on an H5 page of the replacement backend; the page's JS
 * (played here, as Robolectric's WebView runs no script) reaches the app's JS API over the bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BasePicaApp::class)
class CommonWebPageTest {

    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        val app = RuntimeEnvironment.getApplication()
        // ARouter keeps its state across the tests of a JVM: started again on this test's app.
        ARouter.openDebug()
        // Any failure of destroy is ignored, so init always runs.
        runCatching { ARouter.getInstance().destroy() }
        ARouter.init(app)
        // The two routes of the web page are added here.
        ARouter.getInstance().addRouteGroup {
            it[ARouterManager.PATH_COMMON_WEB] =
                RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity::class.java, ARouterManager.PATH_COMMON_WEB, "web", -1, Int.MIN_VALUE)
        }
        ARouter.getInstance().addRouteGroup {
            it["/base/fragment_common_web"] =
                RouteMeta.build(RouteType.FRAGMENT, CommonWebFragment::class.java, "/base/fragment_common_web", "base", -1, Int.MIN_VALUE)
        }
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun get(url: String, token: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Sent only when a token is given, in the Bearer form that /v1/user/show is called with
        // below.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // Reading inputStream throws for an HTTP error status, which fails the test.
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** What the page's script does: `_dsbridge.call(method, JSON.stringify({data}))`. */
    private fun callFromPage(webView: android.webkit.WebView, method: String, data: Any? = null): JSONObject {
        // Robolectric keeps every object added with addJavascriptInterface; this is the one named
        // _dsbridge.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        // The bridge's class is not referenced directly, so its call(String, String) method is
        // looked up and invoked by reflection.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        // A missing argument is sent as JSON null, so a call with no data still carries
        // {"data":null}.
        val arg = JSONObject().put("data", data ?: JSONObject.NULL).toString()
        // The reply is parsed as JSON with code and data; code 0 is success and -1 an unknown
        // method or namespace, as asserted below.
        return JSONObject(call.invoke(bridge, method, arg) as String)
    }

    @Test
    fun opensABackendPageWhoseBridgeAnswersTheLoggedInToken() {
        val (me, newUser) = backend.store.userByPhone("13800138000")
        val (other, _) = backend.store.userByPhone("13800138001")
        val token = backend.store.login(me, newUser, null).token
        AccountManager.setUserInfo(UserInfo().apply {
            this.token = token
            user = User().apply { id = me.id }
        })

        // The part after # is the page's own route and parameters; the HTTP fetch below strips it.
        val url = "${backend.url}/yunying/cp-pair/index.html#/ring?userId=${me.id}&toUserId=${other.id}"
        PicaPageManager.openCommonWebPage(bundle = bundleOf("url" to url))
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        // The activity is built from the exact intent the router started, so its extras carry the
        // URL.
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as CommonWebFragment
        val page = fragment.dataBinding.webView
        // The page widget wraps the platform WebView, reached through its view property.
        val webView = page.view as android.webkit.WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The page served there asks the app for the token over the bridge.
        assertTrue(get(url.substringBefore('#')).contains("bridge('common.getToken', null)"))

        val answer = callFromPage(webView, "common.getToken")
        assertEquals(0, answer.getInt("code"))
        assertEquals(token, answer.getString("data"))
        // With it the page reads the users from the backend.
        val shown = JSONObject(get("${backend.url}/v1/user/show?id=${other.id}", answer.getString("data")))
        assertEquals(0, shown.getInt("code"))
        assertEquals(other.id, shown.getJSONObject("data").getJSONObject("user").getLong("id"))

        assertEquals("com.obtara.picapica", callFromPage(webView, "util.getPackageName").getString("data"))
        assertEquals(-1, callFromPage(webView, "common.noSuchMethod").getInt("code"))
        assertEquals(-1, callFromPage(webView, "nowhere.getToken").getInt("code"))

        // The engine's reports: loading until 100 %, then the page's title in the title bar.
        val chrome = shadowOf(webView).webChromeClient
        chrome.onProgressChanged(webView, 30)
        // Below 100 the page is kept hidden (GONE), and it is shown at 100.
        assertEquals(View.GONE, page.visibility)
        chrome.onProgressChanged(webView, 100)
        assertEquals(View.VISIBLE, page.visibility)
        chrome.onReceivedTitle(webView, "CP 牵线")
        // Title updates reach the title bar only after the main looper runs.
        idle()
        assertEquals("CP 牵线", activity.dataBinding.titleBar.titleModel!!.textCenter)
        assertEquals("CP 牵线", activity.findViewById<TextView>(com.obtara.widget.R.id.text_center).text.toString())

        // App links stop the load and go to the app's router; web links load.
        val client = shadowOf(webView).webViewClient
        // true means the WebView must not load the app-scheme link itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "openpica://app/me/settingPage"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "${backend.url}/yunying/rules/index.html"))

        // close() ends the page.
        callFromPage(webView, "common.close")
        // isFinishing proves that close() finished the hosting activity.
        assertTrue(activity.isFinishing)
    }
}
