package com.obtara.picapica.me

import android.view.View
import com.obtara.backend.me
import com.obtara.base.manager.PicaPageManager
import com.obtara.picapica.me.activity.AccountSafeActivity
import com.obtara.picapica.me.activity.SafeAuthActivity
import com.obtara.picapica.me.api.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J65 (account safety: bindings, the deletion request) and J66 (the security page). */
@RunWith(RobolectricTestRunner::class)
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
        assertTrue(me.id !in run.backend.me.destroying)
        // There is nothing left to withdraw.
        val refused = runCatching { runBlocking { MeApi.userDestroy("close") } }.exceptionOrNull()
        assertEquals("没有进行中的注销申请", refused?.message)
    }

    @Test
    fun aBoundWechatShowsAsBoundAndBindsOnce() {
        run.signIn("13800000502")
        // What the WeChat login answer (its auth code) makes the page send.
        runBlocking { MeApi.bindAccount("wechat_oauth", "", "wx-code-1", "") }
        val again = runCatching { runBlocking { MeApi.bindAccount("wechat_oauth", "", "wx-code-2", "") } }.exceptionOrNull()
        assertEquals("该账号已绑定", again?.message)
        val noCode = runCatching { runBlocking { MeApi.bindAccount("qq_oauth", "", "", "") } }.exceptionOrNull()
        assertEquals("授权失败，请重试", noCode?.message)

        val page = run.launch(AccountSafeActivity::class.java)
        run.waitFor("the account") { page.dataBinding.bindWechat.getSubTitle().isNotEmpty() }
        assertEquals("已绑定", page.dataBinding.bindWechat.getSubTitle())
        assertEquals("未绑定", page.dataBinding.bindQq.getSubTitle())
    }

    @Test
    fun theSecurityPageShowsThePhoneAndTheRealNameState() {
        val me = run.signIn("13800000503")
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
        assertEquals("已认证", run.latestToast())
    }
}
