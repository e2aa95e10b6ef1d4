/*
 * Checks the mic seats from a listener's page and from the backend API. A listener taps an empty
 * seat and then leaves it from the seat's sheet, and the role is tracked on the backend, in the
 * room service and in the RTC engine. A listener with no mic coupon gets the recharge sheet
 * instead of a seat. The rest calls take_mic and take_mic_check directly to check the backend's
 * rules.
 */
package com.obtara.picapica.chatroom

import android.view.View
import android.widget.TextView
import com.obtara.base.bean.RoomRole
import com.obtara.common.dialog.CommonDialog
import com.obtara.picapica.chatroom.widget.BroadcasterView
import com.obtara.picapica.pay.page.RechargeFragment
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An audience member takes an empty seat and leaves it; the seat rules. */
@RunWith(RobolectricTestRunner::class)
class MicSeatTest {
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    /**
     * Seats are indexed by child position in broadcasterZone. Only the tests that need boundUser
     * cast to BroadcasterView.
     */
    private fun seat(fragment: ChatroomFragment, index: Int): View =
        (fragment.dataBinding.broadcasterZone.getChildAt(index))

    /** Taps the row labelled [label] of the bottom sheet open on [fragment]'s page. */
    private fun tapSheetRow(fragment: ChatroomFragment, label: String) {
        // The newest CommonDialog on the activity's manager is taken to be the sheet opened by the
        // last tap.
        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        val container = sheet.requireView().findViewById<android.widget.LinearLayout>(R.id.container)
        // The rows are the direct TextView children of the sheet's container, and exactly one must
        // carry the label.
        host.tap((0 until container.childCount).map { container.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.text == label })
    }

    @Test
    fun anAudienceMemberTakesAnEmptySeatAndLeavesIt() {
        val ownerToken = host.loginAs("13900000041", "房主A")
        val owner = host.backend.store.userByPhone("13900000041").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "麦位房")
        val me = host.signIn("13900000042", "听众B")
        val fragment = host.openRoom(roomId, me)
        val room = host.backend.rooms.room(roomId)!!

        host.tap(seat(fragment, 1))
        // The RTC engine joins on its own thread.
        host.waitFor("the seat taken") {
            // All three must agree, and the RTC role is set off the main thread, so the condition
            // is polled.
            room.seats[1] == me && fragment.service?.myRole == RoomRole.Broadcaster &&
                RtcEngine.current()?.clientRole == Constants.CLIENT_ROLE_BROADCASTER
        }
        // After the take, the backend holds no mic coupons for this user.
        assertEquals(0, host.backend.rooms.micCoupons(me))
        host.waitFor("me on the seat") { (seat(fragment, 1) as BroadcasterView).boundUser?.id == me }
        // The take-a-seat button hides while the user is on a seat.
        assertEquals(View.GONE, fragment.dataBinding.togetherBroadcast.visibility)

        // One's own seat offers to leave it.
        host.tap(seat(fragment, 1))
        // Tapping one's own seat opens the sheet whose leave row is tapped here.
        tapSheetRow(fragment, "下麦")
        host.waitFor("the seat left") {
            1 !in room.seats && fragment.service?.myRole == RoomRole.Audience &&
                RtcEngine.current()?.clientRole == Constants.CLIENT_ROLE_AUDIENCE
        }
        // The button comes back with the room's new seat list (its IM event), which may follow.
        host.waitFor("the button back") { fragment.dataBinding.togetherBroadcast.visibility == View.VISIBLE }
    }

    @Test
    fun withNoMicCouponLeftTheRechargeSheetIsAskedFor() {
        val ownerToken = host.loginAs("13900000043", "房主A")
        val owner = host.backend.store.userByPhone("13900000043").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "麦位房")
        val me = host.signIn("13900000044", "听众B")
        // The coupons are set before the room opens, so the page sees none from the start.
        host.backend.rooms.setMicCoupons(me, 0)
        val fragment = host.openRoom(roomId, me)

        host.tap(fragment.dataBinding.togetherBroadcast)
        // The pay area's recharge sheet opens over the room.
        host.waitFor("the recharge sheet") {
            // The recharge sheet is a CommonDialog on the room fragment's child manager, with
            // RechargeFragment in its container.
            fragment.childFragmentManager.fragments.filterIsInstance<CommonDialog>()
                .any { it.childFragmentManager.findFragmentById(com.obtara.picapica.pay.R.id.container) is RechargeFragment }
        }
        assertTrue(host.backend.rooms.room(roomId)!!.seats.values.none { it == me })
        // Nothing was taken: no seat on the backend and no role change in the service.
        assertEquals(RoomRole.Audience, fragment.service?.myRole)
    }

    @Test
    fun aTakenSeatCantBeTakenTwiceAndOnlyMembersTakeSeats() {
        val ownerToken = host.loginAs("13900000045", "房主A")
        val owner = host.backend.store.userByPhone("13900000045").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "麦位房")
        val (c, cToken) = host.audienceOfAnother("13900000046", "听众C", roomId)
        val (d, dToken) = host.audienceOfAnother("13900000047", "听众D", roomId)
        // Calls take_mic with the given user's own token and returns the parsed JSON object. The
        // lambda fails on a null answer.
        val take = { token: String, user: Long, pos: Int ->
            host.call("POST", "/v1/room/chat/take_mic", token, """{"roomId":$roomId,"userId":$user,"micPos":$pos}""")!!
        }

        assertTrue(take(cToken, c, 2)["result"]!!.jsonPrimitive.boolean)
        // D asks for seat 2 after C has taken it, so D is refused with the backend's toast.
        val second = take(dToken, d, 2)
        assertFalse(second["result"]!!.jsonPrimitive.boolean)
        assertEquals("该麦位已有人", second["toast"]!!.jsonPrimitive.content)
        // Seat 0 is the owner's, so D cannot take it even though it is occupied by the owner.
        assertFalse(take(dToken, d, 0)["result"]!!.jsonPrimitive.boolean)
        // The seat map is left as it was: only the owner and C, so neither refusal changed
        // anything.
        assertEquals(mapOf(0 to owner, 2 to c), host.backend.rooms.room(roomId)!!.seats.toMap())

        // The check refuses a taken seat too, and someone outside the room.
        val refused = runCatching {
            // Unlike take_mic, the check reports a refusal as an error, so it surfaces here as an
            // exception carrying the toast text.
            host.call("POST", "/v1/room/chat/take_mic_check", dToken, """{"roomId":$roomId,"userId":$d,"type":"proactive","micPos":2}""")
        }.exceptionOrNull()!!
        assertTrue(refused.message!!.contains("该麦位已有人"))
        val outsider = host.loginAs("13900000048", "路人E")
        val e = host.backend.store.userByPhone("13900000048").first.id
        // E is logged in but never joined the room, so the take is refused.
        assertFalse(take(outsider, e, 1)["result"]!!.jsonPrimitive.boolean)

        // Any free seat (-1) is the first free one.
        assertEquals(1, take(dToken, d, -1)["micPos"].toString().toInt())
    }
}
