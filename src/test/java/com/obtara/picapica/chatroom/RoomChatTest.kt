/*
 * Follows the room chat as a listener sees it in ChatAdapter's data. Entering adds the app
 * config's system notice and the room's announcement. Another member's join produces a welcome
 * line. A custom group message from another client appears as that member's line. Sent text
 * appears and clears the input. An @mention prefills the input and sends a message of type 1 that
 * lists the mentioned user.
 */
package com.obtara.picapica.chatroom

import com.obtara.base.bean.ChatUser
import com.obtara.picapica.chatroom.recyclerview.ChatAdapter
import com.obtara.picapica.chatroom.tim.JoinRoomEventData
import com.obtara.picapica.chatroom.tim.message.ChatMsg
import com.obtara.picapica.chatroom.tim.message.NormalChatMsg
import com.obtara.picapica.chatroom.tim.message.RoomNoticeChatMsg
import com.obtara.picapica.chatroom.tim.message.SysNoticeChatMsg
import com.tencent.imsdk.v2.LocalIMCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat in the room — notices on entering, welcome lines, text to the room's group, @mention. */
@RunWith(RobolectricTestRunner::class)
class RoomChatTest {
    private val host = RoomHost()

    @After
    fun tearDown() = host.close()

    /**
     * Renders each chat entry as one string, so the tests compare whole lines.
     */
    private fun ChatroomFragment.lines(): List<String> =
        (dataBinding.chatRecyclerView.adapter as ChatAdapter).getData().map { it.text() }

    /**
     * Each type keeps a different payload, so message<T>() is read with the class that matches it.
     * Any type not listed is read as a NormalChatMsg and shown as "nickname: content".
     */
    private fun ChatMsg.text(): String = when (type) {
        ChatMsg.TYPE_SYS_NOTICE_CHAT_MSG -> "系统: " + message<SysNoticeChatMsg>().notice
        ChatMsg.TYPE_ROOM_NOTICE_CHAT_MSG -> message<RoomNoticeChatMsg>().notice
        ChatMsg.TYPE_ENTER_ROOM_CHAT_MSG -> message<JoinRoomEventData>().welcome
        else -> message<NormalChatMsg>().let { "${it.sender?.nickname}: ${it.content}" }
    }

    @Test
    fun notesOnEnteringThenTextAndAMentionGoToTheRoom() {
        // The system notice comes from the app config, which is loaded before entering.
        host.loadAppConfig()
        val ownerToken = host.loginAs("13900000031", "房主A")
        val owner = host.backend.store.userByPhone("13900000031").first.id
        val roomId = host.roomOfAnother(ownerToken, owner, "聊天房")
        // The announcement is set before the listener enters, so it shows as the second line on
        // entry.
        host.call("POST", "/v1/room/update", ownerToken,
            """{"id":$roomId,"type":1,"title":"聊天房","tags":["闲聊"],"bgImage":"bg_1","owner":$owner,"announcement":"周五晚上有活动"}""")
        val me = host.signIn("13900000032", "听众B")
        val fragment = host.openRoom(roomId, me)
        // Exactly two lines are expected on entry, with the system notice first and the
        // announcement after it.
        host.waitFor("the notices") { fragment.lines().size == 2 }
        assertEquals(listOf("系统: 请文明聊天，禁止发布违规内容", "房间公告：周五晚上有活动"), fragment.lines())

        // Someone else comes in: the server's event shows the welcome line.
        host.audienceOfAnother("13900000033", "听众C", roomId)
        // The welcome line comes from the backend's join event for C, not from anything on this
        // page.
        host.waitFor("the welcome line") { "欢迎 听众C 进入房间" in fragment.lines() }

        // Another member says something (their client sends a NormalChatMsg to the group).
        val line = """{"customMessageType":"roomChat","type":0,"content":"晚上好","sender":{"id":$owner,"nickname":"房主A"}}"""
        // The owner's client is played by sending the raw JSON to the room's group as a custom
        // message, which the page parses into a NormalChatMsg.
        LocalIMCloud.sendGroupCustomMessage(owner.toString(), "chatroom_$roomId", line.toByteArray())
        host.waitFor("their line") { "房主A: 晚上好" in fragment.lines() }

        // Text of one's own.
        fragment.dataBinding.editMessage.setText("大家好")
        host.tap(fragment.dataBinding.sendMessage)
        host.waitFor("my line") { "听众B: 大家好" in fragment.lines() }
        // Sending clears the input field.
        assertEquals("", fragment.dataBinding.editMessage.text.toString())

        // @ someone (a long press on their name does it), then say something to them.
        fragment.atUser(owner.toInt(), "房主A")
        // atUser fills the input with "@name " and a trailing space, and the text typed next is
        // appended after it.
        assertEquals("@房主A ", fragment.dataBinding.editMessage.text.toString())
        fragment.dataBinding.editMessage.append("你好")
        host.tap(fragment.dataBinding.sendMessage)
        host.waitFor("the mention") { "听众B: @房主A 你好" in fragment.lines() }
        val mention = (fragment.dataBinding.chatRecyclerView.adapter as ChatAdapter).getData().last().message<NormalChatMsg>()
        // A mention is sent with type 1, and its atUsers holds the mentioned id.
        assertEquals(1, mention.type)
        assertEquals(listOf(owner.toInt()), mention.atUsers.map(ChatUser::id))
    }
}
