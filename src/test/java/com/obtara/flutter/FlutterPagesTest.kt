package com.obtara.flutter

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.FlutterBoost
import com.obtara.base.manager.PicaPageManager
import com.obtara.config.NetConfig
import com.obtara.config.R
import com.obtara.config.env.EnvSettingActivity
import com.obtara.login.phone.LoginByPhoneActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J73/J74/J84: links typed on the environment page open Flutter pages (in the FlutterBoost
 * stand-in's container) and native pages; the Flutter page's method-channel calls reach the
 * native handlers.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ARouter.init(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFromEnvPage(link: String): Activity {
        val env = Robolectric.buildActivity(EnvSettingActivity::class.java).setup().get()
        // A user looks at the page a moment before tapping (taps are throttled for 500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        env.findViewById<EditText>(R.id.linkEt).setText(link)
        env.findViewById<TextView>(R.id.openLink).performClick()
        idle()
        return env
    }

    private fun channelCall(method: String, args: Any?): Any? {
        var reply: Any? = "no reply"
        FlutterBoost.instance().engine.dartExecutor.invokeMethodFromDart(
            FlutterEventHelper.PICA_METHOD_CHANNEL, method, args, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
                override fun notImplemented() { reply = "not implemented" }
            })
        // A payment answers later, from the payment's thread.
        val end = System.currentTimeMillis() + 30_000
        while (reply == "no reply" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return reply
    }

    @Test
    fun reportLinkOpensFlutterPageAndPayReachesPayService() {
        openFromEnvPage("openpica://flutter/person/personAccusation?target=user&target_ids=7")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(FlutterCustomActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(FlutterCustomActivity::class.java, started).setup().get()
        assertEquals("person/personAccusation", page.url)
        assertEquals("7", page.urlParams["target_ids"])

        // The pay service hands the order to Alipay (the stand-in: the user cancels), which is a failure.
        val reply = channelCall("channel://pay", hashMapOf("type" to "aliPay", "payInfo" to "out_trade_no=order-1")) as Map<*, *>
        assertEquals(1, reply["code"])
    }

    @Test
    fun payChannelRefusesAnUnknownPayWay() {
        val reply = channelCall("channel://pay", hashMapOf("type" to "cardPay", "payInfo" to "order-1"))
        assertEquals(1, (reply as org.json.JSONObject).getInt("code"))
        assertEquals("not implemented", channelCall("channel://nothing", null))
    }

    @Test
    fun envAndHeadersChannels() {
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, "http://127.0.0.1:1")
        assertEquals(mapOf("env" to "test"), channelCall("channel://getEnv", null))
        val headers = channelCall("channel://netConfigs", null) as Map<*, *>
        assertTrue(headers["X-MD-UA"].toString().isNotEmpty())
        assertNull(headers["Authorization"])
    }

    @Test
    fun nativeLinkOpensItsPage() {
        openFromEnvPage("openpica://picapica/login/activity_login_by_phone")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginByPhoneActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun reportPageFromNativeCodeCarriesItsTargets() {
        Robolectric.buildActivity(EnvSettingActivity::class.java).setup()
        PicaPageManager.openReportPage("user", listOf("7", "8"), "chatroom")
        idle()
        val started = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(FlutterCustomActivity::class.java, started).setup().get()
        assertEquals("person/personAccusation", page.url)
        assertEquals("7,8", page.urlParams["target_ids"])
        assertEquals("chatroom", page.urlParams["source"])
    }
}
