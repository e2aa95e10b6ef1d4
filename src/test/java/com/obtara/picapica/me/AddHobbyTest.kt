/*
 * Tests the interest-tag page against the backend's tag presets. Categories become tabs, and each
 * category's tags sit in a FlowLayout inside a pager fragment. Tapping a tag adds it to the picked
 * flow and saves it on the server, and tapping it in the picked flow drops it again. The other
 * tests check that a reply with no categories opens without an uncaught exception, and that the
 * server refuses more than ten tags.
 */
package com.obtara.picapica.me

import android.os.Looper
import com.obtara.backend.me
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.me.activity.AddHobbyActivity
import com.obtara.picapica.me.api.MeApi
import com.obtara.widget.FlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My interest tags — the categories as tabs, a tap picks or drops a tag, the server keeps them. */
@RunWith(RobolectricTestRunner::class)
class AddHobbyTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun picksAndDropsATag() {
        val me = run.signIn("13800000601")
        val page = run.launch(AddHobbyActivity::class.java)
        val binding = page.dataBinding
        // The tab layout gets one child per category, and the backend's presets have three.
        run.waitFor("the categories") { binding.tabLayout.childCount == 3 }
        assertEquals(listOf("运动", "音乐", "生活"), MeRun.texts(binding.tabLayout))
        // The pager's fragments attach and fill their tags later, so the test waits until any one
        // of them has a tag view.
        run.waitFor("the first category's tags") {
            page.supportFragmentManager.fragments.any { (it.view?.findViewById<FlowLayout>(R.id.flow_layout)?.childCount ?: 0) > 0 }
        }
        // This relies on the first fragment in the manager being the first category's page.
        val tags = page.supportFragmentManager.fragments.first().requireView().findViewById<FlowLayout>(R.id.flow_layout)
        assertEquals(listOf("篮球", "跑步", "羽毛球"), MeRun.texts(tags))

        // Taps the second tag. The backend stores tag ids, and this tag's id is 2; the counter
        // shows the picked count out of a limit of ten.
        run.tap(tags.getChildAt(1))
        run.waitFor("the picked tag") { binding.tagFlow.childCount == 1 }
        assertEquals("1/10", binding.tvTagCount.text.toString())
        assertEquals(listOf("跑步"), MeRun.texts(binding.tagFlow))
        assertEquals(listOf(2L), run.backend.me.tags[me.id])

        // Tapping it again (in my tags) drops it.
        run.tap(binding.tagFlow.getChildAt(0))
        run.waitFor("the dropped tag") { binding.tagFlow.childCount == 0 }
        assertEquals("0/10", binding.tvTagCount.text.toString())
        // After the tag is dropped, the user's entry stays in the backend as an empty list rather
        // than being removed.
        assertEquals(emptyList<Long>(), run.backend.me.tags[me.id])
    }

    @Test
    fun opensWithoutPresetTagCategories() {
        run.signIn("13800000603")
        // The server offers no preset tags, so the reply has no categories.
        run.backend.me.tagPresets = emptyList()
        // What would crash the app (an exception the page's coroutines leave uncaught) is kept here.
        val main = Looper.getMainLooper().thread
        val printing = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val page = run.launch(AddHobbyActivity::class.java)
            // An adapter on the pager shows that the page handled the reply.
            run.waitFor("the reply") { page.dataBinding.viewPager.adapter != null }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(0, page.dataBinding.tabLayout.childCount)
        } finally {
            main.uncaughtExceptionHandler = printing
        }
    }

    @Test
    fun moreThanTenTagsAreRefused() {
        run.signIn("13800000602")
        // Eleven tags are refused with the server's message. Ten are accepted and stored as the
        // Longs parsed from the strings "1" to "10".
        val refused = runCatching { runBlocking { MeApi.updateUserTagList((1..11).map { it.toString() }) } }.exceptionOrNull()
        assertEquals("一共可以选择10个标签哦~", refused?.message)
        runBlocking { MeApi.updateUserTagList((1..10).map { it.toString() }) }
        assertEquals((1L..10L).toList(), run.backend.me.tags[AccountManager.getUserId()])
    }
}
