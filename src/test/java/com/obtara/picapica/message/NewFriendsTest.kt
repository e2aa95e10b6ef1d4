/*
 * Follows a guide's greeting end to end. The server marks the signed-in user a guide, and the
 * splash view model reloads the account. The messages tab's second page then lists two recommended
 * users, and tapping greet on the first sends a greeting, removes that row and starts that user's
 * chat. Through MessageApi, the test then checks that the greeted user is no longer recommended
 * and that an invite into a room that is not open is refused.
 */
package com.obtara.picapica.message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtara.base.manager.AccountManager
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.chat.ChatActivity
import com.obtara.picapica.message.friends.NewFriendsFragment
import com.obtara.picapica.splash.SplashUIIntent
import com.obtara.picapica.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A guide user's messages tab has the new friends page; greeting a recommended user sends the
 * greeting, takes them off the list (the server's too) and opens their chat.
 */
@RunWith(RobolectricTestRunner::class)
class NewFriendsTest : MessageTestBase() {

    @Test
    fun aGuideGreetsARecommendedUserAndTheirChatOpensWithTheGreeting() {
        // Only the first user's id is kept, because the chat and its history are checked by it;
        // the second user must stay on the list.
        val red = newUser("13800000050", "小红")
        newUser("13800000051", "小明")
        // The server makes me a guide; the app reads my account again as its start does (splash).
        backend.store.user(me.toLong())!!.isGuider = true
        SplashViewModel().sendUiIntent(SplashUIIntent.GetUserInfo)
        waitFor { AccountManager.isGuider() }

        val host = openMessagesTab()
        // Page 1 of the message pager, without animation; the pager creates the fragment only
        // after this, hence the wait that follows.
        host.findViewById<ViewPager2>(R.id.messageViewPager).setCurrentItem(1, false)
        settle()
        waitFor { host.supportFragmentManager.fragments.any { it is NewFriendsFragment } }
        val page = host.supportFragmentManager.fragments.single { it is NewFriendsFragment } as NewFriendsFragment
        val rv = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(rv).size == 2 }
        fun names() = rows(rv).map { it.findViewById<TextView>(R.id.tv_user_name).text.toString() }
        assertEquals(listOf("小红", "小明"), names())

        // Greets on the first row, which the order assertion above shows is the first user.
        rows(rv).first().findViewById<TextView>(R.id.greet_btn).performClick()
        settle()
        assertEquals(listOf("小明"), names())
        val chat = started(ChatActivity::class.java)
        assertEquals(red, chat.intent.getStringExtra("chatId"))
        // The greeting reaches the IM history after the chat page opens, so the history is polled
        // rather than read once.
        waitFor { c2cHistory(red).isNotEmpty() }
        assertEquals(listOf(me to "你好呀，很高兴认识你～"), c2cHistory(red).map { it.sender to it.textElem.text })

        // The server offers a greeted user no more; it invites into a room only from inside an open one.
        fun recommended() = runBlocking { MessageApi.getRecommendUser("im_new", 1, 0) }.items.map { it.user?.nickname }
        waitFor { recommended() == listOf("小明") }
        assertEquals(listOf("小明"), recommended())
        // A newly created room that has not been opened, so the invite must fail with a
        // ResponseException whose message is checked.
        val room = backend.rooms.create(me.toLong(), System.currentTimeMillis())
        val refusal = runCatching { runBlocking { MessageApi.inviteIntoRoom(room.id.toLong(), red.toLong(), me.toLong()) } }.exceptionOrNull()
        assertEquals("房间未开启", (refusal as ResponseException).message)
    }
}
