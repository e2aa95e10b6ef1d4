package com.obtara.picapica.home

import android.animation.ValueAnimator
import com.obtara.backend.Backend
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.UserConfigManager
import com.obtara.base.manager.dialog.GlobalDialog
import com.obtara.base.manager.dialog.GlobalDialogManager
import com.obtara.base.manager.dialog.GlobalDialogOptions
import com.obtara.common.dialog.CommonDialog
import com.obtara.picapica.home.databinding.DialogHomeDistributeBinding
import com.obtara.picapica.home.fragment.HomeFragment
import com.obtara.picapica.home.state.HomeUIState
import com.obtara.picapica.main.MainActivity
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The distribution pop-up of the home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeDistributeTest {

    private val tab = HomeTab(Backend())

    @Before
    fun setUp() {
        // Animations off, as a device's developer option does: Robolectric moves the clock on a
        // frame at a time while one runs (the room list's loading spinner runs as long as the list
        // takes to load), which would eat into the waits these tests measure.
        ValueAnimator.setDurationScale(0f)
        tab.start()
        LocalIMCloud.reset()
    }

    @After
    fun tearDown() = tab.stop()

    private fun HomeFragment.popUp(): DialogHomeDistributeBinding? =
        childFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull { it.dialog?.isShowing == true }
            ?.dialogBinding as? DialogHomeDistributeBinding

    private fun HomeFragment.awaitPopUp(): DialogHomeDistributeBinding {
        tab.waitFor { popUp() != null }
        return popUp()!!
    }

    @Test
    fun afterTheWaitThePopUpOffersAnOpenRoomAndOpensIt() {
        tab.logIn()
        val owner = tab.user("13800000002", "小鹿")
        val room = tab.openRoom(owner, "深夜电台")
        // A first login after registering: the user config says to wait 1 s.
        val home = tab.open().home
        tab.pass(Duration.ofMillis(900))
        assertNull(home.popUp())

        tab.pass(Duration.ofMillis(200))
        val popUp = home.awaitPopUp()
        assertEquals("小鹿", popUp.tvName.text.toString())
        assertEquals("「深夜电台」正在热聊，快来一起玩吧", popUp.tvDesc.text.toString())
        // The button counts the seconds it has left.
        assertTrue(popUp.button.text.matches(Regex("进入房间\\([56]s\\)")))

        val target = tab.routeTo("/chatRoom/main")
        popUp.button.performClick()
        tab.idle()
        val intent = tab.nextStartedActivity()
        assertEquals(target, intent.component!!.className)
        assertEquals(room.id, intent.getIntExtra("roomId", 0))
        assertEquals("recommend", intent.getStringExtra("channel_source"))
        assertNull(home.popUp())
    }

    @Test
    fun onAFirstLaunchThePopUpComesWhileTheHomeTabStays() {
        tab.logIn()
        tab.openRoom(tab.user("13800000002", "小鹿"), "深夜电台")
        // No configs kept from before: the main page loads them after the home tab has resumed.
        PicaPageManager.openMainPage()
        val home = tab.launch(MainActivity::class.java, tab.nextStartedActivity()).home
        tab.waitFor { AppConfigManager.getAppConfig() != null && UserConfigManager.userConfig != null }
        tab.pass(Duration.ofMillis(1100))
        assertEquals("小鹿", home.awaitPopUp().tvName.text.toString())
    }

    @Test
    fun thePopUpsCountdownEndsUnderAnotherPage() {
        tab.logIn()
        tab.openRoom(tab.user("13800000002", "小鹿"), "深夜电台")
        val main = tab.open()
        tab.pass(Duration.ofSeconds(1))
        main.home.awaitPopUp()
        // Search covers the main page until the pop-up's time is up; back there, none of it is left.
        main.home.dataBinding.ivSearch.performClick()
        tab.covered(main) { tab.pass(Duration.ofSeconds(7)) }
        assertTrue(main.home.childFragmentManager.fragments.none { it is CommonDialog })
    }

    @Test
    fun sayingHiSendsTheGreetingToTheUserOffered() {
        val me = tab.logIn()
        val other = tab.user("13800000002", "阿星", 1)
        val home = tab.open().home
        tab.pass(Duration.ofSeconds(1))
        val popUp = home.awaitPopUp()
        assertEquals("阿星", popUp.tvName.text.toString())
        assertTrue(popUp.button.text.matches(Regex("打招呼\\([56]s\\)")))

        popUp.button.performClick()
        tab.waitFor { home.popUp() == null }
        // The chat with that user starts with the greeting (the chat page itself is the message area's).
        assertEquals(listOf("你好呀，很高兴认识你～"), history(me.id.toString(), other.id.toString()))
    }

    @Test
    fun thePopUpClosesAfterItsDurationAndTheNextComesAfterTheServersWait() {
        tab.logIn()
        tab.openRoom(tab.user("13800000002", "甲"), "一号房")
        tab.openRoom(tab.user("13800000003", "乙"), "二号房")
        val home = tab.open().home
        tab.pass(Duration.ofSeconds(1))
        assertEquals("乙", home.awaitPopUp().tvName.text.toString())

        tab.pass(Duration.ofSeconds(6))
        assertNull(home.popUp())
        // 30 s after it closed the next offer comes: a room not offered before.
        tab.pass(Duration.ofSeconds(28))
        assertNull(home.popUp())
        tab.pass(Duration.ofSeconds(3))
        assertEquals("甲", home.awaitPopUp().tvName.text.toString())
    }

    @Test
    fun aQueuedPopUpThatCannotShowYetWaitsForTheNextTurn() {
        var visible = false
        val shown = mutableListOf<String>()
        class Named(val name: String) : GlobalDialog() {
            override fun show() { shown += name }
        }
        val first = Named("first")
        GlobalDialogManager.addDialog(first, GlobalDialogOptions(canShow = { visible }))
        assertEquals(emptyList<String>(), shown)
        visible = true
        GlobalDialogManager.addDialog(Named("second"), GlobalDialogOptions(canShow = { visible }))
        assertEquals(listOf("first"), shown)
        first.dismiss()
        assertEquals(listOf("first", "second"), shown)
    }

    @Test
    fun withNothingToOfferNoPopUpShows() {
        tab.logIn()
        val home = tab.open().home
        tab.pass(Duration.ofSeconds(1))
        tab.waitFor { home.viewModel.uiStateFlow.value.getHomeDistributeState is HomeUIState.GetHomeDistributeState.SUCCEED }
        val offer = (home.viewModel.uiStateFlow.value.getHomeDistributeState as HomeUIState.GetHomeDistributeState.SUCCEED).data
        assertEquals("none", offer.type)
        tab.pass(Duration.ofSeconds(1))
        assertNull(home.popUp())
    }

    /** The text messages of [me]'s chat with [peer], oldest first, as the IM SDK gives them. */
    private fun history(me: String, peer: String): List<String> {
        var done = false
        V2TIMManager.getInstance().login(me, LocalIMCloud.userSig(me, 60), object : V2TIMCallback {
            override fun onSuccess() {
                done = true
            }

            override fun onError(code: Int, desc: String?) = Unit
        })
        tab.waitFor { done }
        var messages: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(result: List<V2TIMMessage>) {
                messages = result
            }

            override fun onError(code: Int, desc: String?) = Unit
        })
        tab.waitFor { messages != null }
        return messages!!.reversed().map { it.textElem.text }
    }
}
