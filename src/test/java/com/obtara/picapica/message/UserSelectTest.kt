/*
 * Drives the user-picking page, opened through IMessageService.openUserSelect with a group id and
 * a max count, and checks what it shows and returns. The first test fills a small group, filters
 * by a search text and taps three rows under a limit of 2, expecting the third tap to be refused;
 * pressing back then posts a SelectUserEvent to a plain activity. The second test builds a group
 * larger than one IM page and loads more, expecting every member except the signed-in user, once
 * each and in order.
 */
package com.obtara.picapica.message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.obtara.base.bean.User
import com.obtara.base.event.message.SelectUserEvent
import com.obtara.base.provider.IMessageService
import com.obtara.common.event.receiveEvent
import com.obtara.picapica.message.user.select.UserSelectActivity
import com.tencent.imsdk.v2.LocalIMCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Picking a group's members, searched by name, up to the page's max count; going back hands
 * the picked users to the page that asked (SelectUserEvent).
 */
@RunWith(RobolectricTestRunner::class)
class UserSelectTest : MessageTestBase() {

    /** The page sets the app-wide first page index to 0 (UserSelectActivity); the next test's lists start at 1. */
    @After
    fun resetStartIndex() {
        // startIndex is static, so without this reset the value set by the page would carry into
        // later tests in the same process.
        PageRefreshLayout.startIndex = 1
    }

    @Test
    fun groupMembersArePickedUpToTheMaxCountAndReturned() {
        val owner = newUser("13800000030", "群主")
        val group = LocalIMCloud.createGroup(owner, "Work", "group-pick", "开黑群")
        LocalIMCloud.joinGroup(me, group)
        val names = listOf("小A", "小B", "小C")
        names.forEachIndexed { i, name -> LocalIMCloud.joinGroup(newUser("1380000003${i + 1}", name), group) }
        // A plain activity is opened only to receive the SelectUserEvent that the picking page
        // sends on back.
        val asker = open(Robolectric.buildActivity(AppCompatActivity::class.java))
        var result: SelectUserEvent? = null
        asker.receiveEvent<SelectUserEvent> { result = it }

        // A max count of 2 with three candidates, so the third tap must be refused.
        ARouter.getInstance().navigation(IMessageService::class.java).openUserSelect("group_chat", group, 2)
        val page = started(UserSelectActivity::class.java)
        val rv = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(name: String) = rows(rv).single { it.findViewWithText(name) }
        // Waits until the last member is shown, that is, until the first page of members has
        // loaded.
        waitFor { rows(rv).any { it.findViewWithText("小C") } }

        // A search text that every member's name shares, so all three rows must remain after
        // filtering.
        page.findViewById<EditText>(R.id.searchEt).setText("小")
        waitFor { rows(rv).size == 3 }
        // Settling after each tap moves the clock past the double-tap window, so no tap is dropped
        // as a repeat.
        names.forEach { row(it).performClick(); settle() }
        // The counter reads selected/max; with 2/2 shown, the third row's check must stay
        // unselected.
        assertEquals("2/2", page.findViewById<TextView>(R.id.selectNum).text.toString())
        assertTrue(!row("小C").findViewById<View>(R.id.ivSelect).isSelected)

        page.onBackPressed()
        waitFor { result != null }
        assertEquals("group_chat", result!!.fromPage)
        assertEquals(listOf("小A", "小B"), result!!.userList.map { it.nickname })
        assertTrue(page.isFinishing)
    }

    @Test
    fun loadMoreListsEveryMemberOfAGroupBeyondTheFirstPageOnce() {
        val owner = newUser("13800000030", "群主")
        val group = LocalIMCloud.createGroup(owner, "Work", "group-big", "大群")
        LocalIMCloud.joinGroup(me, group)
        // The IM hands out members 50 a page; I am left out of the list.
        val others = (1..60).map { newUser("1390000%04d".format(it), "成员$it").also { id -> LocalIMCloud.joinGroup(id, group) } }

        ARouter.getInstance().navigation(IMessageService::class.java).openUserSelect("group_chat", group, 2)
        val page = started(UserSelectActivity::class.java)
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).bindingAdapter
        // 49 is the 50 members of the first page (owner, me and 48 others) minus me.
        waitFor { adapter.models.orEmpty().size == 49 }
        page.findViewById<PageRefreshLayout>(R.id.page).autoLoadMore()
        settle()
        // 61 is all 62 members (owner, me and 60 others) without me; the exact list below also
        // shows that no member is repeated across pages.
        waitFor { adapter.models.orEmpty().size == 61 }
        assertEquals(listOf(owner) + others, adapter.models.orEmpty().map { (it as User).id.toString() })
    }

    private fun View.findViewWithText(text: String): Boolean =
        (this is TextView && this.text.toString() == text) ||
            (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).findViewWithText(text) })
}
