/*
 * Each test starts a Backend and points the app at it, adds ARouter routes so the main page, the
 * profile page and the app service resolve to this class's own types, and clears LocalIMCloud and
 * the recorded FakeWeChat requests. Robolectric only records started pages, so started takes the
 * recorded intent and open builds the page from it after checking its class. The helpers then act
 * as a user would: they let time pass before each tap because the pages ignore taps closer than
 * 500 ms apart, and they poll the main looper while requests are answered.
 */
package com.obtara.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.backend.pointAppAt
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IBaseAppService
import com.obtara.common.dialog.CommonDialog
import com.obtara.config.NetConfig
import com.obtara.login.api.LoginApi
import com.obtara.login.bind.BindPhoneActivity
import com.obtara.login.databinding.DialogBindPhoneTipsBinding
import com.obtara.login.phone.LoginByPhoneActivity
import com.obtara.loginshare.LoginShareTest
import com.obtara.loginshare.LoginShareTest.FakeWeChat
import com.obtara.message.TIMAppService
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.PicaApplication
import com.obtara.picapica.wxapi.WXEntryActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * From the app's start (the splash page is played: a new user agrees to the privacy policy and
 * the login page opens), against the replacement backend and the IM stand-in. Where a login
 * ends, the routes of the pages that follow (the profile page, the main page) lead to
 * [ProfilePage] and [MainPage] here, and the app's service
 * that gives the H5 host is [AppServiceStandIn].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginShareTest.ShadowWXAPIFactory::class])
class LoginPagesTest {

    /**
     * Empty activities that the main and profile routes lead to, so a test can tell where a login
     * ends by the started intent's class.
     */
    class MainPage : Activity()
    class ProfilePage : Activity()

    /** The app's service (/app/app_service, AppService) as far as the pages use it. */
    class AppServiceStandIn : IBaseAppService {
        override fun init(context: Context) = Unit
        override fun getChannel() = "official"
        /**
         * The environment and hosts are read from NetConfig on every call, so they follow whatever
         * NetConfig holds when a page asks.
         */
        override fun getEnv() = NetConfig.env
        override fun getHttpHost() = NetConfig.getHttpHost()
        override fun getH5Host() = NetConfig.getH5Host()
        override fun logout(openLogin: Boolean) = Unit
    }

    /**
     * JUnit builds a new test instance for each test, so every test gets its own backend and its
     * own data.
     */
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend.start()
        pointAppAt(backend, app)
        val appService = RouteMeta.build(RouteType.PROVIDER, AppServiceStandIn::class.java, "/app/app_service", "app", -1, Int.MIN_VALUE)
        // The main page and the app service are registered under the app group, so navigation to
        // those paths builds intents and instances of this class's types.
        ARouter.getInstance().addRouteGroup {
            it["/app/main"] = RouteMeta.build(RouteType.ACTIVITY, MainPage::class.java, "/app/main", "app", -1, Int.MIN_VALUE)
            it["/app/app_service"] = appService
        }
        // Looking up a provider by its interface goes through Warehouse.providersIndex, keyed by
        // the interface's class name; the entry is written there by reflection so a lookup of
        // IBaseAppService yields AppServiceStandIn.
        @Suppress("UNCHECKED_CAST")
        val providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        providers[IBaseAppService::class.java.name] = appService
        // The profile route belongs to the login group and is added in its own call.
        ARouter.getInstance().addRouteGroup {
            it["/login/activity_login_profile"] =
                RouteMeta.build(RouteType.ACTIVITY, ProfilePage::class.java, "/login/activity_login_profile", "login", -1, Int.MIN_VALUE)
        }
        // On a device the manifest's provider is created at start; Robolectric makes it on first use.
        Robolectric.setupContentProvider(TIMAppService::class.java)
        // These objects keep state across tests, so the IM cloud is reset and the WeChat requests
        // left by an earlier test are dropped.
        LocalIMCloud.reset()
        FakeWeChat.requests.clear()
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] (requests and the IM login answer on the main thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls every 10 ms of real time for up to 30 seconds, running the main looper between
        // checks; the assertion then fails with what if done still returns false.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** The page started last, once one is. */
    private fun started(): Intent {
        // peek only looks, so nothing is consumed while waiting; nextStartedActivity then removes
        // the intent, so each call takes exactly one start.
        waitFor("a page opens") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private inline fun <reified T : Activity> open(): T {
        val intent = started()
        // The intent must name T's class, so a login that ends on the wrong page fails here before
        // any page is built.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** A tap after a user's pause (the pages take one tap in 500 ms). */
    private fun tap(view: View) {
        // 600 ms of looper time passes the 500 ms throttle; performClick returns true only when a
        // click listener ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Inserts one character at a time at the cursor, so the field sees a keystroke for every
     * digit, as with real typing, instead of one replacement of its whole text.
     */
    private fun type(field: EditText, text: String) = text.forEach { field.text.insert(field.selectionStart, it.toString()) }

    /**
     * Takes the text from a custom toast view when it is a TextView, otherwise the text
     * Robolectric recorded for a standard toast; null when no toast has been shown.
     */
    private fun lastToast(): String? =
        ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /**
     * Registers only a package name with the shadow package manager, which is enough for the pages
     * to find that app installed.
     */
    private fun installApp(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    /** A new user's start: the privacy policy agreed on the splash page, which opens the login page. */
    private fun startAsNewUser(): LoginByPhoneActivity {
        // The agreement made on the splash page is played by calling the application directly;
        // openLoginPage then starts LoginActivity, which must finish after starting the phone
        // login page that is returned.
        PicaApplication.getInstance().initAfterAgreePrivacyPolicy()
        PicaPageManager.openLoginPage()
        idle()
        val login = open<LoginActivity>()
        assertTrue(login.isFinishing)
        return open()
    }

    /** Types [phone], has the code sent (module as the page gives it) and types it; returns it. */
    private fun enterPhoneAndCode(phone: EditText, sendCode: TextView, codeEt: EditText, number: String): String {
        type(phone, number)
        tap(sendCode)
        // The send button turning disabled marks the code as sent and the countdown running; the
        // code is then read from the backend's store for that number.
        waitFor("the code is sent") { !sendCode.isEnabled }
        val code = backend.store.smsCode(number)!!
        codeEt.setText(code)
        return code
    }

    /** The WeChat user [openId] agrees: WeChat hands its auth code to WXEntryActivity. */
    private fun weChatAgrees(openId: String) {
        // The first recorded WeChat request must be an auth request; it is removed so later checks
        // start from what remains.
        assertTrue(FakeWeChat.requests.removeAt(0) is SendAuth.Req)
        val extras = Bundle()
        // The response is packed into extras with the SDK's toBundle, and creating WXEntryActivity
        // with those extras is what delivers it to the app.
        SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = backend.store.wechatAuthCode(openId)
        }.toBundle(extras)
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(extras)).create()
    }

    /** The dialog that the bind page shows for a phone bound to another account. */
    private fun bindPhoneTips(page: BindPhoneActivity): DialogBindPhoneTipsBinding {
        // The bind page adds the dialog as a fragment once the bind request is answered, and
        // exactly one CommonDialog must be among its fragments.
        waitFor("the bound phone's account shows") { page.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        return dialog.dialogBinding as DialogBindPhoneTipsBinding
    }

    private fun loginByWeChat(openId: String): BindPhoneActivity {
        installApp("com.tencent.mm")
        val page = startAsNewUser()
        // The policy box is ticked before the WeChat tap, so the auth request goes out at once.
        tap(page.dataBinding.privacyCheck)
        tap(page.dataBinding.wechatLogin)
        weChatAgrees(openId)
        return open()
    }

    @Test
    fun theLoginPageFallsBackToThePhonePageWithoutOneKeyLogin() {
        val page = startAsNewUser()
        // No login page is left under it, so it has no back button.
        assertEquals(View.INVISIBLE, page.dataBinding.title.visibility)
        assertFalse(page.dataBinding.privacyCheck.isSelected)
        assertFalse(page.dataBinding.sendCode.isEnabled)
        assertEquals("我已阅读并同意《用户服务协议》和《隐私政策》", page.dataBinding.protocolLink.text.toString())
    }

    @Test
    fun aNewUserLogsInWithTheSmsCodeAfterAWrongOneAndGoesOnToTheProfile() {
        val ui = startAsNewUser().dataBinding
        tap(ui.privacyCheck)
        val code = enterPhoneAndCode(ui.phoneEt.phoneNumberTextView, ui.sendCode, ui.codeEt, "13800138000")
        assertTrue(ui.sendCode.text.matches(Regex("获取验证码（\\d+s）")))

        // A wrong code: one more than the real one, kept to six digits with wraparound, so 999999
        // becomes 000000 and 000123 becomes 000124.
        ui.codeEt.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        tap(ui.login)
        waitFor("the refusal shows") { lastToast() == "验证码错误或已过期" }
        // The refused code starts no page and leaves nobody logged in.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(AccountManager.isAlreadyLogin())

        ui.codeEt.setText(code)
        tap(ui.login)
        // The right code logs in a new user who still has a profile to fill in, so the profile
        // page opens, and the same user id is logged in to IM.
        assertEquals(ProfilePage::class.java.name, started().component?.className)
        assertEquals("登录成功", lastToast())
        val user = backend.store.userByPhone("13800138000").first
        assertEquals(user.id, AccountManager.getUserId())
        assertEquals(user.id.toString(), V2TIMManager.getInstance().loginUser)

        // The countdown gives the button back after its minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(ui.sendCode.isEnabled)
        assertEquals("获取验证码", ui.sendCode.text.toString())
    }

    @Test
    fun anSmsCodeLogsInOnlyOnce() {
        // Calls the login API directly with a fresh code; the second call with the same code is
        // refused with the same message as a wrong code, so a code is spent by its first use.
        backend.store.newSmsCode("13900139001", "login")
        val code = backend.store.smsCode("13900139001")!!
        val params = ArrayMap<String, Any>().apply {
            put("type", "code")
            put("phone", "13900139001")
            put("code", code)
        }
        assertEquals("13900139001", runBlocking { LoginApi.login(params) }.user!!.phone)
        val again = runCatching { runBlocking { LoginApi.login(params) } }.exceptionOrNull()
        assertEquals("验证码错误或已过期", (again as ResponseException).message)
    }

    @Test
    fun aUserWithAProfileAgreesToThePolicyWhenLoggingInAndReachesTheMainPage() {
        // A user whose profile is complete goes straight to the main page after logging in.
        backend.store.userByPhone("13900139000").first.needImproveProfile = false
        val page = startAsNewUser()
        val ui = page.dataBinding
        enterPhoneAndCode(ui.phoneEt.phoneNumberTextView, ui.sendCode, ui.codeEt, "13900139000")

        // The policy box was never ticked, so login shows a consent dialog; its top button ticks
        // the box and carries the login on to the main page, and the login page finishes.
        tap(ui.login)
        val consent = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertTrue(consent.isShowing)
        tap(consent.requireDialog().findViewById(com.obtara.base.R.id.topBtn))
        assertTrue(ui.privacyCheck.isSelected)
        assertEquals(MainPage::class.java.name, started().component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutWeChatOrQqTheirButtonsAreHiddenAndTheirMessagesShow() {
        val page = startAsNewUser()
        assertEquals(View.GONE, page.dataBinding.wechatLogin.visibility)
        assertEquals(View.GONE, page.dataBinding.qqLogin.visibility)
        // The buttons are gone, so the click handlers are called directly; each shows its message
        // and no WeChat request is sent.
        page.dataBinding.click!!.loginByWechat()
        idle()
        assertEquals("您还没有安装微信", lastToast())
        page.dataBinding.click!!.loginByQQ()
        idle()
        assertEquals("您还没有安装QQ", lastToast())
        assertTrue(FakeWeChat.requests.isEmpty())
    }

    @Test
    fun aQqLoginEndsInTheQqFailureMessage() {
        // With QQ installed the login is tried but ends in the QQ failure toast, with nobody
        // logged in and no page started.
        installApp("com.tencent.mobileqq")
        val page = startAsNewUser()
        tap(page.dataBinding.privacyCheck)
        tap(page.dataBinding.qqLogin)
        waitFor("the QQ failure shows") { lastToast() == "QQ授权失败" }
        assertFalse(AccountManager.isAlreadyLogin())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aWeChatUserBindsAFreePhoneAndGoesOnToTheProfile() {
        // A WeChat login creates a new account with the WeChat nickname and an empty phone and
        // logs it in to IM before any phone is bound.
        val bind = loginByWeChat("wx-open-1")
        val me = AccountManager.getUserInfo()!!.user!!
        assertEquals("微信用户", me.nickname)
        assertEquals("", me.phone)
        assertEquals(me.id.toString(), V2TIMManager.getInstance().loginUser)

        val ui = bind.dataBinding
        enterPhoneAndCode(ui.phoneEt.phoneNumberTextView, ui.sendCode, ui.codeEt, "13700137000")
        tap(ui.binding)
        assertEquals(ProfilePage::class.java.name, started().component?.className)
        assertEquals("13700137000", AccountManager.getUserInfo()!!.user!!.phone)
        // The bound phone is saved both in the local account and on the backend.
        assertEquals("13700137000", backend.store.user(me.id)!!.phone)
    }

    @Test
    fun aWeChatUserRelatesToTheAccountThatHasThePhone() {
        // The phone already belongs to an account with a completed profile, named so the dialog
        // can show it.
        val owner = backend.store.userByPhone("13600136000").first.apply {
            nickname = "老用户"
            needImproveProfile = false
        }
        val bind = loginByWeChat("wx-open-2")
        val ui = bind.dataBinding
        enterPhoneAndCode(ui.phoneEt.phoneNumberTextView, ui.sendCode, ui.codeEt, "13600136000")
        tap(ui.binding)

        // The dialog names the account that owns the phone and offers to relate to it, with the
        // change-bind option still visible.
        val tips = bindPhoneTips(bind)
        assertEquals("已绑定账号：老用户", tips.nickname.text.toString())
        assertEquals("关联该账号", tips.relateBtn.text.toString())
        assertEquals(View.VISIBLE, tips.changeBind.visibility)
        // Relating logs in as the phone's owner, so the main page opens, and the WeChat binding
        // moves to that account.
        tap(tips.relateBtn)

        assertEquals(MainPage::class.java.name, started().component?.className)
        assertEquals(owner.id, AccountManager.getUserId())
        assertEquals(owner.id.toString(), V2TIMManager.getInstance().loginUser)
        // The WeChat sign-in now leads to that account.
        assertEquals(owner.id, backend.store.userByOAuth("wechat", "wx-open-2").first.id)
    }

    @Test
    fun aPhoneWhoseAccountHasWeChatAlreadyCanOnlyBeChanged() {
        // The account that owns this phone already has its own WeChat binding.
        backend.store.userByOAuth("wechat", "wx-open-3").first.phone = "13500135000"
        val bind = loginByWeChat("wx-open-4")
        val ui = bind.dataBinding
        enterPhoneAndCode(ui.phoneEt.phoneNumberTextView, ui.sendCode, ui.codeEt, "13500135000")
        tap(ui.binding)

        val tips = bindPhoneTips(bind)
        // Here the only offer is to change the phone: the change-bind option is hidden, and the
        // tap closes the dialog, clears both fields and starts no page.
        assertEquals("更换手机号", tips.relateBtn.text.toString())
        assertEquals(View.GONE, tips.changeBind.visibility)
        tap(tips.relateBtn)
        assertTrue(bind.supportFragmentManager.fragments.isEmpty())
        assertEquals("", ui.phoneEt.getPhoneNumber())
        assertEquals("", ui.codeEt.text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
