/*
 * Shows a bottom sheet listing a room's audience, loaded page by page from IMService. Tapping a
 * row reports that user's id and closes the sheet, and a room owner can also invite users from it.
 * show() prunes stale invitations, stores the callbacks and the invitation set, opens the dialog
 * and requests page 0. The binding listener inflates the layout and calls initView, which sets up
 * the list rows and the refresh handler. requestPage writes results only once dialogBinding is
 * set, and each row's invite button stays dimmed while that user has an invitation younger than
 * thirty seconds.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.drake.brv.utils.setup
import com.obtara.base.bean.RoomRole
import com.obtara.base.bean.User
import com.obtara.base.widget.CommonButton
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.tips.toast
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.bean.UserResp
import com.obtara.picapica.chatroom.databinding.DialogAudienceBinding
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.chatroom.util.loadRound

class AudiencesDialog(
    private val context: Context,
    private val roomId: Int,
    private val roomRole: RoomRole,
    private val service: IMService?,
) {
    private val dialog = CommonDialog().also {
        it.dialogOptions.apply {
            layoutId = R.layout.dialog_audience
            width = ScreenUtils.getScreenWidth(context)
            // Three quarters of the screen height, so a 2400 px screen gives an 1800 px sheet.
            height = ScreenUtils.getScreenHeight(context) * 3 / 4
            isUnLeak = true
            val inflater = LayoutInflater.from(context)
            // The listener stores the binding on the dialog, and requestPage reads it back from
            // there; until this runs, responses are dropped.
            setBindingListener { parent, dialog ->
                DataBindingUtil.inflate<DialogAudienceBinding>(
                    inflater,
                    layoutId,
                    parent,
                    false
                ).apply {
                    setVariable(BR.data, "")
                    lifecycleOwner = dialog
                    initView(this)
                    dialog.dialogBinding = this
                }.root
            }
        }
    }

    private var onItemClick: (Int) -> Unit = {}
    private var onInvite: (User) -> Unit = {}
    /**
     * Each pair is a user and the millisecond time they were invited. show() swaps in the caller's
     * own set, so rows read whatever the caller keeps in it.
     */
    private var invitingUsers: Set<Pair<User, Long>> = mutableSetOf()
    fun show(
        manager: FragmentManager,
        invitingUsers: MutableSet<Pair<User, Long>> = mutableSetOf(),
        onItemClick: (Int) -> Unit = {},
        onInvite: (User) -> Unit = {},
    ) {
        // Pruning edits the caller's set in place, so stale entries disappear from the caller's
        // collection as well.
        removeTimeoutInvitation(invitingUsers)
        this.onItemClick = onItemClick
        this.onInvite = onInvite
        this.invitingUsers = invitingUsers
        dialog.showOnWindow(
            manager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
        requestPage(0)
    }

    // Drops invitations older than TIMEOUT_INVITATION.
    private fun removeTimeoutInvitation(set: MutableSet<Pair<User, Long>>) {
        val now = System.currentTimeMillis()
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // For example, with an invitation at 1,000,000 ms and a 30,000 ms timeout, it is kept
            // at now = 1,030,000 and removed at 1,030,001.
            if (next.second + TIMEOUT_INVITATION < now) {
                iterator.remove()
            }
        }
    }

    private fun initView(binding: DialogAudienceBinding) {
        binding.title.text = context.getString(R.string.audiences_count, 0)
        binding.close.onSingleClick {
            dialog.dismiss()
        }
        binding.recyclerView.apply { itemAnimator = null }.setup {
            addType<UserResp>(R.layout.item_audience)
            onBind {
                val model = getModelOrNull<UserResp>() ?: return@onBind
                val user = model.user
                findView<TextView>(R.id.name).apply {
                    // The name's width is capped at the screen width minus 206 dp.
                    maxWidth = ScreenUtils.getScreenWidth(context) - 206.dp
                    text = user.nickname
                }
                findView<AudienceTagFlowView>(R.id.tags).bindTags(user.level, emptyList())
                findView<ImageView>(R.id.avatar).loadRound(user.avatar.small, 24.dp)
                findView<ImageView>(R.id.gender).let {
                    // A gender of 1 shows the male icon, and every other value shows the female
                    // icon.
                    Glide.with(it).load(if (user.gender == 1) R.drawable.ic_male else R.drawable.ic_female).into(it)
                }
                // This check uses the current time whenever a row is bound, so a rebind after the
                // timeout enables the button again. Its bound matches removeTimeoutInvitation.
                val invited = invitingUsers.any { it.first.id == user.id && it.second + TIMEOUT_INVITATION >= System.currentTimeMillis() }
                findView<CommonButton>(R.id.invite).apply {
                    isEnabled = !invited
                    alpha = if (invited) 0.4f else 1.0f
                    // A click only dims this button and calls onInvite; it does not add to
                    // invitingUsers, so a rebind follows the set.
                    onSingleClick {
                        onInvite(user)
                        isEnabled = false
                        alpha = 0.4f
                        toast(this@onBind.context.getString(R.string.invited))
                    }
                    isVisible = roomRole == RoomRole.Owner
                }
                itemView.onSingleClick {
                    this@AudiencesDialog.onItemClick(user.id.toInt())
                    dialog.dismiss()
                }
            }
            binding.page.onRefresh {
                // The refresh layout's index is passed, so both refresh and load-more go through
                // requestPage.
                requestPage(index)
            }
        }
    }

    private fun requestPage(page: Int) {
        // Requests 15 audience members per page.
        service?.fetchAudiences(roomId, 15, page) { resp ->
            if (dialog.dialogBinding == null) return@fetchAudiences
            val binding = dialog.dialogBinding as DialogAudienceBinding
            // The hasMore flag tells the layout whether more pages may be loaded.
            binding.page.addData(resp.items) { resp.hasMore }
            binding.title.text = context.getString(R.string.audiences_count, resp.total)
        }
    }

    companion object {
        private const val TIMEOUT_INVITATION = 30 * 1000L
    }
}
