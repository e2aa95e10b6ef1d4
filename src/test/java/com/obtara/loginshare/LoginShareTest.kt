/*
 * Checks the login-share module's Manager and ShareHelper with no WeChat app on the device. A
 * Robolectric shadow makes WXAPIFactory.createWXAPI return FakeWeChat, so every request the module
 * sends is recorded in one list and can be read back. The login test plays WeChat's reply by
 * packing a SendAuth.Resp into the intent for WXEntryActivity. Handling that intent reaches
 * FakeWeChat.handleIntent and, from there, the callback given to Manager.login. FakeWeChat is a
 * single object, so setUp clears its requests before each test.
 */
package com.obtara.loginshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.obtara.common.utils.BaseUtil
import com.obtara.loginshare.platform.Platform
import com.obtara.loginshare.share.ShareHelper
import com.obtara.loginshare.share.ShareType
import com.obtara.picapica.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.ILog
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The sign-in and share wrapper. WeChat itself is not on the device: the open SDK is made to talk
 * to [FakeWeChat], which keeps each request and hands back what WeChat would send to WXEntryActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginShareTest.ShadowWXAPIFactory::class])
class LoginShareTest {

    @Before
    fun setUp() {
        BaseUtil.init(RuntimeEnvironment.getApplication())
        FakeWeChat.requests.clear()
    }

    @Test
    fun oneKeyLoginIsUnavailable() {
        val app = RuntimeEnvironment.getApplication()
        // preInit runs before init; idling the main looper lets any work they post finish before
        // the check.
        Manager.preInit(app)
        Manager.init(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Manager.isOneKeyLoginAvailable())
    }

    @Test
    fun theWechatShareBuildsItsRequest() {
        // The request is already in FakeWeChat.requests when shareText returns, so no looper
        // idling is needed.
        ShareHelper.shareText("一起来玩", ShareType.MOMENTS)

        val req = FakeWeChat.requests.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals("一起来玩", (req.message.mediaObject as WXTextObject).text)
        assertEquals("一起来玩", req.message.description)
        assertTrue(req.transaction.startsWith("text_"))
    }

    @Test
    fun theWechatLoginGetsTheAuthCodeThroughWXEntryActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set by Manager.login's callback; it stays null if the reply never reaches that callback.
        var outcome: Result<AuthData>? = null
        Manager.login(activity, Platform.Type.Wechat) { _, result -> outcome = result }
        assertEquals("snsapi_userinfo", (FakeWeChat.requests.single() as SendAuth.Req).scope)

        val extras = Bundle()
        // toBundle writes the response fields into extras in the SDK's layout, and
        // SendAuth.Resp(intent.extras) in FakeWeChat.handleIntent reads them back.
        SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "auth-code-1"
            openId = "open-1"
        }.toBundle(extras)
        // create() alone is enough: the reply is handled during creation, and the activity is
        // finishing by the time the checks run.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(extras)).create().get()

        val data = outcome!!.getOrThrow()
        assertEquals("auth-code-1", data.code)
        assertEquals("open-1", data.openId)
        assertTrue(entry.isFinishing)
        Manager.release()
    }

    /** WeChat as the open SDK reaches it. */
    object FakeWeChat : IWXAPI {
        val requests = mutableListOf<BaseReq>()

        override fun registerApp(appId: String) = true
        override fun registerApp(appId: String, flags: Long) = true
        override fun unregisterApp() = Unit
        /**
         * Treats every intent as a SendAuth response and passes it to the handler's onResp; only
         * the login test sends one.
         */
        override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
            handler.onResp(SendAuth.Resp(intent.extras))
            return true
        }
        override fun isWXAppInstalled() = true
        override fun getWXAppSupportAPI() = 0
        override fun openWXApp() = true
        /**
         * Records the request; add returns true, so the caller sees a successful send.
         */
        override fun sendReq(req: BaseReq): Boolean = requests.add(req)
        override fun sendReq(req: BaseReq, callback: SendReqCallback?): Boolean = requests.add(req)
        override fun sendResp(resp: BaseResp) = true
        override fun detach() = Unit
        override fun setLogImpl(log: ILog?) = Unit
    }

    @Implements(WXAPIFactory::class)
    class ShadowWXAPIFactory {
        companion object {
            @JvmStatic
            @Implementation
            fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = FakeWeChat
        }
    }
}
