/*
 * Checks renaming a room in the owner's settings page, which is CreateRoomActivity opened in
 * update mode. The first test reaches the page from the room's more sheet, saves a new name, and
 * sees it both in the backend and in the room page through the server's room event. The second
 * test starts the page directly with the room id extra and checks that an empty name is refused
 * with a toast, leaving the backend's title unchanged.
 */
package com.obtara.picapica.chatroom

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner changes the room's name from the room's "more" sheet. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theOwnerRenamesTheRoomFromItsSettings() {
        val me = host.signIn("13900000011", "房主")
        val token = com.obtara.base.manager.AccountManager.getToken()!!
        val roomId = host.createRoom(token, me, "旧名字")
        val fragment = host.openRoom(roomId, me)
        assertEquals("旧名字", fragment.dataBinding.roomName.text.toString())

        host.tap(fragment.dataBinding.more)
        host.tapShareTarget(fragment.requireActivity(), "房间设置")
        val settings = host.startNext(CreateRoomActivity::class.java)
        // The form is checked only once both room infos have loaded, since the fields are filled
        // from them.
        host.waitFor("the room's settings") { settings.updateRoomInfo != null && settings.presetRoomInfo != null }
        assertEquals("旧名字", settings.dataBinding.etRoomName.text.toString())
        assertEquals("保存设置", settings.dataBinding.btnCreate.text.toString())

        settings.dataBinding.etRoomName.setText("新名字")
        host.tap(settings.dataBinding.btnCreate)
        // The page finishing is the sign that the save went through.
        host.waitFor("the settings saved") { settings.isFinishing }

        assertEquals("新名字", host.backend.rooms.room(roomId)!!.title)
        // The server tells the room (RoomEvent 10): the page shows the new name.
        host.waitFor("the new name shown") { fragment.dataBinding.roomName.text.toString() == "新名字" }
    }

    @Test
    fun anEmptyNameIsNotSent() {
        val me = host.signIn("13900000012", "房主")
        val token = com.obtara.base.manager.AccountManager.getToken()!!
        val roomId = host.createRoom(token, me, "旧名字")
        // The page is built directly, with the extra that switches it to update mode, instead of
        // going through the room.
        val settings = org.robolectric.Robolectric.buildActivity(
            CreateRoomActivity::class.java,
            android.content.Intent(host.app, CreateRoomActivity::class.java).putExtra("key_update_room_id", roomId)
        ).setup().get()
        host.waitFor("the room's settings") { settings.updateRoomInfo != null && settings.presetRoomInfo != null }

        settings.dataBinding.etRoomName.setText("")
        host.tap(settings.dataBinding.btnCreate)
        // tap has already run the main looper, so the toast can be read at once, and the unchanged
        // title shows that no request changed the room.
        assertEquals("请填写房间名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("旧名字", host.backend.rooms.room(roomId)!!.title)
    }
}
