/*
 * Drives the moments tab through real screens. The tab fragment is built from its ARouter route
 * inside a plain AppCompatActivity, and each activity it starts is taken from the shadow's next
 * started intent and built with that intent. setUp resets ARouter, starts the backend, signs one
 * phone in through LoginApi and loads the app configuration that the tab reads. Tests prepare data
 * with MomentApi, act on views by id and wait with waitUntil, which idles the main looper and
 * fails after ten seconds. Comment pages are read through their adapter models (shown), and a row
 * is scrolled to its adapter position (row) before its views are used.
 */
package com.obtara.picapica.moment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.obtara.album.basic.PictureSelectorActivity
import com.obtara.backend.Backend
import com.obtara.base.api.CommonApi
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.dialog.CommonDialog
import com.obtara.config.NetConfig
import com.obtara.login.api.LoginApi
import com.obtara.login.profile.FakeMediaStore
import com.obtara.picapica.moment.activity.MomentDetailActivity
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.widget.GenderLabelView
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.Period

/**
 * The moments tab as a user meets it: the tab from its route (as the main page's pager opens it),
 * the publish page from its button and its pictures from the album, the moment's page from a card,
 * against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentsTabTest {

    private val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        // ARouter keeps its routes in static state across tests in one process, so it is destroyed
        // and initialised again; destroy acts only in debug mode, so openDebug comes first, and
        // runCatching keeps a failing destroy from stopping the fresh init.
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ARouter.init(app)
        backend.start()
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        HttpConfig.init(app, NetConfig.getHttpHost())
        runBlocking {
            // A code is requested first so the store holds one, then read back for the login form.
            LoginApi.getSmsCode(PHONE, "login")
            AccountManager.setUserInfo(LoginApi.login(ArrayMap<String, Any>().apply {
                put("type", "code"); put("phone", PHONE); put("code", backend.store.smsCode(PHONE)!!)
            }))
            // What the main page does at start: the tabs come from the app's configuration.
            AppConfigManager.setAppConfig(CommonApi.getConfig())
        }
    }

    /** Opens the tab, which loads its first page. */
    private fun showTab() {
        // A plain activity hosts the tab in android.R.id.content; commitNow adds it at once, so
        // the idle below runs the tab's first load.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tab = ARouter.getInstance().build("/moment/fragment_moment").navigation() as Fragment
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
    }

    @After
    fun tearDown() {
        AccountManager.setUserInfo(null)
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms for up to ten seconds, and fails the test on time-out.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.recyclerView)

    /**
     * Only the rows currently laid out; items off screen are not included.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The moments tab shown, and the page of moment [id] opened from its card. */
    private fun openFromTab(id: Long): AppCompatActivity {
        showTab()
        waitUntil { feed().any { it.moment!!.id == id } }
        // Tapping the card's root opens the moment's page, which startedBy then builds.
        card(host.get(), id).findViewById<View>(R.id.layout_root).performClick()
        return startedBy(host.get())
    }

    /**
     * filterIsInstance drops any model that is not a moment item.
     */
    private fun feed(): List<MomentListItemResp> =
        host.get().list().bindingAdapter.models.orEmpty().filterIsInstance<MomentListItemResp>()

    /** The card of [momentId] on screen in [activity]'s list. */
    private fun card(activity: Activity, momentId: Long): View = activity.list().rows().first { row ->
        (activity.list().getChildViewHolder(row) as BindingAdapter.BindingViewHolder)
            .getModelOrNull<MomentListItemResp>()?.moment?.id == momentId
    }

    /** Starts the activity that [from] asked for, as the system would. */
    private fun <A : Activity> startedBy(from: Activity): A {
        // Builds whatever class the intent names; the caller's type A is checked only where the
        // result is used, so a mismatch surfaces there as a cast error.
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The comments and replies that the moment's page lists, and the row showing one of them. */
    private fun Activity.shown() =
        list().bindingAdapter.models.orEmpty().map { (it as? CommentModel)?.content ?: (it as CommentReplyModel).content }

    private fun Activity.row(content: String): View {
        // The header is not among the models, so the adapter position is headerCount plus the
        // model index; with one header, the second listed text is at position 2. Scrolling makes
        // its view holder exist before it is looked up.
        val position = list().bindingAdapter.headerCount + shown().indexOf(content)
        list().scrollToPosition(position)
        idle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The CommonDialog added last, which is the one the previous tap opened.
     */
    private fun openDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()

    @Test
    fun aMomentWithAPicturePublishedFromTheTabIsFirstInTheFeed() {
        // The device's album holds one photo.
        val photo = File(app.getExternalFilesDir("DCIM"), "IMG_0002.png")
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(240, 128, 60)) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The file is listed in FakeMediaStore with its path, name, type, 300 x 200 size and byte
        // length, so the album page finds it through MediaStore.
        FakeMediaStore.rows = listOf(arrayOf(1L, photo.absolutePath, photo.name, "image/png", 300, 200, photo.length()))
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Both read permissions are granted so the album loads without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // An older moment is already in the feed, so the newly published one must come before it.
        runBlocking { MomentApi.createMoment("早一些的动态", emptyList()) }
        showTab()
        waitUntil { feed().isNotEmpty() }

        host.get().findViewById<View>(R.id.tv_publish).performClick()
        val publish = startedBy<Activity>(host.get())
        publish.findViewById<EditText>(R.id.edit).setText("从动态页发布")
        // The add cell opens the album: the photo (after the camera cell) is ticked and sent.
        publish.list().rows().single().findViewById<View>(R.id.iv_add_pic).performClick()
        // The album is started for a result; its intent is replayed into a built
        // PictureSelectorActivity, and the picker's result is handed back to the publish page by
        // hand.
        val pick = shadowOf(publish).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.obtara.album.R.id.recycler)
        // Position 0 is the camera cell, so the photo is at 1; the test waits until that cell is
        // bound.
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.obtara.album.R.id.btnCheck).performClick()
        picker.findViewById<View>(com.obtara.album.R.id.ps_tv_complete).performClick()
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idle()
        // The adapter now holds the one picked picture.
        assertEquals(1, publish.list().bindingAdapter.models!!.size)

        publish.findViewById<View>(R.id.tv_publish).performClick()
        // The publish page finishes once the moment is sent, and the tab's feed must then show it
        // first.
        waitUntil { publish.isFinishing }
        waitUntil { feed().firstOrNull()?.moment?.content == "从动态页发布" }
        val published = feed().first().moment!!
        val picture = published.pictures!!.single()
        // The bytes in object storage must equal the file on disk.
        assertArrayEquals(photo.readBytes(), backend.store.oss.get(picture.origin!!.substringAfter("/picapica/"))!!.bytes)
        // The server lists it first too.
        val first = runBlocking { MomentApi.getMomentList("moment_new", 0L, 1, 0L) }.items.first()
        assertEquals(published.id, first.moment!!.id)
    }

    @Test
    fun aMomentIsLikedAndUnlikedFromItsCardWhichShowsTheAuthorsAge() {
        // My birthday in the form the profile pages send it.
        backend.store.userByPhone(PHONE).first.birthday = "20000520"
        val id = runBlocking { MomentApi.createMoment("点个赞吧", emptyList()) }.moment.id
        showTab()
        waitUntil { feed().any { it.moment!!.id == id } }
        // Whole years between that birthday and today, counted as Period counts them, so the check
        // holds on any day the test runs.
        val age = Period.between(LocalDate.of(2000, 5, 20), LocalDate.now()).years
        assertEquals(age, card(host.get(), id).findViewById<GenderLabelView>(R.id.genderLabelView).age)
        val like = card(host.get(), id).findViewById<TextView>(R.id.tv_like)
        // Each tap must change both the count shown and the server's count; the selected state
        // marks the like as the user's own.
        like.performClick()
        waitUntil { like.text == "1" && runBlocking { MomentApi.fetchMomentDetail(id) }.moment!!.likeCount == 1 }
        assertTrue(like.isSelected)
        like.performClick()
        waitUntil { like.text == "0" && runBlocking { MomentApi.fetchMomentDetail(id) }.moment!!.likeCount == 0 }
    }

    @Test
    fun aCommentAndAReplyAreWrittenOnTheMomentsPageAndTheReplyDeleted() {
        val id = runBlocking { MomentApi.createMoment("来评论", emptyList()) }.moment.id
        showTab()
        waitUntil { feed().any { it.moment!!.id == id } }
        // The comment button on the card opens the moment's page.
        card(host.get(), id).findViewById<View>(R.id.tv_comment).performClick()
        val page = startedBy<AppCompatActivity>(host.get())
        // The moment (header) and then its comment list, empty so far (its empty footer), have loaded.
        waitUntil { page.list().bindingAdapter.headerCount == 1 && page.list().bindingAdapter.footerCount == 1 }

        val input = page.findViewById<EditText>(R.id.et_comment)
        // The input is focused before its text is set, as a tap on it would do.
        input.requestFocus()
        input.setText("写得好")
        page.findViewById<View>(R.id.btn_reply).performClick()
        waitUntil { page.list().bindingAdapter.models.orEmpty().any { (it as? CommentModel)?.content == "写得好" } }
        // The tab's card model, still alive behind the moment's page, must show the new count too.
        waitUntil { feed().first { it.moment!!.id == id }.moment!!.commentCount == 1 }
        assertEquals("评论列表(1)", page.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Reply to the comment: it shows under the comment.
        fun replies() = page.list().rows().first { it.findViewById<View>(R.id.rv_reply) != null }.findViewById<RecyclerView>(R.id.rv_reply)
        // tv_reply on the comment row makes the next send a reply to that comment.
        page.list().rows().first { it.findViewById<View>(R.id.rv_reply) != null }.findViewById<View>(R.id.tv_reply).performClick()
        input.requestFocus()
        input.setText("谢谢")
        page.findViewById<View>(R.id.btn_reply).performClick()
        waitUntil { replies().rows().any { it.findViewById<TextView>(R.id.tv_comment).text.contains("谢谢") } }
        val commentId = runBlocking { MomentApi.fetchMomentCommentList(id, 1) }.items.single().id
        assertEquals(1, runBlocking { MomentApi.fetchCommentReplyList(commentId, 0L) }.items.size)

        // A long press on one's own reply offers to delete it.
        replies().rows().single().findViewById<View>(R.id.clComment).performLongClick()
        idle()
        openDialog(page).dialogBinding!!.root.findViewById<View>(R.id.tvDelete).performClick()
        waitUntil { replies().childCount == 0 }
        assertTrue(runBlocking { MomentApi.fetchCommentReplyList(commentId, 0L) }.items.isEmpty())
    }

    @Test
    fun theAuthorDeletesTheMomentFromItsPage() {
        val id = runBlocking { MomentApi.createMoment("要删除的动态", emptyList()) }.moment.id
        val page = openFromTab(id)
        // The header appears once the moment has loaded, so the more button then acts on it.
        waitUntil { page.list().bindingAdapter.headerCount == 1 }
        page.findViewById<View>(com.obtara.widget.R.id.iv_more).performClick()
        idle()
        // For the author, the action sheet shows a single action, which opens a confirm dialog;
        // its right button deletes.
        openDialog(page).dialogBinding!!.root.findViewById<RecyclerView>(com.obtara.base.R.id.actionRv).rows().single()
            .findViewById<View>(com.obtara.base.R.id.actionName).performClick()
        idle()
        openDialog(page).dialogBinding!!.root.findViewById<View>(com.obtara.base.R.id.rightBtn).performClick()
        waitUntil { page.isFinishing }
        // The tab's feed must drop the card once the page has finished.
        waitUntil { feed().none { it.moment!!.id == id } }
        try {
            runBlocking { MomentApi.fetchMomentDetail(id) }
            fail("a deleted moment")
        } catch (e: Exception) {
            assertEquals("该动态已被删除", e.message)
        }
    }

    @Test
    fun moreRepliesLoadBelowTheLastShownReply() {
        val id = runBlocking { MomentApi.createMoment("很多回复", emptyList()) }.moment.id
        // An older comment is created first, so the newer one is listed above it on the page.
        runBlocking { MomentApi.createComment("较早的评论", id) }
        val comment = runBlocking { MomentApi.createComment("回复多的评论", id) }.result
        // 12 replies, numbered 0 to 11 in creation order.
        repeat(12) { runBlocking { MomentApi.createCommentReply("回复$it", comment.id, 0L) } }
        val page = openFromTab(id)
        waitUntil { page.shown().size == 2 }

        // The first ten replies open under the comment, the rest from the last of them.
        page.row("回复多的评论").findViewById<View>(R.id.llExpandComment).performClick()
        // 12 is 2 comments plus the first 10 replies.
        waitUntil { page.shown().size == 12 }
        page.row("回复9").findViewById<View>(R.id.llExpandComment).performClick()
        // 14 is 2 comments plus all 12 replies; the last two load after reply 9.
        waitUntil { page.shown().size == 14 }
        // The replies sit under their own comment, above the older comment.
        assertEquals(listOf("回复多的评论") + (0..11).map { "回复$it" } + "较早的评论", page.shown())
    }

    @Test
    fun aReplyIsAnsweredAnotherDeletedAndTheRepliesCollapse() {
        val id = runBlocking { MomentApi.createMoment("回复的回复", emptyList()) }.moment.id
        val comment = runBlocking { MomentApi.createComment("评论", id) }.result
        val first = runBlocking { MomentApi.createCommentReply("第一条", comment.id, 0L) }.result
        runBlocking { MomentApi.createCommentReply("第二条", comment.id, 0L) }
        val page = openFromTab(id)
        // Replies start collapsed: only the comment is listed until llExpandComment is tapped.
        waitUntil { page.shown().size == 1 }
        page.row("评论").findViewById<View>(R.id.llExpandComment).performClick()
        waitUntil { page.shown() == listOf("评论", "第一条", "第二条") }

        // A reply to the first reply shows in its comment, and answers that reply on the server.
        page.row("第一条").findViewById<View>(R.id.tv_reply).performClick()
        val input = page.findViewById<EditText>(R.id.et_comment)
        input.requestFocus()
        input.setText("回第一条")
        page.findViewById<View>(R.id.btn_reply).performClick()
        // The new reply goes into the comment model's localReplyList rather than into the page's
        // models, so shown() does not change.
        waitUntil { (page.list().bindingAdapter.models!![0] as CommentModel).localReplyList.any { it.content == "回第一条" } }
        val replies = { runBlocking { MomentApi.fetchCommentReplyList(comment.id, 0L) }.items }
        // pid links the new reply to the reply it answers.
        assertEquals(first.id, replies().single { it.content == "回第一条" }.pid)

        // One's own reply is deleted by a long press; its row goes.
        page.row("第二条").performLongClick()
        idle()
        openDialog(page).dialogBinding!!.root.findViewById<View>(R.id.tvDelete).performClick()
        waitUntil { page.shown() == listOf("评论", "第一条") }
        assertTrue(replies().none { it.content == "第二条" })

        // The replies collapse under their comment.
        page.row("第一条").findViewById<View>(R.id.tvClose).performClick()
        waitUntil { page.shown() == listOf("评论") }
    }

    @Test
    fun aCommentWhoseRepliesWereOpenedAndClosedIsDeletedAlone() {
        val id = runBlocking { MomentApi.createMoment("删评论", emptyList()) }.moment.id
        // Two older comments, so the comment being deleted is first of three on the page.
        runBlocking { MomentApi.createComment("最早的评论", id); MomentApi.createComment("较早的评论", id) }
        val comment = runBlocking { MomentApi.createComment("要删的评论", id) }.result
        runBlocking { MomentApi.createCommentReply("回复", comment.id, 0L) }
        val page = openFromTab(id)
        waitUntil { page.shown().size == 3 }
        page.row("要删的评论").findViewById<View>(R.id.llExpandComment).performClick()
        waitUntil { page.shown().size == 4 }
        // tvClose on a reply row folds the replies back, leaving the three comments.
        page.row("回复").findViewById<View>(R.id.tvClose).performClick()
        waitUntil { page.shown().size == 3 }

        // One's own comment is deleted by a long press: only its row goes, each other row shows its comment.
        page.row("要删的评论").performLongClick()
        idle()
        openDialog(page).dialogBinding!!.root.findViewById<View>(R.id.tvDelete).performClick()
        waitUntil { page.shown() == listOf("较早的评论", "最早的评论") }
        // Each remaining row's text must match its model, so no row is left showing another
        // comment's text.
        assertEquals(page.shown(), page.shown().map { page.row(it).findViewById<TextView>(R.id.tv_comment).text.toString() })
    }

    @Test
    fun aReplyReachedFromANotificationShowsInsideItsCommentOnAnyPage() {
        val id = runBlocking { MomentApi.createMoment("有回复的动态", emptyList()) }.moment.id
        val older = runBlocking { MomentApi.createComment("被回复的评论", id) }.result
        val olderFirst = runBlocking { MomentApi.createCommentReply("较早评论的前一条回复", older.id, 0L) }.result
        val olderReply = runBlocking { MomentApi.createCommentReply("较早评论的回复", older.id, 0L) }.result
        repeat(9) { runBlocking { MomentApi.createComment("评论$it", id) } }
        val newest = runBlocking { MomentApi.createComment("最新的评论", id) }.result
        val newestFirst = runBlocking { MomentApi.createCommentReply("最新评论的前一条回复", newest.id, 0L) }.result
        val newestReply = runBlocking { MomentApi.createCommentReply("最新评论的回复", newest.id, 0L) }.result
        // The newest comment is on the first page of ten; the older one is the 11th, fetched and placed first.
        for ((reply, comment, other) in listOf(Triple(newestReply, "最新的评论", newestFirst), Triple(olderReply, "被回复的评论", olderFirst))) {
            // As the interaction notifications open the moment (InteractNotifyActivity).
            PicaPageManager.openMomentDetailPage(bundle = Bundle().apply {
                // target reply and targetId tell the page which reply to show inside its comment,
                // and the comment holding that reply is placed first.
                putLong("momentId", id); putString("target", "reply"); putLong("targetId", reply.id)
            })
            // Built from the intent that openMomentDetailPage started.
            val page = Robolectric.buildActivity(MomentDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            waitUntil {
                // Waits until the reply's text appears in some row's reply list.
                page.list().rows().any { row ->
                    row.findViewById<RecyclerView>(R.id.rv_reply)?.rows()?.any { it.findViewById<TextView>(R.id.tv_comment).text.contains(reply.content) } == true
                }
            }
            assertEquals(comment, page.shown().first())

            // 展开 lists the comment's other reply below it; the one shown in its row isn't listed again.
            page.row(comment).findViewById<View>(R.id.llExpandComment).performClick()
            waitUntil { other.content in page.shown() }
            // Expanding adds only the other reply after the comment; the reply already in the row
            // is not listed again.
            assertEquals(listOf(comment, other.content), page.shown().take(2))
            assertTrue(reply.content !in page.shown())
        }
    }

    @Test
    fun theHotTabShowsTheMomentBannersAboveTheFeed() {
        synchronized(backend.store.banners) {
            // A single banner, written under a lock on the map.
            backend.store.banners["moment"] = mutableListOf(buildJsonObject {
                put("id", 7); put("title", "周末活动"); put("image", "${backend.url}/banner.png"); put("url", "openpica://app/web/page")
            })
        }
        runBlocking { MomentApi.createMoment("热门动态", emptyList()) }
        showTab()
        // A header count of 1 means the banner header was added once the tab loaded.
        waitUntil { feed().isNotEmpty() && host.get().list().bindingAdapter.headerCount == 1 }
        val banner = host.get().list().rows().first().findViewById<Banner<*, *>>(R.id.banner)
        // realCount counts the banner items themselves, without any copies added for looping.
        assertEquals(1, banner.realCount)
    }

    private companion object {
        /**
         * The phone that setUp signs in; tests that edit this account's store record look it up by
         * this number.
         */
        const val PHONE = "13800000011"
    }
}
