package com.obtara.picapica.chatroom

import android.view.View
import com.google.gson.Gson
import com.obtara.picapica.chatroom.tim.RoomEvent
import com.obtara.picapica.chatroom.widget.BroadcasterView
import com.obtara.net.NetConfig
import com.tencent.imsdk.v2.LocalIMCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The owner invites someone to a seat, takes them off it and kicks them out (IM
 * signaling), and the invited or kicked user's side; a kicked user can't come back for the deny
 * duration.
 */
@RunWith(RobolectricTestRunner::class)
class InviteAndKickTest {
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    /**
     * Seat index matches the child position in broadcasterZone, with 0 being the owner's seat.
     */
    private fun seat(fragment: ChatroomFragment, index: Int) = fragment.dataBinding.broadcasterZone.getChildAt(index) as BroadcasterView

    /** Opens the user card of the one on [index] and waits for their profile; returns the card. */
    private fun openCard(fragment: ChatroomFragment, index: Int): View {
        // The card's profile loads asynchronously. The card counts as open only once a dialog view
        // shows a non-empty name, and the latest such dialog is taken when several match.
        host.tap(seat(fragment, index))
        var card: View? = null
        host.waitFor("the card's profile") {
            card = fragment.parentFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .mapNotNull { it.view }.lastOrNull { it.findViewById<android.widget.TextView>(R.id.name)?.text?.isNotEmpty() == true }
            card != null
        }
        return card!!
    }

    /** The room events waiting for [user]'s answer, as {type, data}. */
    private fun signalsFor(user: Long): List<Map<*, *>> =
        LocalIMCloud.invitationsFor(user.toString()).map { Gson().fromJson(it[3], Map::class.java) }

    @Test
    fun theOwnerInvitesAnAudienceMemberTakesThemOffAndKicksThemOut() {
        val me = host.signIn("13900000051", "房主A")
        // This test's device user is the owner, so the room is created with the session's own
        // token.
        val roomId = host.createRoom(com.obtara.base.manager.AccountManager.getToken()!!, me, "A的房间")
        val fragment = host.openRoom(roomId, me)
        // C joins through the API only, as another device would, so the owner's page sees C only
        // through backend and IM events.
        val (c, cToken) = host.audienceOfAnother("13900000052", "听众C", roomId)
        val activity = fragment.requireActivity()

        // An empty seat offers the audience to pick from.
        host.tap(seat(fragment, 1))
        // Tapping an empty seat lists the audience, and picking C sends the invitation.
        host.tapTextWhenShown(activity, "听众C")
        host.waitFor("the invitation") { signalsFor(c).isNotEmpty() }
        val invite = signalsFor(c).single()
        // The signal data is parsed by Gson into a Map, where every number becomes a Double, so
        // the expected type and seat are written as doubles, for example 1.0 for seat 1.
        assertEquals(RoomEvent.TYPE_INVITE_JOIN_MIC.toDouble(), invite["type"])
        assertEquals(1.0, (invite["data"] as Map<*, *>)["micPos"])

        // C's client accepts and takes the seat; the owner's page shows C there.
        LocalIMCloud.answerInvitation(LocalIMCloud.invitationsFor(c.toString()).single()[0], c.toString(), true, "")
        // After answering the invitation, C's client takes the seat through the backend, as C's
        // own app would.
        host.call("POST", "/v1/room/chat/take_mic", cToken, """{"roomId":$roomId,"userId":$c,"micPos":1}""")
        host.waitFor("C on seat 1") { seat(fragment, 1).boundUser?.id == c }

        // C's card takes C off the mic …
        host.tap(openCard(fragment, 1).findViewById(R.id.pick_broadcaster))
        // any() is used because earlier signals such as the invitation stay in C's queue.
        host.waitFor("the take-off signal") { signalsFor(c).any { it["type"] == RoomEvent.TYPE_KICK_OFF_MIC.toDouble() } }

        // … and kicks C out for an hour.
        host.tap(openCard(fragment, 1).findViewById(R.id.more))
        host.tapTextWhenShown(activity, "踢出房间")
        host.tapTextWhenShown(activity, "踢出1小时")
        host.waitFor("the kick signal") { signalsFor(c).any { it["type"] == RoomEvent.TYPE_KICK_OFF_ROOM.toDouble() } }
        // The kick is the newest signal. A duration of 3600 matches the one-hour option tapped
        // above.
        val kick = signalsFor(c).last()
        assertEquals(3600.0, (kick["data"] as Map<*, *>)["duration"])
        assertEquals("已将听众C踢出房间", host.toastText())
    }

    @Test
    fun aKickedBroadcasterLeavesTheMicThenTheRoomAndCantComeBackForTheDenyDuration() {
        val ownerToken = host.loginAs("13900000053", "房主A")
        val owner = host.backend.store.userByPhone("13900000053").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000054", "听众B")
        val fragment = host.openRoom(roomId, me)
        val room = host.backend.rooms.room(roomId)!!
        // Counts the log lines IMService writes each time it refetches the seats, which is used to
        // tell when all seat refreshes have been answered.
        val seatFetches = { ShadowLog.getLogsForTag("IMService").count { it.msg.startsWith("==> fetchBroadcasters") } }
        val fetchesBefore = seatFetches()
        host.tap(seat(fragment, 2))
        host.waitFor("B on seat 2") { room.seats[2] == me }
        host.waitFor("B shown on seat 2") { seat(fragment, 2).boundUser?.id == me }
        // B's take has landed once the seats it refreshes (on the take's answer and on the group's
        // join-mic event) are all answered: an answer landing later would put B back on the seat.
        var quiet = 0
        host.waitFor("B's take landed") {
            // Two more fetches are expected: one from the take's answer and one from the join-mic
            // event.
            val idle = seatFetches() >= fetchesBefore + 2 && NetConfig.okHttpClient.dispatcher.runningCallsCount() == 0
            // Requires 10 idle polls in a row, and any busy poll resets the count. For example, 9
            // idle polls followed by one running call restart the count from 0, so a late seat
            // answer cannot land after the kick-off below.
            quiet = if (idle) quiet + 1 else 0
            quiet >= 10
        }

        // The owner's client takes B off the mic (RoomEvent 8 by signaling).
        LocalIMCloud.invite(owner.toString(), "chatroom_$roomId", listOf(me.toString()), RoomEvent.buildKickOffMicEventMessage(me.toInt(), 2))
        // The page reacts to the signal by leaving the seat on the backend, which this polls.
        host.waitFor("B off the mic") { 2 !in room.seats }
        host.waitFor("the toast") { org.robolectric.shadows.ShadowToast.showedToast("你已被房主抱下麦") }
        host.waitFor("the seat button back") { fragment.dataBinding.togetherBroadcast.visibility == View.VISIBLE }

        // … then kicks B out for an hour (RoomEvent 9).
        LocalIMCloud.invite(owner.toString(), "chatroom_$roomId", listOf(me.toString()), RoomEvent.buildKickOffRoomEventMessage(me.toInt(), 3600))
        host.waitFor("B out of the room") { me !in room.members && fragment.requireActivity().isFinishing }
        // The toast's one hour comes from the duration of 3600 that was sent.
        assertEquals("你已被房主踢出房间，1小时内不能进入", host.toastText())
        assertEquals(listOf(owner.toString()), host.groupMembers("chatroom_$roomId"))
        host.destroy(fragment.requireActivity())

        // Coming back within the hour is refused; after it, it works.
        com.obtara.base.manager.PicaPageManager.openChatRoomPage(roomId, "home", "首页")
        val again = host.startNext(ChatroomActivity::class.java)
        host.waitFor("the refusal") { again.isFinishing }
        assertTrue(me !in room.members)
        // The deny expiry is moved into the past, so the same room id opens again without waiting
        // an hour.
        room.denied[me] = System.currentTimeMillis() - 1
        host.destroy(again)
        host.openRoom(roomId, me)
        assertTrue(me in room.members)
    }

    @Test
    fun anInvitedAudienceMemberAcceptsAndTakesTheSeat() {
        val ownerToken = host.loginAs("13900000055", "房主A")
        val owner = host.backend.store.userByPhone("13900000055").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "A的房间")
        val me = host.signIn("13900000056", "听众B")
        val fragment = host.openRoom(roomId, me)
        // The user has no mic coupons, yet the invited take still succeeds, which shows that an
        // invited seat costs none.
        host.backend.rooms.setMicCoupons(me, 0)

        // The owner's client invites B to seat 2 (RoomEvent 7 by signaling); an invitation is free.
        LocalIMCloud.invite(owner.toString(), "chatroom_$roomId", listOf(me.toString()), RoomEvent.buildInviteJoinMicEventMessage(me.toInt(), 2))
        host.tapTextWhenShown(fragment.requireActivity(), "上麦")
        host.waitFor("B on seat 2") { host.backend.rooms.room(roomId)!!.seats[2] == me }
        // Accepting answers the invitation, so nothing remains pending for B.
        assertTrue(LocalIMCloud.invitationsFor(me.toString()).isEmpty())
        host.waitFor("B shown on seat 2") { seat(fragment, 2).boundUser?.id == me }
    }
}
