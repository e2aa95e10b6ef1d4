/*
 * Tests the blacklist page opened from settings, with the blocking done directly in the backend.
 * The first test checks the row's name and id, unblocking from the row, the empty state, and the
 * refusal to unblock someone who is not blocked. The second test calls MeApi directly to check the
 * paging: ten entries a page, newest first, with the next page keyed by the last entry's id.
 */
package com.obtara.picapica.me

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtara.backend.me
import com.obtara.picapica.me.activity.BlackListActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.obtara.picapica.me.api.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My blacklist, from the settings page; a user blocked elsewhere is listed and unblocked. */
@RunWith(RobolectricTestRunner::class)
class BlackListTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun listsTheBlockedUserAndUnblocksIt() {
        val me = run.signIn("13800000401")
        val other = run.backend.store.userByPhone("13800000402").first.apply { nickname = "阿飞" }
        // Blocking is done by the report page (a Flutter page); the server keeps it.
        run.backend.me.block(me.id, other.id)

        val settings = run.launch(SettingsActivity::class.java)
        run.tapText(settings.window.decorView, "黑名单")
        val page = run.next(BlackListActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The wait is for one laid-out row, which shows that the reply has been bound and laid
        // out.
        run.waitFor("the blocked user") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("阿飞", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("用户ID: ${other.id}", row.findViewById<TextView>(R.id.tv_id).text.toString())

        run.tap(row.findViewById(R.id.tv_remove))
        // The adapter's count, not the laid-out children, shows that the row is gone.
        run.waitFor("the row to go") { list.adapter!!.itemCount == 0 }
        assertTrue(run.backend.me.blocked(me.id).isEmpty())
        // The empty list shows the empty state.
        assertTrue(MeRun.texts(page.window.decorView).isNotEmpty())

        // Unblocking someone who is not blocked is refused.
        val refused = runCatching { runBlocking { MeApi.deleteBlackUser(other.id) } }.exceptionOrNull()
        assertEquals("该用户不在黑名单中", refused?.message)
    }

    @Test
    fun pagesTheListNewestFirst() {
        val me = run.signIn("13800000403")
        // Twelve users are blocked in order, from index 0 to 11.
        val blocked = (0 until 12).map { run.backend.store.userByPhone("139000004%02d".format(it)).first }
        blocked.forEach { run.backend.me.block(me.id, it.id) }

        // Cursor 0 asks for the first page: the ten newest blocks, which are users 11 down to 2,
        // with more to come.
        val first = runBlocking { MeApi.getUserBlackList(0) }
        assertEquals(blocked.reversed().take(10).map { it.id }, first.items.map { it.user.id })
        assertTrue(first.hasMore)
        // The cursor is the last entry's own id, not the id of the blocked user. The second page
        // holds users 1 and 0, and hasMore is false.
        val second = runBlocking { MeApi.getUserBlackList(first.items.last().id) }
        assertEquals(blocked.take(2).reversed().map { it.id }, second.items.map { it.user.id })
        assertEquals(false, second.hasMore)
    }
}
