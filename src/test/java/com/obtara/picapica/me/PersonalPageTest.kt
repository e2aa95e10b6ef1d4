/*
 * Opens `PersonalActivity` two ways and checks its header, tabs, bottom bar, profile tab and
 * moments tab. The first test opens the user's own page from my page's header; the second opens
 * another user's page through `PicaPageManager`. `profileOf` and `momentsOf` wait until the
 * pager's fragment of that type has a view, then return it. Tags, games, moments, rooms and stored
 * pictures are seeded in the backend before the page opens, since the page loads them as it
 * starts. Own and other pages differ in whether edit entries, empty layouts and the bottom bar are
 * shown.
 */
package com.obtara.picapica.me

import android.view.View
import com.obtara.backend.OssObject
import com.obtara.backend.UserGameRecord
import com.obtara.backend.me
import com.obtara.base.bean.UserPicture
import com.obtara.base.manager.PicaPageManager
import com.obtara.picapica.me.activity.AddHobbyActivity
import com.obtara.picapica.me.activity.PersonalActivity
import com.obtara.picapica.me.databinding.FragmentMeBinding
import com.obtara.picapica.me.fragment.ProfileFragment
import com.obtara.picapica.moment.fragment.MomentListFragment
import com.youth.banner.Banner
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal page — mine from my page's header, and another user's. */
@RunWith(RobolectricTestRunner::class)
class PersonalPageTest {

    private val run = MeRun()

    @After
    fun tearDown() = run.stop()

    private fun profileOf(page: PersonalActivity): ProfileFragment {
        // Tab fragments are created by the pager, so the lookup waits until the profile fragment's
        // view is inflated.
        run.waitFor("the profile tab") { page.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        return page.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
    }

    private fun momentsOf(page: PersonalActivity): MomentListFragment {
        // Same wait for the moments fragment, which the tests look for after moving the pager.
        run.waitFor("the moments tab") { page.supportFragmentManager.fragments.any { it is MomentListFragment && it.view != null } }
        return page.supportFragmentManager.fragments.first { it is MomentListFragment } as MomentListFragment
    }

    @Test
    fun myPagesHeaderOpensMyPersonalPageWithProfileTagsGamesAndMoments() {
        val me = run.signIn("13800001101")
        // Tags are stored as ids; the page shows them as names, which the test checks below.
        run.backend.me.tags[me.id] = mutableListOf(1L, 8L)
        // The card record gets a fresh backend id; the test checks its texts on the card below.
        run.backend.me.games[me.id] = mutableListOf(UserGameRecord(run.backend.me.newId(), "王者荣耀", "小王", "QQ", "安卓", "黄金"))
        // One moment with no images, so the moments tab is not empty.
        run.backend.store.moments.createMoment(me.id, "今天去爬山了", emptyList())

        val (_, fragment) = run.hostFragment("/me/fragment_me")
        val myPage = (fragment as MeFragment).dataBinding as FragmentMeBinding
        run.waitFor("my page") { myPage.layoutHeaderRoot.tvName.text.toString() == "用户1101" }
        // The header of my page opens my own personal page; `referPage` records that it came from
        // 我的页面.
        run.tap(myPage.layoutHeaderRoot.layoutHeader)
        val page = run.next(PersonalActivity::class.java)
        assertEquals(me.id, page.userId)
        assertEquals("我的页面", page.referPage)

        run.waitFor("the header") { MeRun.texts(page.dataBinding.headerView).contains("用户1101") }
        val tabs = MeRun.texts(page.dataBinding.tabLayout)
        // Exactly two tabs: profile and moments.
        assertEquals(listOf("资料", "动态"), tabs)
        // My own page has no bottom bar (chat, add friend).
        assertEquals(View.GONE, page.dataBinding.layoutBottom.root.visibility)

        val profile = profileOf(page).dataBinding
        // Two tags are expected because two ids were seeded.
        run.waitFor("the tags") { profile.tagLayout.childCount == 2 }
        assertEquals(listOf("篮球", "旅行"), MeRun.texts(profile.tagLayout))
        // The adapter's item count is used here; the card's texts are read from its shown children
        // next.
        run.waitFor("the game card") { profile.rvLikeGame.adapter?.itemCount == 1 }
        val card = MeRun.texts(profile.rvLikeGame)
        // Passing the texts as the message shows what was found when the check fails.
        assertTrue(card.toString(), card.containsAll(listOf("王者荣耀", "小王", "QQ", "安卓", "黄金")))
        // Mine: the delete mark of the card and the tag edit entry (the interest tags page) show.
        assertEquals(View.VISIBLE, profile.rvLikeGame.getChildAt(0).findViewById<View>(R.id.iv_game_delete).visibility)
        assertEquals(View.VISIBLE, profile.tvEditTag.visibility)
        run.tap(profile.tvEditTag)
        // Only the start request of the tags page is checked and taken off the list.
        assertEquals(AddHobbyActivity::class.java.name, run.nextStartedName())

        // Moving the pager to index 1 brings up the moments tab.
        page.dataBinding.viewPager.currentItem = 1
        val moments = momentsOf(page)
        // The moment seeded before the page opened must appear in the list.
        run.waitFor("my moment") { MeRun.texts(moments.requireView()).contains("今天去爬山了") }
        // With a moment of mine listed, the publish button shows on the moments tab.
        run.waitFor("the publish button") { page.dataBinding.tvPublishMoment.visibility == View.VISIBLE }
    }

    @Test
    fun anotherUsersPageShowsTheirRoomAlbumAndEmptyProfileAndOffersToAddThemAsAFriend() {
        // The other user is created in the backend but never signed in.
        val other = run.backend.store.userByPhone("13800001103").first
        // They are in their open room, and their album has a photo they uploaded.
        val room = run.backend.rooms.create(other.id, System.currentTimeMillis()).apply { title = "周末开黑"; members += other.id }
        val photo = byteArrayOf(1, 2, 3)
        // The photo is stored under the user's picture path. The album list holds only the file
        // name, so the page's URL must lead back to this stored object.
        run.backend.store.oss.put("user_picture/${other.id}/a.png", OssObject(photo, "image/png", other.id, 0))
        run.backend.me.pictures[other.id] = mutableListOf("a.png")
        // Signing in after seeding, as a different user, makes the page opened next someone
        // else's.
        run.signIn("13800001102")
        // The second argument is passed to the page as its refer page.
        PicaPageManager.openPersonalPage(other.id, "搜索_结果页")
        val page = run.next(PersonalActivity::class.java)
        val header = page.dataBinding.headerView
        run.waitFor("the header") { MeRun.texts(header).contains("用户1103") }
        // The album's photo comes from its stored object's URL; the room card enters their room.
        val album = header.findViewById<Banner<*, *>>(R.id.banner_header_bg)
        // The album's first picture is fetched from the backend by its origin URL and must match
        // the stored bytes exactly.
        assertArrayEquals(photo, URL((album.adapter.getData(0) as UserPicture).origin).readBytes())
        assertTrue(MeRun.texts(header).containsAll(listOf("TA的房间", "周末开黑")))
        run.tap(header.findViewById(R.id.tv_go_room))
        // The room entry starts an activity carrying the room's id as `roomId`.
        assertEquals(room.id, shadowOf(run.app).nextStartedActivity.getIntExtra("roomId", 0))
        assertEquals(View.VISIBLE, page.dataBinding.layoutBottom.root.visibility)
        // The two users are not friends, so the bottom bar offers 加好友.
        assertEquals("加好友", page.dataBinding.layoutBottom.bottomBtn.text.toString())

        // Their tags and games are still to come; nothing of mine to edit.
        val profile = profileOf(page).dataBinding
        // Someone else's page shows the "other" empty layouts. The self empty layout and the tag
        // edit entry stay hidden.
        run.waitFor("the empty profile") { profile.layoutOtherEmptyTag.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.layoutOtherEmptyGame.visibility)
        assertEquals(View.GONE, profile.layoutSelfEmptyGame.visibility)
        assertEquals(View.GONE, profile.tvEditTag.visibility)

        page.dataBinding.viewPager.currentItem = 1
        val moments = momentsOf(page)
        // The other user has no moments, so the list shows its empty text and the publish button
        // stays hidden.
        run.waitFor("their empty moments") { MeRun.texts(moments.requireView()).contains("ta还没有发布动态") }
        assertEquals(View.GONE, page.dataBinding.tvPublishMoment.visibility)
    }
}
