/*
 * Tests the search pages reached from the home tab, with HomeTab owning the backend, login, clock
 * and the capture of started activities. Each test first creates users and rooms at the backend.
 * It then opens SearchActivity through the search icon, types a word and waits for the view
 * model's mixed state to succeed, and checks the rows and where tapping them leads. Every click
 * goes through tap, which finds the view holding the listener and advances the clock before
 * clicking. Every new screen goes through launch, which asserts the started Intent names the
 * expected activity before starting it.
 */
package com.obtara.picapica.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.drake.brv.utils.bindingAdapter
import com.obtara.backend.Backend
import com.obtara.base.bean.User
import com.obtara.common.dialog.CommonDialog
import com.obtara.base.databinding.DialogCommonTipsBinding
import com.obtara.picapica.home.HomeTab
import com.obtara.picapica.home.home
import com.obtara.picapica.me.MeRun.Companion.texts
import com.obtara.picapica.me.MeRun.Companion.viewWithText
import com.obtara.picapica.search.activity.SearchActivity
import com.obtara.picapica.search.activity.SearchMoreActivity
import com.obtara.picapica.search.state.SearchUIState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Search (rooms and users, with a history; more results, paged), from the home tab. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * A new HomeTab with its own Backend for each test; it is started and logged in before each
     * test and stopped after.
     */
    private val tab = HomeTab(Backend())

    @Before
    fun setUp() {
        tab.start()
        tab.logIn()
    }

    @After
    fun tearDown() = tab.stop()

    /** The search page as the home tab's search icon opens it. */
    private fun openSearch(): SearchActivity {
        val home = tab.open().home
        tap(home.dataBinding.ivSearch)
        return launch(SearchActivity::class.java, tab.nextStartedActivity())
    }

    private fun <A : Activity> launch(type: Class<A>, intent: Intent): A {
        // Fails at once if the tap started some other screen, instead of building the wrong
        // activity from its Intent.
        assertEquals(type.name, intent.component!!.className)
        return tab.launch(type, intent)
    }

    /** Taps [view], or the nearest parent of it that takes taps, past the app's double-tap guards. */
    private fun tap(view: View) {
        // A TextView found by its text may not hold the listener itself, so the walk climbs to the
        // first ancestor that does.
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        tab.pass(Duration.ofMillis(600))
        assertTrue(target!!.performClick())
        // idle runs the work the click posted, so the caller sees its effects as soon as tap
        // returns.
        tab.idle()
    }

    /** Types [word] into the search bar and presses the keyboard's search key; waits for the results. */
    private fun search(page: SearchActivity, word: String) {
        page.findViewById<EditText>(R.id.edit_search).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits on the view model's state, not on the list, and ends only when the mixed search
        // has succeeded.
        tab.waitFor { page.viewModel.uiStateFlow.value.searchMixState is SearchUIState.SearchMixState.SUCCEED }
    }

    @Test
    fun aWordFindsTheMatchingRoomAndUsersAndTheirRowsOpenThem() {
        val star = tab.user("13800000002", "星星")
        val room = tab.openRoom(star, "星空电台")
        tab.openRoom(tab.user("13800000003", "阿月"), "月光")
        val little = tab.user("13800000004", "小星")

        val page = openSearch()
        search(page, "星")
        assertTrue(page.dataBinding.page.isShown)
        // After the filter only section titles, names and IDs remain, in order: the one matching
        // room, then both matching users; the room without the word is absent.
        assertEquals(listOf("房间", "星空电台", "房间ID: ${room.id}", "用户", "星星", "ID: ${star.id}", "小星", "ID: ${little.id}"),
            texts(page.dataBinding.recyclerView).filter { it !in setOf("Lv.1", "进房", "18", "在线") })

        // routeTo gives the class name behind a route, compared with the component the row tap
        // starts.
        val roomPage = tab.routeTo("/chatRoom/main")
        tap(viewWithText(page.dataBinding.recyclerView, "星空电台"))
        tab.nextStartedActivity().let {
            assertEquals(roomPage, it.component!!.className)
            // Room rows pass roomId as an Int extra, while user rows pass userId as a Long.
            assertEquals(room.id, it.getIntExtra("roomId", 0))
        }
        val personalPage = tab.routeTo("/me/personalPage")
        tap(viewWithText(page.dataBinding.recyclerView, "小星"))
        tab.nextStartedActivity().let {
            assertEquals(personalPage, it.component!!.className)
            assertEquals(little.id, it.getLongExtra("userId", 0))
        }
    }

    @Test
    fun theHistoryKeepsTheWordUntilClearedWithTheConfirmation() {
        tab.user("13800000002", "星星")
        val page = openSearch()
        search(page, "星")
        // While results are shown the history is hidden.
        assertFalse(page.dataBinding.historyLayout.isShown)
        // Emptying the box goes back to the history.
        tap(page.findViewById(R.id.iv_clear_input))
        assertTrue(page.dataBinding.historyLayout.isShown)
        assertEquals(listOf("星"), texts(page.dataBinding.historyLayout.binding.flowLayout))

        // Kept for this user: the next search page shows it too, and a tap on it searches again.
        val again = openSearch()
        // This is a new activity, so seeing the word here shows the history outlived the first
        // page.
        assertEquals(listOf("星"), texts(again.dataBinding.historyLayout.binding.flowLayout))
        tap(viewWithText(again.dataBinding.historyLayout, "星"))
        // Tapping the word searches again; the wait ends once a User model appears among the
        // results.
        tab.waitFor { again.dataBinding.recyclerView.bindingAdapter.models.orEmpty().any { it is User } }

        // Clearing from the first page asks for confirmation through a CommonDialog first.
        tap(page.dataBinding.historyLayout.binding.ivClearHistory)
        val confirm = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals("清除历史搜索记录", (confirm.dialogBinding as DialogCommonTipsBinding).content.text.toString())
        tap((confirm.dialogBinding as DialogCommonTipsBinding).rightBtn)
        // Confirming with the right button hides the history here and on a freshly opened search
        // page too.
        assertFalse(page.dataBinding.historyLayout.isShown)
        assertFalse(openSearch().dataBinding.historyLayout.isShown)
    }

    @Test
    fun moreShowsTheUsersTwentyAPage() {
        // The %04d suffix gives 23 distinct phones, and every name contains the searched word.
        val users = (1..23).map { tab.user("1390000%04d".format(it), "星$it") }
        val page = openSearch()
        search(page, "星")
        // The mixed results show three users and "more".
        assertEquals(3, page.dataBinding.recyclerView.bindingAdapter.models.orEmpty().count { it is User })
        tap(viewWithText(page.dataBinding.recyclerView, "更多"))
        val more = launch(SearchMoreActivity::class.java, tab.nextStartedActivity())
        val adapter = more.dataBinding.recyclerView.bindingAdapter
        // The first page of more results holds 20 users, in the order they were created.
        tab.waitFor { adapter.models.orEmpty().size == 20 }
        assertEquals(users.take(20).map { it.id }, adapter.models!!.map { (it as User).id })

        // autoLoadMore asks for the next page, and the clock moves a second before the wait for
        // all 23.
        more.dataBinding.page.autoLoadMore()
        tab.pass(Duration.ofSeconds(1))
        tab.waitFor { adapter.models.orEmpty().size == 23 }
        assertEquals(users.map { it.id }, adapter.models!!.map { (it as User).id })
        // The last page ends the list with its footer.
        assertEquals(1, adapter.footerCount)
    }
}
