/*
 * Drives a listener leaving another user's room through the real main and room pages against the
 * RoomHost backend. The first test follows the whole path: joining, minimising with back, and the
 * main page's bubble sending EXIT_ROOM, after which the backend, the IM group and the service all
 * drop the user. The second test sends the service's local broadcasts directly: an exit naming
 * another room must change nothing, and STOP must end the foreground service.
 */
package com.obtara.picapica.chatroom

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.picapica.main.MainActivity
import com.obtara.picapica.chatroom.widget.RoomMinimizationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An audience member leaving another user's room minimises it; the main page's
 * bubble shows it and closes it (EXIT_ROOM to the room service, which leaves for real).
 */
@RunWith(RobolectricTestRunner::class)
class AudienceLeaveTest {
    /**
     * A fresh host is used for each test, and tearDown closes it so that no rooms, sessions or
     * service carry over to the next test.
     */
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    /** The main page, as the login pages open it, and its room bubble. */
    private fun mainPageBubble(): RoomMinimizationView {
        PicaPageManager.openMainPage()
        // The bubble view is taken before the room opens, so the later waits watch this same main
        // page's bubble when the room is minimised and closed.
        return host.startNext(MainActivity::class.java).dataBinding.roomMinimization
    }

    @Test
    fun anAudienceMemberMinimisesTheRoomAndClosesItFromTheBubble() {
        // The owner logs in only through the API and creates the room as someone else. The
        // device's own session then belongs to the listener who signs in after.
        val ownerToken = host.loginAs("13900000021", "房主A")
        val owner = host.backend.store.userByPhone("13900000021").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000022", "听众B")
        val bubble = mainPageBubble()

        val fragment = host.openRoom(roomId, me)
        val room = host.backend.rooms.room(roomId)!!
        // The member order shows that the owner joined at creation and the listener joined after.
        assertEquals(listOf(owner, me), room.members.toList())
        assertEquals(listOf(owner.toString(), me.toString()), host.groupMembers("chatroom_$roomId"))
        // Seat 0 showing the owner means the room page has loaded its seats, so pressing back
        // afterwards leaves a fully entered room.
        host.waitFor("the owner on seat 0") { fragment.dataBinding.togetherBroadcast.visibility == View.VISIBLE }

        // Back, as audience: the room goes on in the service, minimised.
        val activity = fragment.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The activity is destroyed so that the room stays alive only in the service. The bubble
        // must then appear, while the backend and AccountManager still count the user as in the
        // room.
        host.destroy(activity)
        host.waitFor("the bubble") { bubble.visibility == View.VISIBLE }
        assertTrue(me in room.members)
        assertTrue(AccountManager.isInRoom())

        // The bubble's close: EXIT_ROOM to the room service, which leaves the room.
        host.tap(bubble.findViewById(R.id.close))
        host.waitFor("the room left") { me !in room.members }
        // No wait is needed for the bubble here: it is already gone once the backend has dropped
        // the member.
        assertEquals(View.GONE, bubble.visibility)
        assertEquals(listOf(owner.toString()), host.groupMembers("chatroom_$roomId"))
        // The service clears its room last, after the backend leave, so this is polled rather than
        // asserted.
        host.waitFor("the service cleared") { host.service!!.get().roomInfo == null }
    }

    @Test
    fun anExitForAnotherRoomIsIgnoredAndStopEndsTheService() {
        val ownerToken = host.loginAs("13900000023", "房主C")
        val owner = host.backend.store.userByPhone("13900000023").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "C的房间")
        val me = host.signIn("13900000024", "听众D")
        host.openRoom(roomId, me)

        val broadcasts = LocalBroadcastManager.getInstance(host.app)
        // The id roomId + 1 is a room the user is not in, so the service must ignore it and leave
        // the real membership untouched.
        broadcasts.sendBroadcast(Intent("com.obtara.im.action.EXIT_ROOM").putExtra("roomId", roomId + 1))
        host.idle()
        assertTrue(me in host.backend.rooms.room(roomId)!!.members)

        // STOP (sent on logout) ends the foreground service.
        broadcasts.sendBroadcast(Intent("com.obtara.im.action.STOP"))
        host.idle()
        // Both shadow flags are checked, because a service can stop itself and still not have left
        // the foreground state.
        assertTrue(shadowOf(host.service!!.get()).isStoppedBySelf)
        assertTrue(shadowOf(host.service!!.get()).isForegroundStopped)
    }
}
