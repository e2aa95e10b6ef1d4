/*
 * Hosts the "me" tab fragment, found by its route, in a bare activity. It checks what the fragment
 * shows from the signed-in user, the backend's wallet, couple and banner data, and the app config.
 * `binding` casts the routed fragment to `MeFragment` and its `FragmentMeBinding`. `menuRows`
 * reads each child of the menu layout as a `SettingsItemLayout` row. Each test seeds the backend
 * and the user record before `hostFragment`, because the fragment loads its data as it is created.
 */
package com.obtara.picapica.me

import android.view.View
import com.obtara.base.web.CommonWebActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.obtara.picapica.me.activity.TeenagerModeOpenedActivity
import com.obtara.picapica.me.databinding.FragmentMeBinding
import com.obtara.picapica.me.view.SettingsItemLayout
import java.net.URL
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My page, the tab "me" as the main page hosts it. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /**
     * The cast throws if the route gives any other fragment type, so it also checks the route.
     */
    private fun binding(fragment: androidx.fragment.app.Fragment) = (fragment as MeFragment).dataBinding as FragmentMeBinding

    /**
     * Every child of the menu layout must be a `SettingsItemLayout`; any other child makes the
     * cast throw.
     */
    private fun menuRows(binding: FragmentMeBinding) =
        (0 until binding.menuItemLayout.childCount).map { binding.menuItemLayout.getChildAt(it) as SettingsItemLayout }

    @Test
    fun showsMyProfileAndMenusAndOpensTheSettingsRow() {
        val me = run.signIn("13800000101")
        val (_, fragment) = run.hostFragment("/me/fragment_me")
        val binding = binding(fragment)
        // The menu rows and my info come from separate requests, so each is waited for on its own.
        run.waitFor("the menu rows") { binding.menuItemLayout.childCount > 0 }
        // My info comes by a request of its own.
        run.waitFor("my info") { binding.layoutWalletLevelRoot.tvMyLevelNum.text.isNotEmpty() }

        val header = binding.layoutHeaderRoot
        // The name and the ID line come from the backend's record for the signed-in phone.
        assertEquals("用户0101", header.tvName.text.toString())
        assertEquals("皮咔皮咔ID：${me.id}", header.tvId.text.toString())
        // No gifts given yet: the first wealth level's range (0 to 999 points).
        assertEquals("Lv.1", binding.layoutWalletLevelRoot.tvMyLevelNum.text.toString())
        // No CP and no banner of the user page: both are hidden.
        assertEquals(View.GONE, binding.layoutCp.visibility)
        // The banner is hidden only once its request is answered with nothing, so it is waited for
        // instead of asserted at once.
        run.waitFor("the banner answer") { binding.banner.visibility == View.GONE }
        // The user config's menu, one row each; the teenager mode is off, so it has no row.
        val rows = menuRows(binding)
        // The first shown text of each row is its title; only the settings row is expected.
        assertEquals(listOf("设置"), rows.map { MeRun.texts(it).first() })

        // Its link is openpica://app/me/settingPage: the settings page.
        run.tap(rows[0])
        // `run.next` checks the started activity is `SettingsActivity` before launching it.
        val settings = run.next(SettingsActivity::class.java)
        assertTrue(MeRun.texts(settings.window.decorView).containsAll(listOf("系统设置", "账号安全", "退出登录")))
    }

    @Test
    fun showsTheBannersOfTheUserPageAndMyWalletLevelAndCp() {
        val me = run.signIn("13800000103")
        // 1314 diamonds in the wallet, 2500 spent on gifts (wealth level 3), and a CP.
        run.backend.gifts.wallet(me.id).apply { diamonds = 1314; wealthPoint = 2500 }
        // `userByPhone` gives a pair whose first part is the record, here the partner the couple
        // is made with.
        run.backend.store.couples.pair(me, run.backend.store.userByPhone("13800000104").first)
        // The banners of the user page (kept by the backend's banner list).
        run.backend.store.banners["user"] = mutableListOf(buildJsonObject {
            put("id", 1); put("title", "新人福利"); put("image", "${run.backend.url}/banner/1.png"); put("url", "openpica://app/me/settingPage")
        })
        // The config is loaded before hosting because the wallet's unit text comes from it.
        run.loadAppConfig()
        val (_, fragment) = run.hostFragment("/me/fragment_me")
        val binding = binding(fragment)
        // `realCount` must be 1: the single banner seeded above.
        run.waitFor("the banner") { binding.banner.visibility == View.VISIBLE && binding.banner.adapter?.realCount == 1 }
        // The wallet shows the app config's diamond unit.
        run.waitFor("the wallet") { binding.layoutWalletLevelRoot.tvMoneyUnit.text.toString() == "钻石" }
        assertEquals("1314", binding.layoutWalletLevelRoot.tvMoneyValue.text.toString())
        // 2500 wealth points is expected to read as level 3.
        assertEquals("Lv.3", binding.layoutWalletLevelRoot.tvMyLevelNum.text.toString())
        assertEquals(View.VISIBLE, binding.layoutCp.visibility)
        // A new couple shows the first stage, 初识, and zero intimacy.
        assertTrue(MeRun.texts(binding.layoutCp).containsAll(listOf("初识", "0 亲密度")))
        // The CP card opens the couple's page (links.coupleProfile with a user of the two) in the web page.
        run.tap(binding.layoutCp)
        val page = run.next(CommonWebActivity::class.java)
        // The web page is expected at the backend's cp-profile page with a `userId` query.
        assertTrue(page.url.startsWith(run.backend.url + "/yunying/cp-profile/index.html?userId="))
        // Fetching that page from the backend shows it names both partners.
        assertTrue(URL(page.url).readText().contains("<h1>${me.nickname} ❤ 用户0104</h1>"))
    }

    @Test
    fun theTeenagerRowShowsWhileTheModeIsOnAndOpensItsPage() {
        val me = run.signIn("13800000105")
        // The flag is set on the backend's record before the fragment loads, so the menu request
        // already sees it.
        me.teenMode = true
        val (_, fragment) = run.hostFragment("/me/fragment_me")
        val binding = binding(fragment)
        run.waitFor("the menu rows") { binding.menuItemLayout.childCount > 0 }
        val rows = menuRows(binding)
        // With the mode on, its row follows the settings row.
        assertEquals(listOf("设置", "青少年模式"), rows.map { MeRun.texts(it).first() })
        run.tap(rows[1])
        // Only the start request is checked; the teenager page is not launched.
        assertEquals(TeenagerModeOpenedActivity::class.java.name, run.nextStartedName())
    }
}
