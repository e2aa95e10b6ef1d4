/*
 * Robolectric tests for ShareDialog given one or two action groups. show builds the dialog, shown
 * reads back each row's labels and divider visibility from the nested RecyclerViews, and tap
 * clicks a target found by its label. Each action records into taps and closes the dialog itself.
 * The tests check both which action ran and that the CommonDialog fragment is gone.
 */
package com.obtara.base.dialog.share

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obtara.base.BasePicaApp
import com.obtara.base.R
import com.obtara.base.databinding.DialogShareBinding
import com.obtara.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The room's share sheet as the chat room builds it: the owner gets the room's own actions as a
 * first row, everyone the row of ShareUtil's share targets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BasePicaApp::class)
class ShareDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Kept across both shows within a test, so a later assertion also proves that earlier taps
     * were not repeated.
     */
    private val taps = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(owner: Boolean): ShareDialog {
        val dialog = ShareDialog(activity)
        // Only the owner gets this group; each action captures dialog so it can close the sheet
        // itself.
        val roomActions = listOf(
            ItemAction(R.drawable.ic_default_avatar, "关闭房间") { taps += "close room"; dialog.close() },
            ItemAction(R.drawable.ic_default_avatar, "房间设置") { taps += "room setting"; dialog.close() },
        )
        val shareActions = listOf(
            ShareUtil.newFriendsAction { taps += "friends"; dialog.close() },
            ShareUtil.newWechatAction { taps += "wechat"; dialog.close() },
            ShareUtil.newMomentsAction { taps += "moments"; dialog.close() },
        )
        // Group order sets row order: the room row comes first, and of two rows only the first
        // shows a divider line.
        dialog.setActionGroup(if (owner) listOf(roomActions, shareActions) else listOf(shareActions))
        dialog.show()
        idle()
        return dialog
    }

    private fun openDialog() = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()

    private fun binding() = openDialog()!!.dialogBinding as DialogShareBinding

    /**
     * childCount covers only laid-out children, which is enough for these short lists.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The labels of each row of targets, and whether a line follows the row. */
    private fun shown(): List<Pair<List<String>, Boolean>> = binding().actionGroupRv.rows().map { group ->
        val targets = group.findViewById<RecyclerView>(R.id.shareRv).rows()
        targets.map { it.findViewById<TextView>(R.id.shareName).text.toString() } to
            (group.findViewById<View>(R.id.line).visibility == View.VISIBLE)
    }

    private fun tap(label: String) {
        val target = binding().actionGroupRv.rows()
            .flatMap { it.findViewById<RecyclerView>(R.id.shareRv).rows() }
            .single { it.findViewById<TextView>(R.id.shareName).text == label }
        // Lets a second pass on the main looper's clock before clicking, the same gap the other
        // dialog tests leave before a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        target.performClick()
        idle()
    }

    @Test
    fun theOwnerGetsTheRoomRowAboveTheShareTargetsAndTheAudienceOnlyTheTargets() {
        show(owner = false)
        assertEquals(listOf(listOf("我的好友", "微信好友", "朋友圈") to false), shown())
        // The audience sheet is dismissed and drained so openDialog finds exactly one dialog again
        // at the next show.
        openDialog()!!.dismiss()
        idle()

        show(owner = true)
        assertEquals(
            listOf(listOf("关闭房间", "房间设置") to true, listOf("我的好友", "微信好友", "朋友圈") to false),
            shown()
        )
    }

    @Test
    fun aTargetRunsItsActionAndCancelRunsNone() {
        show(owner = true)
        tap("微信好友")
        assertEquals(listOf("wechat"), taps)
        // The action's own close() removed the fragment.
        assertNull(openDialog())

        show(owner = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding().cancelAction.performClick()
        idle()
        assertNull(openDialog())
        // Cancel closed the sheet without running any action: taps still holds only the first tap.
        assertEquals(listOf("wechat"), taps)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
