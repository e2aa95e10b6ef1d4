/*
 * Walks from the settings page to the about page and its two agreements, and from settings to the
 * use lists and the third-party sharing list, all through MeRun. The test signs in and loads the
 * app config first, since the pages open links from it. For each web page opened, assertShows
 * checks that the URL points at the backend's rules page at the expected fragment, and fetches the
 * page to confirm it really has that section under that heading.
 */
package com.obtara.picapica.me

import com.obtara.base.web.CommonWebActivity
import com.obtara.picapica.me.activity.AboutActivity
import com.obtara.picapica.me.activity.SettingsActivity
import com.obtara.picapica.me.activity.UseListActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The about page and the use lists open the app config's agreement and list pages. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    /** [page] shows the backend's rules page at its part [part], which the backend serves under [title]. */
    private fun assertShows(page: CommonWebActivity, part: String, title: String) {
        // The URL is the backend's base plus the rules page plus "#" and the part. The part
        // already starts with a slash, giving for example "#/user-privacy".
        assertEquals(run.backend.url + "/yunying/rules/index.html#" + part, page.url)
        // readText makes a real HTTP request to the backend on the test thread. The fragment is
        // never sent to the server, so this checks that the whole page contains a section with
        // that id and heading.
        assertTrue(URL(page.url).readText().contains("<section id=\"$part\"><h1>$title</h1>"))
    }

    @Test
    fun opensTheAgreementsAndTheLists() {
        run.signIn("13800000701")
        // The app config must be loaded before the pages open, because it holds the links they
        // follow.
        run.loadAppConfig()

        val settings = run.launch(SettingsActivity::class.java)
        run.tapText(settings.window.decorView, "关于")
        val about = run.next(AboutActivity::class.java)
        run.tapText(about.window.decorView, "隐私政策")
        assertShows(run.next(CommonWebActivity::class.java), "/user-privacy", "隐私政策")
        // The about page stays open under the web page, so its second entry is tapped on the same
        // decor view.
        run.tapText(about.window.decorView, "用户服务协议")
        assertShows(run.next(CommonWebActivity::class.java), "/user-serve", "用户服务协议")

        // The settings page is still open too, so the use-list entry is tapped from it.
        run.tapText(settings.window.decorView, "清单使用说明")
        val lists = run.next(UseListActivity::class.java)
        run.tapText(lists.window.decorView, "第三方信息共享清单")
        assertShows(run.next(CommonWebActivity::class.java), "/third-share-list", "第三方信息共享清单")
    }
}
