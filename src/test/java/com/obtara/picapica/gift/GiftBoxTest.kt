/*
 * Opens the gift box the way a room does, through PicaPageManager.showGiftBox from a bare host
 * fragment, against the replacement backend and the local IM cloud. setUp creates the room's IM
 * group, with the first user on the mic as owner and the second as a member, logs the signed-in
 * user into IM, and adds a host fragment to a plain activity. The helpers walk from the host to
 * its CommonDialog, then to GiftBoxMainFragment, then to the resumed GiftBoxListFragment, and key
 * gift rows by their title text. Tabs are chosen with synthetic touch events. Each test sets
 * wallet coins or bag counts on the backend, then checks what the box shows, what it asks for and
 * what it sends.
 */
package com.obtara.picapica.gift

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obtara.backend.UserRecord
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.bean.SendToUserConfig
import com.obtara.base.bean.SensorsData
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IGiftService
import com.obtara.common.dialog.CommonDialog
import com.obtara.picapica.gift.GiftTestApp.Companion.tap
import com.obtara.picapica.gift.GiftTestApp.Companion.waitFor
import com.obtara.picapica.gift.fragment.GiftBoxListFragment
import com.obtara.picapica.gift.fragment.GiftBoxMainFragment
import com.obtara.picapica.message.api.MessageApi
import com.obtara.widget.tablayout.XTabLayout
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The gift box's rules, opened as the room opens it (PicaPageManager.showGiftBox, from a host
 * page): too few diamonds or coins ask for the pay sheets, a grabbed magic gift is in the bag and
 * leaves it when given. The gift sent from the real room page is RoomGiftTest's.
 */
@RunWith(RobolectricTestRunner::class)
class GiftBoxTest {

    private val test = GiftTestApp()
    private val backend = test.backend
    private val roomId = "77"
    /**
     * The group ID is built from the same room ID that the gift box config carries.
     */
    private val roomGroup = "chatroom_$roomId"
    private lateinit var me: UserRecord
    private lateinit var onMic: List<UserRecord>
    private lateinit var activity: AppCompatActivity
    private lateinit var host: Fragment

    @Before
    fun setUp() {
        me = test.start("13900000001").me
        // userByPhone yields a pair. Only its first element, the user record, is kept.
        onMic = listOf("13900000002", "13900000003").map { backend.store.userByPhone(it).first }

        // The room: its IM group with the owner and the users on the mic, and me, logged in on this device.
        LocalIMCloud.reset()
        LocalIMCloud.createGroup(onMic[0].id.toString(), "AVChatRoom", roomGroup, "房间")
        LocalIMCloud.joinGroup(onMic[1].id.toString(), roomGroup)
        LocalIMCloud.joinGroup(me.id.toString(), roomGroup)
        var loggedIn = false
        // Login answers through a callback, so the flag is polled with waitFor, which runs the
        // main looper until onSuccess has set it.
        V2TIMManager.getInstance().login(me.id.toString(), LocalIMCloud.userSig(me.id.toString(), 600), object : V2TIMCallback {
            override fun onSuccess() { loggedIn = true }
            override fun onError(code: Int, desc: String?) = Unit
        })
        waitFor { loggedIn }

        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = View.generateViewId() })
        host = Fragment()
        // The host is added without a container view. The gift box dialog is shown from its child
        // fragment manager, and commitNow makes sure it is attached before openGiftBox runs.
        activity.supportFragmentManager.beginTransaction().add(host, "room").commitNow()
    }

    @After
    fun tearDown() {
        test.stop()
        LocalIMCloud.reset()
    }

    /** The room opens the gift box for its users on the mic, the owner picked first. */
    private fun openGiftBox(): GiftBoxMainFragment {
        // The config carries the scene name, the room ID, the users on the mic as recipients, and
        // an Extra entry that marks the owner as picked.
        val config = GiftBoxConfigBean(
            "room_chat", roomId,
            SendToUserConfig(true, onMic.map(test::user), listOf(SendToUserConfig.Extra(onMic[0].id, true, "房主"))),
            sensorsData = SensorsData("房间", "")
        )
        // An empty object relies on the callback interface's default methods.
        PicaPageManager.showGiftBox(host, config, object : IGiftService.Callback {})
        // Gifts load from the backend, so the wait covers both the main fragment existing and rows
        // being drawn on its first tab.
        waitFor { box() != null && giftViews().isNotEmpty() }
        return box()!!
    }

    /**
     * Returns null when there is no CommonDialog, or more than one.
     */
    private fun dialog() = host.childFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()

    private fun box() = dialog()?.childFragmentManager?.findFragmentById(R.id.container) as? GiftBoxMainFragment

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The gifts shown on the tab in front, by name. */
    private fun giftViews(): Map<String, View> {
        // There is one list fragment per tab. The resumed one is the tab in front, and an empty
        // map means none is resumed yet.
        val page = box()?.childFragmentManager?.fragments?.filterIsInstance<GiftBoxListFragment>()?.firstOrNull { it.isResumed }
            ?: return emptyMap()
        // Hidden rows are left out. Keying by title means rows that share a name collapse into one
        // entry.
        return page.dataBinding.recyclerview!!.rows().filter { it.visibility == View.VISIBLE }
            .associateBy { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    /** A finger on the tab at [index] of the gift groups. */
    private fun tapTab(box: GiftBoxMainFragment, index: Int) {
        val tabs = box.requireView().findViewById<XTabLayout>(R.id.tab_layout)
        // Taps the center of the child at index, halfway down the tab layout.
        val tab = tabs.getChildAt(index)
        val x = (tab.left + tab.right) / 2f
        val y = tabs.height / 2f
        val down = SystemClock.uptimeMillis()
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The DOWN and UP events 50 ms apart form a tap. The idle lets the tab selection and page
        // switch run.
        tabs.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(box: GiftBoxMainFragment, id: Int): String = box.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun tooFewCoinsAskForTheExchangeSheet() {
        // The wallet holds 5 coins before the box opens.
        backend.gifts.wallet(me.id).coins = 5
        val box = openGiftBox()
        tapTab(box, 1)
        waitFor { giftViews().keys.toList() == listOf("棒棒糖", "小熊") }
        tap(box.requireView().findViewById(R.id.send))

        waitFor { GiftTestApp.PaySheets.asked.isNotEmpty() }
        // Each entry is the sheet kind plus the `enter_source` the box put in the bundle.
        assertEquals(listOf("exchange:余额不足房间_礼物箱"), GiftTestApp.PaySheets.asked)
        // Asking for the sheet charged nothing.
        assertEquals(5, backend.gifts.wallet(me.id).coins)
    }

    @Test
    fun aGrabbedMagicGiftIsInTheBagAndTheLastGivenLeavesIt() {
        // A magic gift dropped into a group by the owner; the gift I grab goes into my bag.
        val group = LocalIMCloud.createGroup(onMic[0].id.toString(), "Work", "group-bag", "群")
        backend.gifts.wallet(onMic[0].id).coins = 200
        // The owner sends a message of the backend's first kind, which the app then grabs by
        // message ID.
        val drop = backend.messages.send(onMic[0].id, backend.messages.kinds.first(), group, emptyMap())
        val grabbed = runBlocking { MessageApi.grabMagicGift(drop.id) }!!.record!!.gift
        // merge adds 1 to the count the grab left, so the bag holds two of the gift.
        backend.gifts.wallet(me.id).bag.merge(grabbed.id.toString(), 1, Int::plus) // one more, grabbed before
        val box = openGiftBox()
        tapTab(box, 2)
        // The third tab lists the bag, which here holds only the grabbed gift.
        waitFor { giftViews().keys.toList() == listOf(grabbed.name) }
        fun shown(id: Int) = giftViews()[grabbed.name]?.findViewById<TextView>(id)?.text?.toString()
        // desc3 shows the count left in the bag.
        assertEquals("x2", shown(R.id.desc3))
        val price = shown(R.id.desc)
        tap(box.requireView().findViewById(R.id.send))

        // One given: the item stays, priced as before, with one left.
        waitFor { shown(R.id.desc3) == "x1" }
        assertEquals(price, shown(R.id.desc))
        tap(box.requireView().findViewById(R.id.send))
        waitFor { giftViews().isEmpty() }
        // When the last one is given, the gift's key leaves the bag map instead of staying at
        // zero.
        assertNull(backend.gifts.wallet(me.id).bag[grabbed.id.toString()])
        // Both gifts reached the owner, one record each.
        assertEquals(List(2) { grabbed.id.toString() }, backend.gifts.received(onMic[0].id).map { it.giftId })
    }

    @Test
    fun aBagGiftGivenUntilGoneStaysGoneWhenTheNextIsGiven() {
        // Two different gifts, one of each, go into the bag.
        backend.gifts.wallet(me.id).bag.putAll(mapOf("101" to 1, "201" to 1))
        val box = openGiftBox()
        tapTab(box, 2)
        waitFor { giftViews().keys.toList() == listOf("玫瑰", "棒棒糖") }
        // The first gift is selected when the bag opens, so this sends it.
        tap(box.requireView().findViewById(R.id.send))
        waitFor { giftViews().keys.toList() == listOf("棒棒糖") }

        // The other one given too: the bag is empty, the first does not come back.
        tap(giftViews().getValue("棒棒糖"))
        tap(box.requireView().findViewById(R.id.send))
        // The wait ends on any change, so the assertion below also catches the first gift coming
        // back.
        waitFor { giftViews().keys.toList() != listOf("棒棒糖") }
        assertEquals(emptyList<String>(), giftViews().keys.toList())
    }
}
