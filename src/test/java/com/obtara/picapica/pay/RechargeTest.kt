/*
 * Drives the app's recharge and exchange sheets under Robolectric against an in-process Backend.
 * setUp seeds the backend and the app before any page opens: a logged-in user, the app config and
 * a wallet of 5 diamonds. Each test opens a sheet through PicaPageManager and taps its button. It
 * then polls with waitFor until the toast, button label or balance line settles, and checks the
 * backend's orders and wallet. Alipay's answer comes from PayTask.cashier, which tearDown resets.
 * WeChat Pay reaches FakeWeChat, which ShadowWXAPIFactory returns from every createWXAPI call and
 * whose request list setUp empties.
 */
package com.obtara.picapica.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.obtara.backend.Backend
import com.obtara.backend.UserRecord
import com.obtara.backend.pointAppAt
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.Avatar
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.dialog.CommonDialog
import com.obtara.net.Net
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.gift.GiftTestApp.Companion.tap
import com.obtara.picapica.gift.GiftTestApp.Companion.waitFor
import com.obtara.picapica.pay.page.ExchangeActivity
import com.obtara.picapica.pay.page.RechargeFragment
import com.obtara.picapica.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.ILog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/**
 * The recharge sheet opened as the app opens it (PicaPageManager → /pay/pay_service), an
 * order made at the backend and handed to Alipay (the stand-in: the user cancels) or WeChat Pay;
 * the exchange sheet as a page (/pay/exchangeDialogPage) with its extras.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RechargeTest.ShadowWXAPIFactory::class])
class RechargeTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own Backend, started in
     * setUp and stopped in tearDown.
     */
    private val backend = Backend()
    private lateinit var me: UserRecord
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        backend.start()
        val app = RuntimeEnvironment.getApplication()
        pointAppAt(backend, app)
        // The second value from userByPhone is handed on to login exactly as returned.
        val (user, newUser) = backend.store.userByPhone("13900000001")
        me = user
        // The token is issued by this backend's own login, so the pages' requests are tied to this
        // user record.
        AccountManager.setUserInfo(UserInfo().apply {
            token = backend.store.login(me, newUser, null).token
            this.user = User().apply { id = me.id; nickname = me.nickname; avatar = Avatar() }
        })
        AppConfigManager.setAppConfig(runBlocking { CommonApi.getConfig() })
        // Every test's numbers start from this balance: 5 before any payment, 65 after a
        // 60-diamond order, and too little for the first exchange option.
        backend.gifts.wallet(me.id).diamonds = 5
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // FakeWeChat is a single object shared across tests, so requests from an earlier test
        // would otherwise still be in its list.
        FakeWeChat.requests.clear()
    }

    @After
    fun tearDown() {
        // PayTask.cashier is static, so clearing it keeps one test's paying cashier from answering
        // in the next.
        PayTask.cashier = null
        backend.stop()
    }

    /**
     * Returns only once the sheet's view shows the seeded balance line, so callers can tap at
     * once; the default bundle supplies an enter_source.
     */
    private fun openRechargeSheet(bundle: Bundle = bundleOf("enter_source" to "测试")): Fragment {
        PicaPageManager.showRechargeDialogFragment(activity.supportFragmentManager, bundle)
        var sheet: Fragment? = null
        waitFor {
            // singleOrNull gives null until exactly one CommonDialog has been added, and the wait
            // then keeps polling.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()
            // The recharge page sits in the dialog's child fragment manager, under R.id.container,
            // not in the activity's own manager.
            sheet = dialog?.childFragmentManager?.findFragmentById(R.id.container) as? RechargeFragment
            sheet?.view?.let { shown(sheet!!, R.id.rent_tv) } == "当前余额:5钻石"
        }
        return sheet!!
    }

    /**
     * Reads a TextView's current text through requireView, which throws if the fragment's view is
     * gone.
     */
    private fun shown(page: Fragment, id: Int) = page.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Gives null until some toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun aRechargeTheUserDoesNotPayStaysUnpaid() {
        val sheet = openRechargeSheet()
        tap(sheet.requireView().findViewById(R.id.recharge_layout))

        // The order is created at the backend before the payment fails, with 60 diamonds and
        // method 1001 but not paid.
        waitFor { toast() == "充值失败" }
        val order = backend.pay.orders(me.id).single()
        assertEquals(60 to "1001", order.diamonds to order.method)
        assertEquals(false, order.paid)
        // The button label returning to its idle text shows the sheet has finished with the failed
        // payment before the balance is checked.
        waitFor { shown(sheet, R.id.recharge_btn) == "立即充值" }
        assertEquals(5, backend.gifts.wallet(me.id).diamonds)
        assertEquals("当前余额:5钻石", shown(sheet, R.id.rent_tv))
    }

    @Test
    fun anOrderThePayerPaysRaisesTheBalanceByIt() {
        // The person at Alipay's cashier pays; Alipay tells the backend, as its notification would.
        PayTask.cashier = { orderInfo ->
            backend.pay.paid(Regex("out_trade_no=([^&]+)").find(orderInfo)!!.groupValues[1])
            mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
        }
        val sheet = openRechargeSheet()
        tap(sheet.requireView().findViewById(R.id.recharge_layout))

        waitFor { toast() == "充值成功" }
        assertEquals(true, backend.pay.orders(me.id).single().paid)
        // Once paid, the backend adds the order's 60 diamonds to the seeded 5, giving 65, and the
        // sheet's balance line then catches up.
        assertEquals(65, backend.gifts.wallet(me.id).diamonds)
        waitFor { shown(sheet, R.id.rent_tv) == "当前余额:65钻石" }
    }

    @Test
    fun weChatsAnswerComesBackThroughWXPayEntryActivity() {
        // pay_tag is what must come back as the WeChat request's extData, checked below.
        val sheet = openRechargeSheet(bundleOf("pay_tag" to "gift-box"))
        val ways = sheet.requireView().findViewById<RecyclerView>(R.id.pay_way_recycler_veiw)
        // The pay ways show their logos (the backend's pictures): Alipay first, WeChat second.
        waitFor { (0..1).all { ways.getChildAt(it)?.findViewById<ImageView>(R.id.pay_way_iv)?.drawable != null } }
        // Selecting the second row switches the order to WeChat Pay before the pay button is
        // tapped.
        tap(ways.getChildAt(1))
        tap(sheet.requireView().findViewById(R.id.recharge_layout))

        // FakeWeChat.sendReq only records the request, so the test waits for it to appear instead
        // of for a screen.
        waitFor { FakeWeChat.requests.isNotEmpty() }
        val req = FakeWeChat.requests.single() as PayReq
        val order = backend.pay.orders(me.id).single()
        // The backend's order number is sent to WeChat as the prepayId.
        assertEquals(order.orderNo to "gift-box", req.prepayId to req.extData)

        // The user cancels in WeChat, which answers the app's WXPayEntryActivity.
        val extras = Bundle()
        // The response is packed into extras, and FakeWeChat.handleIntent rebuilds a PayResp from
        // those same extras.
        PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = req.prepayId; extData = req.extData }.toBundle(extras)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent().putExtras(extras)).create().get()
        // The entry activity finishes during create, right after handing the result on.
        assertTrue(entry.isFinishing)
        waitFor { toast() == "充值失败" }
        // order is the record fetched before the cancel; it stays unpaid and the wallet keeps its
        // 5.
        assertEquals(false, order.paid)
        assertEquals(5, backend.gifts.wallet(me.id).diamonds)
    }

    @Test
    fun theExchangePageGetsItsExtrasAndExchangesOnlyWhatTheDiamondsCover() {
        // Robolectric only records the started Intent, so the next line builds ExchangeActivity
        // from it by hand.
        PicaPageManager.showExchangeDialogActivity(activity, bundleOf("enter_source" to "余额不足_魔法礼物", "room_id" to "77"))
        val page = Robolectric.buildActivity(ExchangeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Both extras reach the page unchanged as enterSource and roomId.
        assertEquals("余额不足_魔法礼物" to "77", page.enterSource to page.roomId)
        val sheet = page.supportFragmentManager.findFragmentById(R.id.container)!!
        waitFor { sheet.view != null && shown(sheet, R.id.rent_tv) == "当前可兑换金币:5钻石" }

        // The first option takes 10 diamonds: refused, and nothing changes.
        tap(sheet.requireView().findViewById(R.id.recharge_layout))
        waitFor { shown(sheet, R.id.recharge_btn) == "立即兑换" }
        // 5 diamonds and 0 coins: the refused exchange took and gave nothing.
        assertEquals(5 to 0, backend.gifts.wallet(me.id).run { diamonds to coins })
        // Calling the exchange endpoint directly shows the backend's refusal behind the sheet: a
        // ResponseException carrying tag 21101 and its message.
        val refusal = runCatching { runBlocking { Net.post("/v1/wallet/coin/exchange") { json("exchangeId" to 1) }.execute<Any?>() } }
            .exceptionOrNull() as ResponseException
        assertEquals("21101" to "钻石不足，请先充值", refusal.tag to refusal.message)

        // With 100 diamonds the same option goes through: 100 − 10 leaves 90 diamonds, and 100
        // coins are added.
        backend.gifts.wallet(me.id).diamonds = 100
        tap(sheet.requireView().findViewById(R.id.recharge_layout))
        waitFor { backend.gifts.wallet(me.id).coins == 100 }
        assertEquals(90, backend.gifts.wallet(me.id).diamonds)
    }

    /** WeChat as the open SDK reaches it: installed, keeps each request, hands back what WeChat sends. */
    object FakeWeChat : IWXAPI {
        /**
         * Each sendReq appends here and reports true; setUp clears the list before each test.
         */
        val requests = mutableListOf<BaseReq>()

        override fun registerApp(appId: String) = true
        override fun registerApp(appId: String, flags: Long) = true
        override fun unregisterApp() = Unit
        /**
         * Turns the intent's extras back into a PayResp and gives it to the handler, the way the
         * WeChat app's reply would arrive.
         */
        override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
            handler.onResp(PayResp(intent.extras))
            return true
        }
        override fun isWXAppInstalled() = true
        override fun getWXAppSupportAPI() = 0
        override fun openWXApp() = true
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
            fun createWXAPI(context: Context, appId: String): IWXAPI = FakeWeChat

            @JvmStatic
            @Implementation
            fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = FakeWeChat
        }
    }
}
