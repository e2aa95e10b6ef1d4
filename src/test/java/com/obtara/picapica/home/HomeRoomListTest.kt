/*
 * Drives the home tab's room lists end to end under Robolectric, against a Backend that HomeTab
 * starts before each test and stops after it. Each test logs a user in, seeds rooms straight into
 * the backend, opens the main page, and then pumps the main looper with waitFor until the list's
 * binding adapter holds the expected RoomRecommendBean models. titles reads the titles shown from
 * those models, and loaded waits for an exact count of them that carry a room. Between them the
 * tests cover the card's fields and route, paging, the empty page, the second tab's tag filter and
 * the error page.
 */
package com.obtara.picapica.home

import android.view.View
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.obtara.backend.Backend
import com.obtara.picapica.home.bean.RoomRecommendBean
import com.obtara.picapica.home.fragment.HomeRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The home tab's room lists, from the backend's rooms. */
@RunWith(RobolectricTestRunner::class)
class HomeRoomListTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own HomeTab
     * and a fresh Backend.
     */
    private val tab = HomeTab(Backend())

    @Before
    fun setUp() = tab.start()

    @After
    fun tearDown() = tab.stop()

    /**
     * Every model is cast to RoomRecommendBean, so a model of any other type would throw
     * ClassCastException. orEmpty turns a missing model list into an empty one, and mapNotNull
     * drops beans whose room is null.
     */
    private fun titles(list: HomeRoomFragment): List<String> =
        list.dataBinding.recyclerView.bindingAdapter.models.orEmpty().mapNotNull { (it as RoomRecommendBean).room?.title }

    @Test
    fun theHomeTabListsTheOpenRoomsAndACardOpensItsRoom() {
        tab.logIn()
        val owner = tab.user("13800000002", "小鹿")
        // The room is tagged with the second tab's title, and it is seeded before open so that the
        // list's first request already finds it.
        val room = tab.openRoom(owner, "深夜电台", listOf("交友"))

        val host = tab.open()
        // The tabs of the app config, the first one showing.
        val tabs = host.home.dataBinding.homeTabLayout
        assertEquals(listOf("推荐", "交友"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        val list = host.roomLists.single()
        // The request answers later on the main thread. Asserting without this wait would see an
        // adapter with no room models yet.
        tab.waitFor { list.dataBinding.recyclerView.bindingAdapter.models.orEmpty().any { (it as RoomRecommendBean).room != null } }
        assertEquals(listOf("深夜电台"), titles(list))

        // The card shows the room and its host, and opens the room.
        val recycler = list.dataBinding.recyclerView
        // The RecyclerView is never attached to a real window, so it has no size and no children.
        // Measuring it exactly at 1080x1920 and laying it out creates the card views; without
        // this, getChildAt(0) would be null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val card = recycler.getChildAt(0)
        assertEquals("深夜电台", card.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("交友", card.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals("小鹿", card.findViewById<TextView>(R.id.tv_name).text.toString())
        // Resolves the class that the chat-room path leads to, registering RouteTarget for it when
        // no route is known, so the click below has a destination to compare against.
        val target = tab.routeTo("/chatRoom/main")
        tab.pass(Duration.ofSeconds(1))
        card.performClick()
        tab.idle()
        // The click must have started exactly this intent. getIntExtra falls back to 0, so a
        // missing roomId fails the comparison with the real id.
        val intent = tab.nextStartedActivity()
        assertEquals(target, intent.component!!.className)
        assertEquals(room.id, intent.getIntExtra("roomId", 0))
        assertEquals("home", intent.getStringExtra("channel_source"))
    }

    /**
     * Counts only the beans that carry a room. waitFor throws "timed out" if the count does not
     * become exactly count within ten seconds.
     */
    private fun loaded(list: HomeRoomFragment, count: Int) = tab.waitFor {
        list.dataBinding.recyclerView.bindingAdapter.models.orEmpty().count { (it as RoomRecommendBean).room != null } == count
    }

    @Test
    fun roomsComeFifteenAPageAndLaterPagesDontShiftWhenARoomOpensMeanwhile() {
        tab.logIn()
        (1..17).forEach { tab.openRoom(tab.user("1390000%04d".format(it), "主持$it"), "房间$it") }
        val list = tab.open().roomLists.single()
        loaded(list, 15)
        // Newest first.
        assertEquals((17 downTo 3).map { "房间$it" }, titles(list))

        // This room opens after page one is loaded. The next page must still be rooms 2 and 1
        // only: the new room neither shows up there nor pushes room 3 into it again.
        val late = tab.openRoom(tab.user("13900009999", "新来的"), "新房间")
        // Load-more and refresh start once the footer or header has slid in.
        list.dataBinding.page.autoLoadMore()
        // The main clock is advanced so that the load-more started by autoLoadMore actually runs.
        tab.pass(Duration.ofSeconds(1))
        loaded(list, 17)
        // Page two is appended, not swapped in, so the list reads 17 down to 1.
        assertEquals((17 downTo 1).map { "房间$it" }, titles(list))

        // A refresh (once load-more has finished) starts a new list from page 1, the new room on top.
        tab.pass(Duration.ofSeconds(1))
        list.dataBinding.page.autoRefresh()
        tab.pass(Duration.ofSeconds(1))
        tab.waitFor { titles(list).firstOrNull() == late.title }
        // The refresh reloads from page 1 with the new room on top, followed by rooms 17 down to
        // 4: 1 + 14 = 15, one full page.
        assertEquals(listOf(late.title) + (17 downTo 4).map { "房间$it" }, titles(list))
    }

    @Test
    fun withNoRoomsTheTabShowsItsEmptyPage() {
        tab.logIn()
        val list = tab.open().roomLists.single()
        // With no rooms the list shows its iv_empty view. The view is looked up on the fragment's
        // own view, which is why the `!!` there needs the fragment to be attached.
        tab.waitFor { list.view!!.findViewById<View>(R.id.iv_empty)?.isShown == true }
        assertTrue(list.dataBinding.recyclerView.bindingAdapter.models.isNullOrEmpty())
    }

    @Test
    fun theSecondTabListsTheRoomsTaggedWithItsTitle() {
        tab.logIn()
        tab.openRoom(tab.user("13800000002", "甲"), "聊天室", listOf("交友"))
        tab.openRoom(tab.user("13800000003", "乙"), "K歌房", listOf("唱歌"))
        val host = tab.open()
        // Moving the pager to index 1 makes the second page's fragment, and idle lets that
        // fragment attach to the activity.
        host.home.dataBinding.homeViewPager.currentItem = 1
        tab.idle()
        // The second list is picked by its "module" argument, because roomLists holds every
        // HomeRoomFragment attached so far.
        val second = host.roomLists.single { it.arguments?.getString("module") == "make_friends" }
        loaded(second, 1)
        assertEquals(listOf("聊天室"), titles(second))
        // The tab layout follows the pager, so its selected index is 1 as well.
        assertEquals(1, host.home.dataBinding.homeTabLayout.currentItemIndex)
    }

    @Test
    fun aFailedRequestShowsTheErrorPage() {
        tab.logIn()
        // The configs are loaded while the backend is still up. open() then skips loadConfig,
        // which would throw against a stopped backend, so only the room list's own request fails.
        tab.loadConfig()
        tab.backend.stop()
        val list = tab.open().roomLists.single()
        // The error page's reload view comes from the base module's resources, not this module's.
        tab.waitFor { list.view!!.findViewById<View>(com.obtara.base.R.id.reload)?.isShown == true }
    }
}
