/*
 * Creates a moment as me, then swaps the account to a second user who likes and comments on it,
 * then swaps back and comments as me. It follows the resulting notice from the conversation list
 * to the notification page, and from there to the moment detail and the liker's profile. Who each
 * API call acts as depends only on the user info last given to AccountManager, so the order of
 * setUserInfo calls matters. The test ends by checking through MessageApi that a reply is labelled
 * as one and that deleting the moment marks every notice.
 */
package com.obtara.picapica.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfo
import com.obtara.base.manager.AccountManager
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.notify.InteractNotifyActivity
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.activity.MomentDetailActivity
import com.obtara.picapica.moment.bean.CommentModel
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Another user's like and comment on my moment reach me through the notification account in
 * the conversation list, which opens the interaction notifications; an item opens the moment. A
 * reply is told as one, and a deleted moment's notices say it is gone.
 */
@RunWith(RobolectricTestRunner::class)
class InteractNotifyTest : MessageTestBase() {

    @Test
    fun aLikeAndACommentByAnotherUserAreListedFromTheNotificationAccount() {
        // Runs as me, so the moment is mine and notices about it are addressed to me.
        val moment = runBlocking { MomentApi.createMoment("周末去爬山", emptyList()) }.moment
        // Kept so that it can be restored after acting as the other user.
        val mine = AccountManager.getUserInfo()
        // The backend returns the user record and whether it was just created, and login needs
        // both.
        val (fan, isNew) = backend.store.userByPhone("13800000020")
        fan.nickname = "小张"
        AccountManager.setUserInfo(UserInfo().apply {
            token = backend.store.login(fan, isNew, null).token
            user = User().apply { id = fan.id }
        })
        runBlocking { MomentApi.likeMoment(moment.id) }
        runBlocking { MomentApi.createComment("风景真好", moment.id) }
        AccountManager.setUserInfo(mine)
        // My own comment on my moment must not become a notice: only two rows appear later, and
        // the last message shown is the other user's comment.
        runBlocking { MomentApi.createComment("一起去吗", moment.id) }

        val list = openMessagesTab().conversationList()
        waitFor { conversationRows(list).isNotEmpty() }
        // Both the like and the comment arrive through the one notification account, so there is
        // exactly one row.
        val row = conversationRows(list).single()
        assertEquals("互动通知", row.text(TUIConversationFragment.TAG_NAME))
        assertEquals("小张 评论了你的动态：风景真好", row.text(TUIConversationFragment.TAG_LAST_MESSAGE))
        row.performClick()

        val page = started(InteractNotifyActivity::class.java)
        val rv = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(rv).size == 2 }
        val items = rows(rv)
        // Newest first. The comment notice shows the comment's text, and the like notice below it
        // shows the moment's text.
        assertEquals(listOf("风景真好", "周末去爬山"), items.map { it.findViewById<TextView>(R.id.contentTv).text.toString() })
        assertEquals("小张", items[1].findViewById<TextView>(R.id.tv_user_name).text.toString())

        // The comment notice opens the moment with target "comment", asking the detail page to
        // show the comments.
        items[0].performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(MomentDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(moment.id, detail.getLongExtra("momentId", 0))
        assertEquals("comment", detail.getStringExtra("target"))
        // The moment's page shows the comment reached first, above the newer one.
        val comments = open(Robolectric.buildActivity(MomentDetailActivity::class.java, detail))
            .findViewById<RecyclerView>(com.obtara.picapica.moment.R.id.recyclerView)
        // Reads the comment texts straight from the adapter's models; orEmpty covers the time
        // before any data is bound.
        fun shown() = comments.bindingAdapter.models.orEmpty().map { (it as CommentModel).content }
        // Waits for a specific first item rather than a non-empty list, so the order check does
        // not run on a half-filled list.
        waitFor { shown().firstOrNull() == "风景真好" }
        assertEquals(listOf("风景真好", "一起去吗"), shown())
        // The like row's avatar opens the liker's profile, identified by the userId extra.
        items[1].findViewById<View>(R.id.avatar_view).performClick()
        assertEquals(fan.id, shadowOf(app).nextStartedActivity.getLongExtra("userId", 0))

        // A reply to my comment is told as a reply; once the moment is deleted, its notices say so.
        val mineComment = runBlocking { MomentApi.createComment("谢谢", moment.id) }.result
        // asUser acts as the other user for this one call, instead of swapping AccountManager's
        // info by hand as above.
        asUser(fan) { MomentApi.createCommentReply("不客气", mineComment.id) }
        runBlocking { MomentApi.deleteMoment(moment.id) }
        // The first notice is the newest one, which is the reply made just before the deletion.
        val notices = runBlocking { MessageApi.getInteractNotifyList(1, 0) }.items
        assertEquals("回复了你", notices.first().contentType)
        assertTrue(notices.all { it.isContentDeleted })
    }
}
