/*
 * Sends a gift from a listener's room page through the gift box dialog. The owner is picked among
 * the users on the mic, the backend debits the sender's diamonds and records the gift, and the
 * room shows the gift line, the banner and the MP4 animation. A global layout listener records
 * what is on screen frame by frame, because the banner and the animation appear only briefly. The
 * second test checks that a send with too few diamonds closes the box, opens the recharge sheet
 * over the room and gives nothing.
 */
package com.obtara.picapica.chatroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.obtara.base.R as BaseR
import com.obtara.base.bean.SendGiftEventData
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.utils.CacheManager
import com.obtara.picapica.chatroom.recyclerview.ChatAdapter
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.widget.BroadcasterView
import com.obtara.picapica.gift.fragment.GiftBoxListFragment
import com.obtara.picapica.gift.fragment.GiftBoxMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import com.obtara.picapica.gift.R as GiftR
import com.obtara.picapica.pay.R as PayR
import com.obtara.picapica.pay.page.RechargeFragment

/**
 * From the room: a user in another's room taps the room's gift button, picks a gift and the
 * owner among the users on the mic, and sends it; the backend takes the price and tells the room,
 * which shows the gift in its chat and plays its animation.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftTest {
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    /**
     * Returns null unless exactly one CommonDialog is on the room's child manager and its
     * container holds the gift box. Null also means the box has closed.
     */
    private fun ChatroomFragment.box(): GiftBoxMainFragment? =
        childFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()
            ?.childFragmentManager?.findFragmentById(GiftR.id.container) as? GiftBoxMainFragment

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The gifts shown on the gift box's tab in front, by name. */
    private fun GiftBoxMainFragment.gifts(): Map<String, View> {
        // Only the resumed tab counts as the one in front. With no list page resumed yet, the
        // result is an empty map.
        val page = childFragmentManager.fragments.filterIsInstance<GiftBoxListFragment>().firstOrNull { it.isResumed }
            ?: return emptyMap()
        // Hidden rows are skipped, and rows are keyed by gift title. A later row with the same
        // title replaces an earlier one.
        return page.dataBinding.recyclerview!!.rows().filter { it.visibility == View.VISIBLE }
            .associateBy { it.findViewById<TextView>(GiftR.id.title).text.toString() }
    }

    /** The receivers offered, by their seat label. */
    private fun GiftBoxMainFragment.receivers(): Map<String, View> =
        requireView().findViewById<RecyclerView>(GiftR.id.users).rows()
            .associateBy { it.findViewById<TextView>(GiftR.id.desc_default).text.toString() }

    @Test
    fun aGiftSentFromTheRoomTakesItsPriceReachesTheOwnerAndTheRoomShowsIt() {
        // The cached MP4 is deleted so the animation must be downloaded during this test and the
        // file check below proves the download happened.
        File(CacheManager.CACHE_DIR_GIFT_MP4).deleteRecursively()
        host.loadAppConfig()
        val ownerToken = host.loginAs("13900000051", "房主A")
        val owner = host.backend.store.userByPhone("13900000051").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "礼物房")
        val (guest, guestToken) = host.audienceOfAnother("13900000052", "嘉宾C", roomId)
        // The guest takes seat 1, so the box offers two receivers: the owner and the guest.
        host.call("POST", "/v1/room/chat/take_mic", guestToken, """{"roomId":$roomId,"userId":$guest,"micPos":1}""")
        val me = host.signIn("13900000053", "听众B")
        host.backend.gifts.wallet(me).diamonds = 2000
        val fragment = host.openRoom(roomId, me)
        // Both seats must be bound before opening the box; otherwise it might list fewer
        // receivers.
        host.waitFor("both on their seats") {
            listOf(owner, guest) == (0..1).map { (fragment.dataBinding.broadcasterZone.getChildAt(it) as BroadcasterView).boundUser?.id }
        }

        // What the page shows, frame by frame (the room's animations run the clock on): the gift
        // banner's text, and the view that the gift's player adds over the page, while on screen.
        val root = fragment.dataBinding.root as ViewGroup
        val before = root.children.toList()
        // The player is the one child of the page root that was not there before, and null if
        // there is none or more than one.
        val player = { root.children.singleOrNull { it !in before } }
        val banner = fragment.dataBinding.viewSendGift
        // A linked set keeps the order things were first seen in and records each only once,
        // however many frames show it.
        val seen = linkedSetOf<String>()
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val bannerText = listOf(BaseR.id.name_to, BaseR.id.gift_desc).joinToString(" ") { banner.findViewById<TextView>(it).text }
            if (banner.visibility == View.VISIBLE && bannerText.isNotBlank()) seen += "banner: $bannerText"
            if (player()?.visibility == View.VISIBLE) seen += "animation"
        }

        // The room's gift button offers the gift to those on the mic, none picked while there are two.
        host.tap(fragment.dataBinding.giftMulti)
        // The box is ready once its gifts are listed and both receivers are offered.
        host.waitFor("the gift box") { fragment.box()?.run { gifts().isNotEmpty() && receivers().size == 2 } == true }
        val box = fragment.box()!!
        val balance = { box.requireView().findViewById<TextView>(GiftR.id.rent_tv).text.toString() }
        assertEquals("2000", balance())
        assertEquals(setOf("房主", "嘉宾"), box.receivers().keys)
        // With two users on the mic, none is picked at first, so the owner is picked explicitly.
        host.tap(box.receivers().getValue("房主"))
        host.waitFor("the owner picked") {
            box.receivers()["房主"]?.findViewById<View>(GiftR.id.desc_selected)?.visibility == View.VISIBLE
        }
        host.tap(box.gifts().getValue("跑车"))
        host.tap(box.requireView().findViewById(GiftR.id.send))

        // The balance shown drops from 2000 to 1480, so the gift cost 520 diamonds. The backend
        // wallet agrees.
        host.waitFor("the price taken") { balance() == "1480" }
        assertEquals(1480, host.backend.gifts.wallet(me).diamonds)
        // Only the owner received the gift: one gift with id "102" from this user, and nothing for
        // the guest.
        assertEquals(listOf("102" to me), host.backend.gifts.received(owner).map { it.giftId to it.fromUserId })
        assertEquals(emptyList<Any>(), host.backend.gifts.received(guest))

        // The room hears of it (its IM event): a line in its chat, the banner, and the gift's
        // animation over the page once its MP4 is fetched, until it has played.
        host.waitFor("the animation played") { "animation" in seen && player()?.visibility == View.GONE }
        // Exactly the banner and then the animation were seen, in that order, so the banner came
        // up first and no other banner text appeared.
        assertEquals(listOf("banner: 房主A 跑车X1", "animation"), seen.toList())
        // The MP4 is cached under the gift's id.
        assertTrue(File(CacheManager.CACHE_DIR_GIFT_MP4, "102.mp4").isFile)
        val chat = (fragment.dataBinding.chatRecyclerView.adapter as ChatAdapter).getData()
        // Exactly one gift line is in the chat. Its payload names the giver, the receiver, the
        // gift and a count of 1.
        val line = chat.single { it.type == ChatMsg.TYPE_SEND_GIFT_CHAT_MSG }.message<SendGiftEventData>()
        assertEquals(listOf("听众B", "房主A", "跑车", "1"),
            listOf(line.giver.nickname, line.receiver.nickname, line.gift.name, line.gift.count.toString()))
    }

    @Test
    fun tooFewDiamondsCloseTheBoxAndTheRechargeSheetStaysOverTheRoom() {
        val ownerToken = host.loginAs("13900000054", "房主A")
        val owner = host.backend.store.userByPhone("13900000054").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "礼物房")
        val me = host.signIn("13900000055", "听众B")
        // Five diamonds are not enough for this gift, so sending it must fail.
        host.backend.gifts.wallet(me).diamonds = 5
        val fragment = host.openRoom(roomId, me)
        // The owner's seat is bound, so the box has a receiver to offer.
        host.waitFor("the owner on the seat") { (fragment.dataBinding.broadcasterZone.getChildAt(0) as BroadcasterView).boundUser?.id == owner }

        host.tap(fragment.dataBinding.giftMulti)
        host.waitFor("the gift box") { fragment.box()?.gifts()?.isNotEmpty() == true }
        val box = fragment.box()!!
        host.tap(box.gifts().getValue("跑车"))
        host.tap(box.requireView().findViewById(GiftR.id.send))

        // The box closes; the pay area's sheet opens over the room, and nothing was given.
        host.waitFor("the recharge sheet") {
            // The sheet is looked for on the activity's manager, unlike MicSeatTest, and must be
            // resumed. The box must be gone at the same time.
            fragment.box() == null && fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<CommonDialog>()
                .any { (it.childFragmentManager.findFragmentById(PayR.id.container) as? RechargeFragment)?.isResumed == true }
        }
        // The wallet and the owner's received gifts are unchanged.
        assertEquals(5, host.backend.gifts.wallet(me).diamonds)
        assertEquals(emptyList<Any>(), host.backend.gifts.received(owner))
    }
}
