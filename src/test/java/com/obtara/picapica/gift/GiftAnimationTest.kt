/*
 * Drives the gift animation bridge from a web page hosted under Robolectric. setUp opens the
 * common web page through PicaPageManager, builds CommonWebActivity from the intent that call
 * started, and keeps the fragment's web view. showAnimation calls the page's `_dsbridge` interface
 * by reflection, the way the page's script would. stage finds the player view the app adds beside
 * the page, and answered reads the last script the app evaluated back into the page. settle waits
 * for downloads on IO without moving the looper clock, so the animation timing in each test is
 * measured only by elapse.
 */
package com.obtara.picapica.gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.web.CommonWebActivity
import com.obtara.base.web.CommonWebFragment
import com.obtara.common.utils.CacheManager
import com.obtara.picapica.gift.GiftTestApp.Companion.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * From a web page: its script asks for a gift animation over the JS bridge
 * (gift.showGiftMp4Animation); the app downloads the MP4, plays the animations one at a time over
 * the page and answers each call when its animation has ended.
 */
@RunWith(RobolectricTestRunner::class)
class GiftAnimationTest {

    private val test = GiftTestApp()
    private lateinit var page: View
    private lateinit var webView: WebView

    @Before
    fun setUp() {
        // Signs a user in against the replacement backend. It must come first because the page URL
        // is built from backend.url.
        test.start("13900000011")
        val url = "${test.backend.url}/yunying/cp-pair/index.html"
        PicaPageManager.openCommonWebPage(bundle = bundleOf("url" to url))
        // Lets openCommonWebPage's startActivity run, so the intent can be read as the next
        // started activity.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        // A second idle lets the fragment commit and its binding's web view exist before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(com.obtara.base.R.id.container) as CommonWebFragment
        page = fragment.dataBinding.webView
        // page is the wrapper view whose parent receives the player view, while webView is the
        // inner WebView that the bridge interface and evaluated scripts belong to.
        webView = fragment.dataBinding.webView.view as WebView
    }

    @After
    fun tearDown() = test.stop()

    /** What the page's script does: `_dsbridge.call("gift.showGiftMp4Animation", JSON.stringify({data, callback}))`. */
    private fun showAnimation(id: String, mp4Url: String, callback: String): JSONObject {
        // The interface object's class is not known here, so `call` is found and invoked by
        // reflection with the same two strings the page script passes.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        val arg = JSONObject().put("data", JSONObject().put("id", id).put("mp4Url", mp4Url)).put("callback", callback)
        // The synchronous reply is a JSON string whose `code` tells whether the call was taken.
        // The animation's own answer arrives later, as evaluated script.
        return JSONObject(call.invoke(bridge, "gift.showGiftMp4Animation", arg.toString()) as String)
    }

    /** The player's view over the page (beside it in its parent), once an animation has been asked for. */
    private fun stage(): View? = (page.parent as ViewGroup).let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) } }
        .firstOrNull { it !== page }

    /**
     * Only the most recent script is kept, so an answer must be read right after the elapse that
     * produced it.
     */
    private fun answered(): String? = shadowOf(webView).lastEvaluatedJavascript

    /** Waits for the downloads (on IO), running the main looper without moving its clock. */
    private fun settle(done: () -> Boolean) {
        // Both the 30 s cap and the sleeps use wall-clock time, while idle runs due tasks without
        // advancing the looper clock.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last pause and idle lets main-thread work posted when the download finished run before
        // the caller asserts.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the looper clock by the given amount and runs every task that becomes due.
     */
    private fun elapse(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun animationsPlayOneAtATimeEachAnsweredWhenItEnds() {
        val castle = "${test.backend.url}/effects/103.mp4"
        val car = "${test.backend.url}/effects/102.mp4"
        // A code of 0 means the bridge took the request.
        assertEquals(0, showAnimation("a1", castle, "cb1").getInt("code"))
        showAnimation("a2", castle, "cb2")
        // The third request is queued only once the first animation is on screen.
        waitFor { stage()?.visibility == View.VISIBLE }
        showAnimation("a3", car, "cb3")
        settle { File(CacheManager.CACHE_DIR_GIFT_MP4, "102.mp4").isFile }
        // Two requests for the same URL leave one cached file, named by the URL's last path
        // segment.
        assertEquals(listOf("102.mp4", "103.mp4"), File(CacheManager.CACHE_DIR_GIFT_MP4).list()!!.sorted())

        // The castle lasts 2.5 s: the page hears of it when it has ended, not before.
        elapse(2400)
        // 2400 ms into a 2500 ms animation, no callback for it has been evaluated yet.
        assertFalse(answered().orEmpty().contains("cb1"))
        elapse(200)
        // After 200 ms more, 2600 ms in total, the first answer has come, carrying the id it was
        // asked with.
        assertEquals("a1", answerOf("cb1").getString("id"))
        // The player stays shown because a second animation is waiting.
        assertEquals(View.VISIBLE, stage()!!.visibility)
        elapse(2500)
        // The second animation is the same 2.5 s file, so it ends within the next 2500 ms.
        assertEquals("a2", answerOf("cb2").getString("id"))
        elapse(1500)
        // The car plays for less than 1500 ms.
        assertEquals("a3", answerOf("cb3").getString("id"))
        // With the queue empty, the player is hidden instead of removed, so stage() still finds
        // it.
        assertEquals(View.GONE, stage()!!.visibility)
    }

    @Test
    fun whatCantBeFetchedOrIsNoMp4IsSkippedAndTheNextPlays() {
        // The first two download at once, into a cache folder that neither has made yet.
        showAnimation("missing", "${test.backend.url}/effects/999.mp4", "cb1")
        // This URL serves an HTML page, not an MP4. The wait below shows it is still saved to the
        // cache before being skipped.
        showAnimation("page", "${test.backend.url}/yunying/cp-pair/index.html", "cb2")
        waitFor { File(CacheManager.CACHE_DIR_GIFT_MP4, "index.html").isFile }
        showAnimation("car", "${test.backend.url}/effects/102.mp4", "cb3")

        waitFor { stage()?.visibility == View.VISIBLE }
        elapse(1500)
        // Once both failed entries are skipped, the third is the one played and answered.
        assertEquals("car", answerOf("cb3").getString("id"))
        // Skipped requests get no callback at all.
        assertFalse(answered().orEmpty().contains("cb1") || answered().orEmpty().contains("cb2"))
    }

    /** The answer the page's callback got: `window["cb"]({"code":0,"data":…})`. */
    private fun answerOf(callback: String): JSONObject {
        val script = answered().orEmpty()
        assert(script.contains("window[\"$callback\"]")) { script }
        // The script has the form `window["cb"]({...});delete...`, so the text between the first
        // `](` and the last `);delete` is the JSON argument.
        val data = JSONObject(script.substringAfter("](").substringBeforeLast(");delete")).get("data")
        // `data` may come as an object or as a JSON string, so a non-object value is parsed again
        // from its text.
        return if (data is JSONObject) data else JSONObject(data.toString())
    }
}
