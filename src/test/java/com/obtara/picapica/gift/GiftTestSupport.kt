/*
 * Shared setup for the gift tests. start boots the replacement backend, points the application at
 * it, registers PaySheets as ARouter's pay provider, and clears the recorded sheets and cached
 * gift MP4s. It then signs in a user by phone and loads the app config from the backend, and stop
 * shuts the backend down. The companion's waitFor and tap drive the Robolectric main looper:
 * waitFor advances it in 20 ms frames until a condition holds or 30 s of real time pass, and tap
 * first lets 600 ms of looper time go by.
 */
package com.obtara.picapica.gift

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.backend.Backend
import com.obtara.backend.UserRecord
import com.obtara.backend.pointAppAt
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.Avatar
import com.obtara.base.bean.PayType
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.provider.IPayService
import com.obtara.common.utils.CacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app started against the replacement backend with a user signed in, for the gift tests: the
 * environment set to the backend, ARouter's tables loaded afresh (it keeps static state across
 * tests), and the app's configuration loaded as the main page does.
 */
class GiftTestApp {
    val backend = Backend()
    lateinit var me: UserRecord

    /** In place of the pay area's service for these tests: records the sheets asked for. */
    class PaySheets : IPayService {
        override fun showRechargeDialog(fragment: FragmentManager, bundle: Bundle?, callback: IPayService.OnDialogCallback?) {
            // With no bundle, the entry reads `recharge:null`.
            asked += "recharge:" + bundle?.getString("enter_source")
        }

        override fun showExchangeDialog(fragment: FragmentManager, bundle: Bundle?) {
            asked += "exchange:" + bundle?.getString("enter_source")
        }

        override fun pay(activity: Activity, params: Pair<PayType, String>, callback: IPayService.Callback?) = Unit

        override fun init(context: Context?) = Unit

        companion object {
            val asked = mutableListOf<String>()
        }
    }

    fun start(phone: String): GiftTestApp {
        backend.start()
        val app = RuntimeEnvironment.getApplication()
        pointAppAt(backend, app)
        // Adds a provider route for `/pay/pay_service` that points at PaySheets, so the app's
        // lookups of the pay service reach it.
        ARouter.getInstance().addRouteGroup {
            it["/pay/pay_service"] = RouteMeta.build(RouteType.PROVIDER, PaySheets::class.java, "/pay/pay_service", "pay", -1, Int.MIN_VALUE)
        }
        // The list is static, so it is emptied at each start.
        PaySheets.asked.clear()
        // Deleting the MP4 cache folder makes each test download again, into a folder it has to
        // create.
        File(CacheManager.CACHE_DIR_GIFT_MP4).deleteRecursively()

        // The second value tells whether the record was just created, and it is passed on to
        // login.
        val (user, newUser) = backend.store.userByPhone(phone)
        me = user
        AccountManager.setUserInfo(UserInfo().apply {
            token = backend.store.login(me, newUser, null).token
            this.user = user(me)
        })
        // The config is fetched synchronously, so it is set before any page is opened.
        AppConfigManager.setAppConfig(runBlocking { CommonApi.getConfig() })
        return this
    }

    fun stop() = backend.stop()

    fun user(record: UserRecord) = User().apply { id = record.id; nickname = record.nickname; avatar = Avatar() }

    companion object {
        /** Runs the main looper, in frames, until [done] (requests run on IO and answer on the main thread). */
        fun waitFor(done: () -> Boolean) {
            // The limit is real time, since the looper clock here moves only by the idleFor calls.
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            // Fails with `timed out` when the condition never held.
            assertTrue("timed out", done())
        }

        /** A tap, after the half second the app's single-click guard wants between taps. */
        fun tap(view: View) {
            // 600 ms is more than the 500 ms the guard wants, so the click is never dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
