package com.obtara.picapica.message

import com.idlefish.flutterboost.FlutterBoost
import com.obtara.flutter.FlutterCustomActivity
import com.obtara.flutter.FlutterEventHelper
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The group chat opens the group centre (a Flutter page), whose do-not-disturb switch is
 * read and set over the method channel through the IM group settings.
 */
@RunWith(RobolectricTestRunner::class)
class GroupSettingsTest : MessageTestBase() {

    /**
     * Turns every outcome into a non-null reply: the success value, or a marker string for an
     * error or a method that is not implemented. The wait ends only on a non-null reply, so the
     * handler must answer success with a value.
     */
    private fun channelCall(method: String, args: Any?): Any? {
        var reply: Any? = null
        FlutterBoost.instance().engine.dartExecutor.invokeMethodFromDart(
            FlutterEventHelper.PICA_METHOD_CHANNEL, method, args, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
                override fun notImplemented() { reply = "not implemented" }
            })
        waitFor { reply != null }
        return reply
    }

    @Test
    fun theGroupCentreReadsAndSetsDoNotDisturb() {
        val group = LocalIMCloud.createGroup(newUser("13800000040", "群主"), "Work", "group-mute", "安静群")
        LocalIMCloud.joinGroup(me, group)
        val chat = openGroupChat(group)
        // The group centre entry is found by its tag on the chat view, not by id.
        chat.chatView().findViewWithTag<android.view.View>(TUIGroupChatFragment.TAG_GROUP_CENTER).performClick()
        val centre = started(FlutterCustomActivity::class.java)
        assertEquals("pica/picaGroup", centre.url)
        // The group id reaches Flutter as an argument of the most recently opened page.
        assertEquals(group, FlutterBoost.instance().openedPages().last().arguments()["groupId"])

        // The switch travels as the string "0" or "1", not as a number or boolean, in both the
        // request and the reply.
        assertEquals(mapOf("id" to group, "disturb" to "0"), channelCall("channel://picaConfigs", mapOf("id" to group)))
        assertEquals(mapOf("id" to group, "disturb" to "1"), channelCall("channel://updateDisturb", mapOf("id" to group, "disturb" to "1")))
        assertEquals(mapOf("id" to group, "disturb" to "1"), channelCall("channel://picaConfigs", mapOf("id" to group)))
        // Not a member of the group: the IM's refusal is handed back.
        val other = LocalIMCloud.createGroup(newUser("13800000041", "别人"), "Work", "group-other", "别的群")
        // Only the key set is checked, since the refusal's text comes from the IM.
        val refused = channelCall("channel://updateDisturb", mapOf("id" to other, "disturb" to "1")) as Map<*, *>
        assertEquals(setOf("message"), refused.keys)
    }
}
