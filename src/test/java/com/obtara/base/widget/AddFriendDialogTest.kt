/*
 * Robolectric tests of AddFriendDialog, run on GiftTestApp, which signs a user in against a local
 * backend that holds gift and wallet state. open shows the card for another user and waits until
 * the gift name arrives from the backend. The tests then tap send and check several results: the
 * backend's friendship, wallet and received gifts, the AddFriendSuccessEvent collected by the
 * activity, and the success callback count.
 */
package com.obtara.base.widget

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obtara.base.R
import com.obtara.base.event.AddFriendSuccessEvent
import com.obtara.common.event.receiveEvent
import com.obtara.picapica.gift.GiftTestApp
import com.obtara.picapica.gift.GiftTestApp.Companion.tap
import com.obtara.picapica.gift.GiftTestApp.Companion.waitFor
import com.tencent.imsdk.v2.LocalIMCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The add-friend card (from a room seat, the user card or a personal page) shows the
 * add-friend gift; sending it makes the two friends, or asks for the recharge sheet when the
 * diamonds don't cover it.
 */
@RunWith(RobolectricTestRunner::class)
class AddFriendDialogTest {

    private val test = GiftTestApp()
    private val backend = test.backend
    private lateinit var activity: AppCompatActivity
    private val added = mutableListOf<AddFriendSuccessEvent>()
    private var succeeded = 0

    @Before
    fun setUp() {
        test.start("13900000021")
        // The IM cloud is reset before and after each test so no message state carries over
        // between tests.
        LocalIMCloud.reset()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Every AddFriendSuccessEvent posted while the activity lives is collected into added.
        activity.receiveEvent<AddFriendSuccessEvent> { added += it }
    }

    @After
    fun tearDown() {
        test.stop()
        LocalIMCloud.reset()
    }

    private fun open(to: Long): AddFriendDialog {
        val other = backend.store.user(to)!!
        // The last argument is the label the recharge sheet is asked with, as the second test
        // expects "recharge:" followed by it.
        val dialog = AddFriendDialog(activity, test.user(test.me), test.user(other), "room_chat", "77", "余额不足_加好友_房间内")
        dialog.show(activity.supportFragmentManager) { succeeded++ }
        // Waiting on a non-empty gift name ensures the gift has loaded before the test reads or
        // taps the card.
        waitFor { dialog.dialog.view?.findViewById<TextView>(R.id.gift_name)?.text?.isNotEmpty() == true }
        return dialog
    }

    @Test
    fun sendingTheFriendGiftMakesUsFriends() {
        // 30 diamonds cover the 10-diamond card, leaving 20 after sending.
        backend.gifts.wallet(test.me.id).diamonds = 30
        val other = backend.store.userByPhone("13900000022").first
        val dialog = open(other.id)
        val view = dialog.dialog.requireView()
        assertEquals("好友卡", view.findViewById<TextView>(R.id.gift_name).text.toString())
        assertEquals("10钻石", view.findViewById<TextView>(R.id.desc).text.toString())

        tap(view.findViewById(R.id.send))
        // Waits for both the event and the dialog's removal, since the card closes itself after
        // success.
        waitFor { added.isNotEmpty() && !dialog.dialog.isAdded }
        // The event carries the friend's id narrowed to Int.
        assertEquals(listOf(AddFriendSuccessEvent(other.id.toInt())), added)
        assertEquals(1, succeeded)
        assertTrue(backend.gifts.areFriends(test.me.id, other.id))
        assertEquals(20, backend.gifts.wallet(test.me.id).diamonds)
        assertEquals(listOf("1"), backend.gifts.received(other.id).map { it.giftId })
    }

    @Test
    fun tooFewDiamondsAskForTheRechargeSheetAndAddNoOne() {
        // 5 is below the card's 10-diamond price, so sending must fail.
        backend.gifts.wallet(test.me.id).diamonds = 5
        val other = backend.store.userByPhone("13900000023").first
        val dialog = open(other.id)

        tap(dialog.dialog.requireView().findViewById(R.id.send))
        waitFor { GiftTestApp.PaySheets.asked.isNotEmpty() }
        assertEquals(listOf("recharge:余额不足_加好友_房间内"), GiftTestApp.PaySheets.asked)
        // The card stays open while the recharge sheet is requested.
        assertTrue(dialog.dialog.isAdded)
        assertFalse(backend.gifts.areFriends(test.me.id, other.id))
        assertEquals(5, backend.gifts.wallet(test.me.id).diamonds)
        assertEquals(emptyList<AddFriendSuccessEvent>(), added)
        assertEquals(0, succeeded)
    }
}
