/*
 * Checks room creation and entry end to end: the UI is driven through `host`, and the result is
 * compared with the backend's room record and the IM group of that room. The first test signs in,
 * opens the main page, taps the home entry, creates a room, checks seat, group and title, closes
 * the room through its confirmation dialog and creates another. One test records the drawing order
 * of the selected room type, one opens a room id the server doesn't know, and the last works only
 * through HTTP calls to check one open room per owner and the room the user config points back to.
 */
package com.obtara.picapica.chatroom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.picapica.home.fragment.HomeFragment
import com.obtara.picapica.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in user creates a room from the home entry, is inside it, closes it and
 * opens another; the server's one open room per owner and the room to go back to.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAndEnterRoomTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own host, closed in
     * `tearDown`.
     */
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun createsARoomFromTheHomeEntryEntersItAndClosesIt() {
        // The returned id is what the server's seats, members and IM group are compared with.
        val me = host.signIn("13900000001", "小红")

        // The home tab's "open a room" entry on the main page, for an identity-authenticated user.
        host.backend.store.user(me)!!.identityAuth = true
        // The cached config is cleared so the main page fetches it again and sees the flag just
        // set on the server.
        UserConfigManager.userConfig = null
        PicaPageManager.openMainPage()
        val main = host.startNext(MainActivity::class.java)
        host.waitFor("the user config") { UserConfigManager.userConfig?.isIdentityAuth == true }
        val openRoom = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().dataBinding.ivOpenRoom
        host.tap(openRoom)
        val create = host.startNext(CreateRoomActivity::class.java)
        // Creating waits for the presets to load, which the page fetches on its own.
        host.waitFor("room presets") { create.presetRoomInfo != null }
        val binding = create.dataBinding
        binding.etRoomName.setText("周末开黑")
        host.tap(binding.btnCreate)

        val chatroom = host.startNext(ChatroomActivity::class.java)
        val room = host.backend.rooms.ownedBy(me)!!
        assertEquals("周末开黑", room.title)
        val fragment = chatroom.supportFragmentManager.fragments.filterIsInstance<ChatroomFragment>().single()
        // Both sides must agree: the server lists the user as a member and the client counts
        // itself in a room.
        host.waitFor("room joined") { me in room.members && AccountManager.isInRoom() }

        assertEquals(me, room.seats[0])
        // The room's IM group is named "chatroom_<room id>" and holds the owner's id as a string.
        assertEquals(listOf(me.toString()), host.groupMembers("chatroom_${room.id}"))
        assertEquals("周末开黑", fragment.dataBinding.roomName.text.toString())
        assertEquals(room.id, AccountManager.getRoomId())

        // The owner closes the room.
        chatroom.onBackPressedDispatcher.onBackPressed()
        host.idle()
        // Back on the owner's page brings up a confirmation fragment, the last one added.
        val dialog = chatroom.supportFragmentManager.fragments.last()
        host.tap(dialog.requireView().findViewById<TextView>(R.id.ok))
        host.waitFor("room closed") { chatroom.isFinishing }
        // Closing empties both the server's member list and the IM group.
        assertTrue(room.members.isEmpty())
        assertEquals(emptyList<String>(), host.groupMembers("chatroom_${room.id}"))

        // Opening a room again in the same run: the closed room doesn't stand in the way.
        while (shadowOf(host.app).nextStartedActivity != null) Unit
        host.tap(openRoom)
        val again = host.startNext(CreateRoomActivity::class.java)
        host.waitFor("room presets") { again.presetRoomInfo != null }
        again.dataBinding.etRoomName.setText("再开一局")
        host.tap(again.dataBinding.btnCreate)
        host.startNext(ChatroomActivity::class.java)
        // `ownedBy` now returns the new room, not the closed one.
        val second = host.backend.rooms.ownedBy(me)!!
        assertEquals("再开一局", second.title)
        host.waitFor("the new room joined") { me in second.members }
    }

    @Test
    fun theSelectedRoomTypesNameLiesOnItsFill() {
        host.signIn("13900000004", "小蓝")
        ARouter.getInstance().build("/chatRoom/create").navigation()
        val create = host.startNext(CreateRoomActivity::class.java)
        host.waitFor("room presets") { create.presetRoomInfo != null }
        val selected = create.dataBinding.llRoomType.getChildAt(0)
        assertTrue(selected.isSelected)
        val drawn = mutableListOf<String>()
        // A canvas that only records what is drawn: a stroked path counts as the border, any other
        // path as the fill.
        selected.draw(object : Canvas(Bitmap.createBitmap(selected.width, selected.height, Bitmap.Config.ARGB_8888)) {
            override fun drawPath(path: Path, paint: Paint) {
                drawn += if (paint.style == Paint.Style.STROKE) "border" else "fill"
            }
            // Text may go through either `drawText` or `drawTextRun`, so both record the name.
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                drawn += "name"
            }
            override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
                drawn += "name"
            }
        })
        // The fill comes first, the name is drawn over it, and the border goes last.
        assertEquals(listOf("fill", "name", "border"), drawn)
    }

    @Test
    fun aRoomThatCannotBeFetchedClosesItsPageWithTheServersMessage() {
        host.signIn("13900000003", "小绿")
        // No room has this id; the page closes with the server's message and leaves no dialog
        // showing.
        PicaPageManager.openChatRoomPage(999999, "home", "首页")
        val chatroom = host.startNext(ChatroomActivity::class.java)
        host.waitFor("the page closed") { chatroom.isFinishing }
        assertEquals("房间不存在", host.toastText())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aSecondRoomIsRefusedWhileTheFirstIsOpenAndTheUserConfigNamesTheRoomToGoBackTo() {
        val token = host.loginAs("13900000002", "小蓝")
        val owner = host.backend.store.userByPhone("13900000002").first.id
        // The user config's `recoverRoomId` is the room to go back to; 0 means none.
        fun recoverRoomId() = host.call("GET", "/v1/config/user", token)!!["recoverRoomId"].toString().toInt()
        val first = host.roomOfAnother(token, owner, "第一间")
        assertEquals(first, recoverRoomId())
        val refused = runCatching { host.createRoom(token, owner, "第二间") }.exceptionOrNull()
        // The refusal's message carries the server's code 10307.
        assertTrue(refused?.message.orEmpty().contains("10307"))
        // Leaving with reason "close" frees the owner to open another room, and the new one gets
        // an id other than the first.
        host.call("POST", "/v1/room/chat/leave", token, """{"roomId":$first,"userId":$owner,"reason":"close"}""")
        assertEquals(0, recoverRoomId())
        assertTrue(host.createRoom(token, owner, "第二间") != first)
    }
}
