/*
 * Checks the home tab's CP marquee and its three entry icons against a fresh `Backend`, wrapped in
 * `tab` and started and stopped around each test. Each test signs in, seeds the backend's users
 * and couples when it needs them, opens the main page, then either reads the marquee's views and
 * the view model's state, or taps an entry and checks the activity or Flutter page it started. The
 * CP ranking test also fetches the ranking page over HTTP from the backend.
 */
package com.obtara.picapica.home

import android.view.View
import android.widget.TextView
import com.idlefish.flutterboost.FlutterBoost
import com.obtara.backend.Backend
import com.obtara.base.web.CommonWebActivity
import com.obtara.flutter.FlutterCustomActivity
import com.obtara.picapica.home.state.HomeUIState
import com.obtara.picapica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.Duration

/** The CP marquee and the home tab's entries: search, open a room, CP ranking. */
@RunWith(RobolectricTestRunner::class)
class HomeEntriesTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own backend.
     */
    private val tab = HomeTab(Backend())

    @Before
    fun setUp() = tab.start()

    @After
    fun tearDown() = tab.stop()

    /** The tab, open long enough for a click to count as one (clicks are throttled to 500 ms). */
    private fun openTab(): MainActivity = tab.open().also { tab.pass(Duration.ofMillis(600)) }

    @Test
    fun theMarqueeShowsTheCouplesNewestFirst() {
        tab.logIn()
        val couples = tab.backend.store.couples
        // Couples are added in order; the later pair is the newer one and is shown first.
        couples.pair(tab.user("13800000002", "阿星", 1), tab.user("13800000003", "小月"))
        couples.pair(tab.user("13800000004", "大熊", 1), tab.user("13800000005", "糖糖"))

        val home = tab.open().home
        // One marquee child per couple, so two pairs give two children.
        tab.waitFor { home.dataBinding.marqueeContainer.childCount == 2 }
        assertTrue(home.dataBinding.marqueeContainerWrapper.isShown)
        val shown = home.dataBinding.marqueeContainer.currentView.findViewById<TextView>(R.id.tv_cp_content)
        assertEquals("大熊 和 糖糖 组成了CP", shown.text.toString())

        // Reaching the last one fetches the list again, which takes the old one's place.
        couples.pair(tab.user("13800000006", "小七", 1), tab.user("13800000007", "阿九"))
        // Four seconds move the marquee on to its last item.
        tab.pass(Duration.ofSeconds(4))
        // The new fetch is done once the view model's state holds all three couples.
        tab.waitFor { (home.viewModel.uiStateFlow.value.getCoupleMarqueeState as? HomeUIState.GetCoupleMarqueeState.SUCCEED)?.items?.size == 3 }
        val marquee = home.dataBinding.marqueeContainer
        assertEquals(3, marquee.childCount)
        // The one on show is the visible child (Robolectric's marquee keeps a shown index of its own).
        val onShow = (0 until marquee.childCount).map { marquee.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf("小七 和 阿九 组成了CP"), onShow.map { it.findViewById<TextView>(R.id.tv_cp_content).text.toString() })
    }

    @Test
    fun withoutCouplesTheMarqueeStaysHidden() {
        tab.logIn()
        val home = tab.open().home
        // Waiting for the loaded state means the marquee is judged after the empty list came back,
        // not before.
        tab.waitFor { home.viewModel.uiStateFlow.value.getCoupleMarqueeState is HomeUIState.GetCoupleMarqueeState.SUCCEED }
        assertFalse(home.dataBinding.marqueeContainerWrapper.isShown)
    }

    @Test
    fun theSearchIconOpensTheSearchPage() {
        tab.logIn()
        val home = openTab().home
        // `routeTo` gives the class name the route leads to, for comparison with the started
        // intent.
        val target = tab.routeTo("/search/activity_search")
        home.dataBinding.ivSearch.performClick()
        tab.idle()
        assertEquals(target, tab.nextStartedActivity().component!!.className)
    }

    @Test
    fun anIdentityAuthenticatedUserOpensTheCreateRoomPage() {
        // `logIn` returns the server's record of the user, so the flag is set on the server before
        // the page opens.
        tab.logIn().identityAuth = true
        val home = openTab().home
        val target = tab.routeTo("/chatRoom/create")
        home.dataBinding.ivOpenRoom.performClick()
        tab.idle()
        assertEquals(target, tab.nextStartedActivity().component!!.className)
    }

    @Test
    fun anyoneElseIsSentToTheIdentityAuthenticationPage() {
        tab.logIn()
        val home = openTab().home
        // The count is taken before the tap so only the pages opened by the tap are looked at
        // below.
        val opened = FlutterBoost.instance().openedPages().size
        home.dataBinding.ivOpenRoom.performClick()
        tab.idle()
        // Exactly one Flutter page opens, the identity authentication page.
        assertEquals("person/personAuthentication", FlutterBoost.instance().openedPages().drop(opened).single().pageName())
        assertEquals(FlutterCustomActivity::class.java.name, tab.nextStartedActivity().component!!.className)
    }

    @Test
    fun theCpIconOpensTheRankingPageOfTheCouples() {
        tab.logIn()
        tab.backend.store.couples.pair(tab.user("13800000002", "阿星", 1), tab.user("13800000003", "小月"))
        val home = openTab().home
        home.dataBinding.ivCp.performClick()
        tab.idle()
        val intent = tab.nextStartedActivity()
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        val url = intent.getStringExtra("url")!!
        // The ranking URL is built on the backend's own address.
        assertEquals("${tab.backend.url}/yunying/cp-rank/index.html", url)
        // The page fetched over HTTP lists the only couple ranked first.
        assertTrue(URL(url).readText().contains("1. 阿星 ❤ 小月"))
    }
}
