/*
 * Exercises publishing, feed paging, likes, comments, replies, deletion and interaction notices
 * through the moment view models and MomentApi. setUp starts the backend and points the HTTP layer
 * at its URL. Each test signs a phone in through LoginApi, so later requests carry that account
 * until tearDown clears it. View models are driven by sending UI intents and then waiting, with
 * the main looper idled, for the matching field of uiStateFlow to become a new value of the wanted
 * kind. Direct MomentApi calls inside runBlocking check what the server holds afterwards.
 */
package com.obtara.picapica.moment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.collection.ArrayMap
import com.obtara.backend.Backend
import com.obtara.base.manager.AccountManager
import com.obtara.base.net.HttpConfig
import com.obtara.config.NetConfig
import com.obtara.login.api.LoginApi
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.picapica.moment.intent.MomentListUIIntent
import com.obtara.picapica.moment.intent.PublishMomentUIIntent
import com.obtara.picapica.moment.state.MomentDetailUIState
import com.obtara.picapica.moment.state.MomentListUIState
import com.obtara.picapica.moment.state.PublishMomentUIState
import com.obtara.picapica.moment.viewmodel.MomentDetailViewModel
import com.obtara.picapica.moment.viewmodel.MomentListViewModel
import com.obtara.picapica.moment.viewmodel.PublishMomentViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The moments jobs through the app's view models and MomentApi against the replacement backend,
 * signed in as the login page does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        // ENV_CUSTOM with the backend's URL, so HttpConfig is initialised with that host.
        NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
        HttpConfig.init(RuntimeEnvironment.getApplication(), NetConfig.getHttpHost())
    }

    @After
    fun tearDown() {
        // Cleared so that the next test starts signed out.
        AccountManager.setUserInfo(null)
        backend.stop()
    }

    /** Signs [phone] in with an SMS code, as LoginByPhoneViewModel does; returns the user id. */
    private fun signIn(phone: String): Long = runBlocking {
        // A code is requested first so the store holds one for the phone; smsCode then reads it
        // back for the login form.
        LoginApi.getSmsCode(phone, "login")
        val info = LoginApi.login(ArrayMap<String, Any>().apply {
            put("type", "code"); put("phone", phone); put("code", backend.store.smsCode(phone)!!)
        })
        AccountManager.setUserInfo(info)
        info.user!!.id
    }

    /** Runs the main looper (the view models' scope) until [done] gives a value. */
    private fun <T : Any> waitFor(done: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    /** Sends [intent] and waits for the part of the state that [part] reads to be a new [T]. */
    private inline fun <reified T : Any> answer(crossinline part: () -> Any, send: () -> Unit): T {
        // Captured before sending so that a state object left by an earlier intent is not taken as
        // the answer; the comparison is by identity because a new answer may equal the old one.
        val before = part()
        send()
        // Returns only when the part is a new object of type T; a new object of any other type
        // keeps the wait going.
        return waitFor { part().takeIf { it !== before && it is T } as T? }
    }

    /**
     * Requests one page of the module's feed: page 1 with lastId 0 is the first page, and later
     * pages pass the id of the last moment already shown.
     */
    private fun feed(vm: MomentListViewModel, module: String, page: Int = 1, lastId: Long = 0L) =
        answer<MomentListUIState.GetMomentListState.SUCCEED>({ vm.uiStateFlow.value.getMomentListState }) {
            vm.sendUiIntent(MomentListUIIntent.GetMomentListIntent(module, 0L, page, lastId))
        }

    private fun detail(vm: MomentDetailViewModel, momentId: Long): MomentDetailUIState.GetMomentDetailState {
        // Uses the same identity check as answer, but ends on success or failure, so a deleted
        // moment's FAILED state can be inspected.
        val before = vm.uiStateFlow.value.getMomentDetailState
        vm.sendUiIntent(MomentDetailUIIntent.GetMomentDetailIntent(momentId))
        return waitFor {
            vm.uiStateFlow.value.getMomentDetailState.takeIf {
                it !== before && (it is MomentDetailUIState.GetMomentDetailState.SUCCEED || it is MomentDetailUIState.GetMomentDetailState.FAILED)
            }
        }
    }

    private fun detailItem(vm: MomentDetailViewModel, momentId: Long): MomentListItemResp =
        (detail(vm, momentId) as MomentDetailUIState.GetMomentDetailState.SUCCEED).data!!

    @Test
    fun publishLikeCommentReplyAndDelete() {
        val me = signIn("13800000001")
        // A 300 x 200 photo, uploaded to the object storage and published with the text.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_0001.png")
        // A 300 x 200 solid-colour PNG; its bytes are compared below with what the object storage
        // received, and its size with the picture's width and height.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 144, 255)) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val publish = PublishMomentViewModel()
        val moment = answer<PublishMomentUIState.PublishMomentState.SUCCEED>({ publish.uiStateFlow.value.publishMomentState }) {
            publish.sendUiIntent(PublishMomentUIIntent.PublishMomentIntent("今天天气真好", listOf(photo.path)))
        }.data!!
        val list = MomentListViewModel()
        val first = feed(list, "moment_new").data.first().moment!!
        assertEquals(moment.id, first.id)
        assertEquals(me, first.owner!!.id)
        assertEquals("今天天气真好", first.content)
        val picture = first.pictures!!.single()
        // Pictures are stored under picapica/moment_picture/<user id>/, and the part of the URL
        // after /picapica/ is the storage key that oss.get reads.
        assertTrue(picture.origin!!.startsWith("${backend.store.oss.endpoint}/picapica/moment_picture/$me/"))
        assertArrayEquals(photo.readBytes(), backend.store.oss.get(picture.origin!!.substringAfter("/picapica/"))!!.bytes)
        assertEquals(300 to 200, picture.width to picture.height)

        // Like (the count goes up by one) and unlike.
        val detail = MomentDetailViewModel()
        // The like is sent through the list view model but read back through the detail one, so it
        // must have reached the server.
        list.sendUiIntent(MomentListUIIntent.LikeMomentIntent(true, moment.id))
        // detailItem fetches again on each poll, until the item shows it is liked with exactly one
        // like.
        waitFor { detailItem(detail, moment.id).takeIf { it.isLiked && it.moment!!.likeCount == 1 } }
        detail.sendUiIntent(MomentDetailUIIntent.LikeMomentIntent(false, moment.id))
        waitFor { detailItem(detail, moment.id).takeIf { !it.isLiked && it.moment!!.likeCount == 0 } }

        // Comment on the moment, reply to the comment, delete the reply.
        detail.sendUiIntent(MomentDetailUIIntent.CreateCommentIntent(moment.id))
        detail.sendUiIntent(MomentDetailUIIntent.ReplyIntent("好看", moment.id))
        val comment = waitFor { (detail.uiStateFlow.value.createCommentState as? MomentDetailUIState.CreateCommentState.SUCCEED)?.data }
        assertEquals("好看", comment.content)
        assertEquals(1, detailItem(detail, moment.id).moment!!.commentCount)
        // Aims the next ReplyIntent at the comment, with 0 as the second id, as the direct
        // createCommentReply calls do for a reply to the comment itself.
        detail.sendUiIntent(MomentDetailUIIntent.CreateCommentReplyIntent(comment.id, 0L))
        detail.sendUiIntent(MomentDetailUIIntent.ReplyIntent("谢谢", moment.id))
        val reply = waitFor { (detail.uiStateFlow.value.createCommentReplyState as? MomentDetailUIState.CreateCommentReplyState.SUCCEED)?.data }
        assertEquals(comment.id, reply.commentId)
        assertEquals(listOf("谢谢"), runBlocking { MomentApi.fetchCommentReplyList(comment.id, 0L) }.items.map { it.content })
        // After the delete, both the server's reply list and the comment's replyCount are read
        // back.
        detail.sendUiIntent(MomentDetailUIIntent.DeleteRemoteCommentReplyIntent(reply.id, 2))
        waitFor { detail.uiStateFlow.value.deleteCommentReplyState as? MomentDetailUIState.DeleteCommentReplyState.SUCCEED }
        assertTrue(runBlocking { MomentApi.fetchCommentReplyList(comment.id, 0L) }.items.isEmpty())
        assertEquals(0, runBlocking { MomentApi.getComment(comment.id) }.comment.replyCount)

        // Delete the moment: gone from the feed, and its page answers 20301.
        detail.sendUiIntent(MomentDetailUIIntent.DeleteMomentIntent(moment.id))
        waitFor { detail.uiStateFlow.value.deleteMomentState as? MomentDetailUIState.DeleteMomentState.SUCCEED }
        assertTrue(feed(list, "moment_new").data.isEmpty())
        val gone = detail(detail, moment.id) as MomentDetailUIState.GetMomentDetailState.FAILED
        assertEquals("20301", gone.errCode)
    }

    @Test
    fun aMomentIsLikedOnceAndOnlyItsAuthorDeletesIt() {
        signIn("13800000002")
        // No pictures, so no upload takes part.
        val moment = runBlocking { MomentApi.createMoment("只能赞一次", emptyList()) }.moment
        runBlocking { MomentApi.likeMoment(moment.id) }
        try {
            // A second like from the same account must be refused with the server's message.
            runBlocking { MomentApi.likeMoment(moment.id) }
            fail("liked twice")
        } catch (e: ResponseException) {
            assertEquals("已经赞过了", e.message)
        }
        // Another account: its delete is refused, and it sees the first account's like counted but
        // not marked as its own.
        signIn("13800000003")
        val list = MomentListViewModel()
        list.sendUiIntent(MomentListUIIntent.DeleteMomentIntent(moment.id))
        waitFor { list.uiStateFlow.value.deleteMomentState as? MomentListUIState.DeleteMomentState.FAILED }
        val item = feed(list, "moment_new").data.single()
        assertEquals(1, item.moment!!.likeCount)
        assertFalse(item.isLiked)
    }

    @Test
    fun theFeedPagesAfterTheLastIdAndTheHotTabPutsLikedMomentsFirst() {
        signIn("13800000004")
        // 25 moments, created oldest first, so ids runs from oldest to newest.
        val ids = (1..25).map { runBlocking { MomentApi.createMoment("第${it}条", emptyList()) }.moment.id }
        val list = MomentListViewModel()
        val page1 = feed(list, "moment_new")
        // The first page holds 20 moments, newest first, which is ids[24] down to ids[5], and
        // reports more.
        assertEquals(ids.reversed().take(20), page1.data.map { it.moment!!.id })
        assertEquals(true, page1.hasMore)
        // Page 2, after the last id shown, gives the remaining 5 (ids[4] down to ids[0]) and
        // reports no more.
        val page2 = feed(list, "moment_new", 2, page1.data.last().moment!!.id)
        assertEquals(ids.take(5).reversed(), page2.data.map { it.moment!!.id })
        assertEquals(false, page2.hasMore)

        // ids[3] is the fourth moment created; one like must put it first in the hot feed, ahead
        // of newer moments that have no likes.
        runBlocking { MomentApi.likeMoment(ids[3]) }
        assertEquals(ids[3], feed(list, "moment_hot").data.first().moment!!.id)
    }

    @Test
    fun deletingACommentTakesItsRepliesAndLowersTheCount() {
        signIn("13800000005")
        val moment = runBlocking { MomentApi.createMoment("评论会被删除", emptyList()) }.moment
        val comment = runBlocking { MomentApi.createComment("第一条评论", moment.id) }.result
        runBlocking { MomentApi.createCommentReply("回复", comment.id, 0L) }
        val detail = MomentDetailViewModel()
        // The position passed here comes back unchanged as deletePosition, as the assertion shows.
        detail.sendUiIntent(MomentDetailUIIntent.DeleteCommentIntent(comment.id, 1))
        val deleted = waitFor { detail.uiStateFlow.value.deleteCommentState as? MomentDetailUIState.DeleteCommentState.SUCCEED }
        assertEquals(1, deleted.deletePosition)
        assertEquals(0, detailItem(detail, moment.id).moment!!.commentCount)
        // The comment list is empty, and asking for the deleted comment's replies now fails.
        assertTrue(runBlocking { MomentApi.fetchMomentCommentList(moment.id, 1) }.items.isEmpty())
        try {
            runBlocking { MomentApi.fetchCommentReplyList(comment.id, 0L) }
            fail("replies of a deleted comment")
        } catch (e: ResponseException) {
            assertEquals("评论不存在", e.message)
        }
    }

    @Test
    fun anotherUsersLikeAndCommentReachTheAuthorsInteractions() {
        signIn("13800000006")
        val moment = runBlocking { MomentApi.createMoment("求评论", emptyList()) }.moment
        signIn("13800000007")
        runBlocking { MomentApi.likeMoment(moment.id) }
        val comment = runBlocking { MomentApi.createComment("写得真好", moment.id) }.result
        // The author's own reply reaches no one.
        signIn("13800000006")
        runBlocking { MomentApi.createCommentReply("谢谢", comment.id, 0L) }
        // Notices come newest first: the comment, then the like; both carry the moment's id.
        val items = runBlocking { MessageApi.getInteractNotifyList(1, 0L) }.items
        assertEquals(listOf("comment" to comment.id, "moment" to moment.id), items.map { it.target to it.targetId })
        assertEquals("写得真好", items.first().content)
        assertTrue(items.all { it.momentId == moment.id })
    }
}
