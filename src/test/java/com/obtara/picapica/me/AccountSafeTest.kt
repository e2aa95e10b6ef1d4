/*
 * Tests the account-safety and security pages against the backend through MeRun. WeChat's API
 * factory is shadowed by LoginShareTest's fake, whose FakeWeChat.requests records what the app
 * sends. The first test seeds a pending deletion through MeApi, then checks the bindings shown,
 * the refusals when neither QQ nor WeChat is installed, and the withdrawal of the deletion. The
 * second test installs the WeChat package and answers each auth request by creating
 * WXEntryActivity with a SendAuth response, checking that only a code the backend issued binds.
 * The third opens the security page by deep link and checks that it reloads the real-name state
 * when shown again.
 */
package com.obtara.picapica.me

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import com.obtara.backend.me
import com.obtara.base.manager.PicaPageManager
import com.obtara.loginshare.LoginShareTest
import com.obtara.loginshare.LoginShareTest.FakeWeChat
import com.obtara.picapica.me.activity.AccountSafeActivity
import com.obtara.picapica.me.activity.SafeAuthActivity
import com.obtara.picapica.me.api.MeApi
import com.obtara.picapica.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account safety (bindings, the deletion request) and the security page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginShareTest.ShadowWXAPIFactory::class])
class AccountSafeTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun showsTheBindingsAndWithdrawsTheDeletionRequest() {
        val me = run.signIn("13800000501")
        // The deletion page (Flutter) has asked for the account's deletion.
        runBlocking { MeApi.userDestroy("apply") }

        val page = run.launch(AccountSafeActivity::class.java)
        val binding = page.dataBinding
        // A non-empty QQ subtitle is taken as the sign that the account reply has arrived. The
        // phone is shown masked, keeping its first three and last four digits.
        run.waitFor("the account") { binding.bindQq.getSubTitle().isNotEmpty() }
        assertEquals("138****0501", binding.bindPhone.getSubTitle())
        assertEquals("未绑定", binding.bindQq.getSubTitle())
        assertEquals("未绑定", binding.bindWechat.getSubTitle())
        assertEquals(View.VISIBLE, binding.tvAccountCancelSubtitle.visibility)

        // Neither QQ nor WeChat is on this device: binding is refused before any request.
        run.tap(binding.bindQq)
        assertEquals("未安装QQ,请先安装QQ~", run.latestToast())
        run.tap(binding.bindWechat)
        assertEquals("未安装微信,请先安装微信~", run.latestToast())

        // Withdrawing the deletion request.
        run.tap(binding.tvAccountCancelSubtitle)
        run.waitFor("the withdrawal") { binding.tvAccountCancelSubtitle.visibility == View.GONE }
        assertEquals("注销申请已撤回", run.latestToast())
        // The backend's destroying set must no longer hold this user.
        assertTrue(me.id !in run.backend.me.destroying)
        // There is nothing left to withdraw.
        val refused = runCatching { runBlocking { MeApi.userDestroy("close") } }.exceptionOrNull()
        assertEquals("没有进行中的注销申请", refused?.message)
    }

    /** WeChat (the fake of LoginShareTest) hands the page its answer: the auth code [code]. */
    private fun weChatAnswers(code: String) {
        // removeAt(0) takes the oldest recorded request, so each call must match exactly one tap;
        // it throws if the page sent nothing. The request must be an auth request.
        assertTrue(FakeWeChat.requests.removeAt(0) is SendAuth.Req)
        val extras = Bundle()
        // The response is packed into a Bundle, and creating WXEntryActivity with those extras
        // hands it to the app the same way WeChat's callback would.
        SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code }.toBundle(extras)
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(extras)).create()
    }

    @Test
    fun wechatIsBoundByTheCodeWeChatGaveNotByAMadeUpOne() {
        val me = run.signIn("13800000502")
        // A package named com.tencent.mm makes the page treat WeChat as installed. The recorded
        // requests are cleared, so that removeAt(0) sees only this test's requests.
        shadowOf(run.app.packageManager).installPackage(PackageInfo().also { it.packageName = "com.tencent.mm" })
        FakeWeChat.requests.clear()
        val page = run.launch(AccountSafeActivity::class.java)
        val row = page.dataBinding.bindWechat
        run.waitFor("the account") { row.getSubTitle().isNotEmpty() }

        // A code WeChat never issued is refused, as the WeChat login refuses it.
        run.tap(row)
        weChatAnswers("made-up-code")
        run.waitFor("the refusal") { run.latestToast() == "微信授权已失效，请重新授权" }
        assertEquals("未绑定", row.getSubTitle())
        // The code WeChat gives when its user agrees binds that WeChat user: its login reaches me now.
        run.tap(row)
        // wechatAuthCode issues a code that the backend ties to the open id "wx-open-9".
        weChatAnswers(run.backend.store.wechatAuthCode("wx-open-9"))
        run.waitFor("the binding") { row.getSubTitle() == "已绑定" }
        // The WeChat login for that open id now resolves to this user.
        assertEquals(me.id, run.backend.store.userByOAuth("wechat", "wx-open-9").first.id)

        // One WeChat account per user; QQ needs its open id with a token.
        val again = runCatching { runBlocking { MeApi.bindAccount("wechat_oauth", "", run.backend.store.wechatAuthCode("wx-open-10"), "") } }
        assertEquals("该账号已绑定", again.exceptionOrNull()?.message)
        // QQ with an empty open id, code and token is refused.
        val noCode = runCatching { runBlocking { MeApi.bindAccount("qq_oauth", "", "", "") } }.exceptionOrNull()
        assertEquals("授权失败，请重试", noCode?.message)
    }

    @Test
    fun theSecurityPageShowsThePhoneAndTheRealNameState() {
        val me = run.signIn("13800000503")
        // The deep link opens the security page, and next picks it up from the activity started.
        PicaPageManager.openLink("openpica://app/me/securityPage")
        val page = run.next(SafeAuthActivity::class.java)
        run.waitFor("the state") { page.dataBinding.authUser.getSubTitle().isNotEmpty() }
        assertEquals("138****0503", page.dataBinding.bindPhone.getSubTitle())
        assertEquals("未认证", page.dataBinding.authUser.getSubTitle())

        // Verified in the meantime (the verification page, Flutter): shown on coming back.
        me.identityAuth = true
        run.comeBackTo(page)
        run.waitFor("the new state") { page.dataBinding.authUser.getSubTitle() == "已认证" }
        run.tap(page.dataBinding.authUser)
        // Tapping the verified row only shows the state as a toast.
        assertEquals("已认证", run.latestToast())
    }
}
