/*
 * Builds and shows a bottom-sheet profile card for one user in a chat room, with actions that
 * depend on who is looking. The init block sets the CommonDialog options and a binding listener.
 * That listener inflates the dialog_user layout and hands the binding to initView when the dialog
 * builds its view. show stores the FragmentManager and the three callbacks, then displays the
 * dialog. initView first decides which buttons are visible from self, role and mic state, then
 * asks the service for the user's info and fills the card and wires most clicks inside that
 * callback.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.obtara.base.bean.RoomRole
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.constants.BaseConstants
import com.obtara.base.dialog.action.ActionDialog
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.widget.AddFriendDialog
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.databinding.DialogUserBinding
import com.obtara.picapica.chatroom.service.IMService
import com.obtara.picapica.chatroom.util.RelationshipUtil
import com.obtara.picapica.chatroom.util.loadRound

/**
 * A null service means no info request is sent, so the card stays unfilled and only the message
 * button responds. The more menu casts context to AppCompatActivity, so it must be one for that
 * menu to open.
 */
class UserInfoDialog(val context: Context, val userId: Int, val service: IMService?) {
    /**
     * It is set only in show, but the kick and add-friend dialogs read it at click time, so show
     * must have run before those clicks.
     */
    private lateinit var fragmentManager: FragmentManager
    val dialog = CommonDialog()
    /**
     * These callbacks start as no-ops and show replaces them. The click lambdas read the
     * properties when clicked, so they pick up the values passed to show.
     */
    private var onChatTo: (userId: Int) -> Unit = { _ -> }
    var onMicAction: (pick: Boolean) -> Unit = { _ -> }
    var onAtUser: (userId: Int, userName: String) -> Unit = { _, _ -> }



    fun show(
        manager: FragmentManager,
        onAtUser: (userId: Int, userName: String) -> Unit = { _, _ -> },
        onChatTo: (userId: Int) -> Unit = { _ -> },
        onMicAction: (pick: Boolean) -> Unit = { _ -> },
    ) {
        fragmentManager = manager
        this.onChatTo = onChatTo
        this.onMicAction = onMicAction
        this.onAtUser = onAtUser
        dialog.showOnWindow(manager, DialogGravity.CENTER_BOTTOM, com.obtara.common.R.style.BottomTransAlphaADAnimation)
    }

    /**
     * This runs at construction, so the options exist before show.
     */
    init {
        dialog.getDialogOptions().apply {
            setLayoutId(R.layout.dialog_user)
            setWidth(ScreenUtils.getScreenWidth(context))
            setUnLeak(true) //dialog 解决内存泄漏
            val inflater: LayoutInflater = LayoutInflater.from(context)
            setBindingListener { group, viewBinding: CommonDialog ->
                val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), group, false)
                // The data variable gets an empty string. Using the dialog as lifecycle owner ties
                // the binding's observers to the dialog's lifecycle.
                viewDataBinding.setVariable(BR.data, "")
                viewDataBinding.lifecycleOwner = viewBinding
                // The cast depends on the layout id being dialog_user; another layout would make
                // the cast throw.
                initView(viewDataBinding as DialogUserBinding)
                viewBinding.setDialogBinding(viewDataBinding)
                viewDataBinding.getRoot()
            }
        }
    }


    fun initView(binding: DialogUserBinding) {
        // On your own card, every action aimed at another user is hidden, together with its
        // divider.
        if (userId == AccountManager.getUserId().toInt()) {
            listOf(
                binding.more,
                binding.addOn,
                binding.divider0,
                binding.at,
                binding.divider1,
                binding.message,
                binding.divider2,
                binding.pickBroadcaster
            ).forEach {
                it.isVisible = false
            }
        } else {
            // Only the room owner sees the mic button; a null service counts as not owner.
            if (service?.myRole != RoomRole.Owner) {
                listOf(
                    binding.divider2,
                    binding.pickBroadcaster,
                ).forEach {
                    it.isVisible = false
                }
            } else {
                // If room info or broadcasters are missing, onMMic is null and control goes to the
                // invite branch.
                val mics = service?.roomInfo?.broadcasters?.values?.map { it.id.toInt() }
                val onMMic = mics?.contains(userId)
                if (onMMic == true) {
                    binding.pickBroadcaster.text = context.getString(R.string.pick_off_mic)

                } else {
                    // users whose invitation was sent within the last 10 seconds get no pick button
                    val invitingUser =
                        service?.invitingUsers?.find { it.first.id.toInt() == userId && it.second > System.currentTimeMillis() - 10 * 1000 }
                    // Example: an invite sent at time T still hides the button at T+4000 ms. At
                    // T+11000 ms that pair no longer matches, so the button offers pick on mic
                    // again.
                    if (invitingUser == null) {
                        binding.pickBroadcaster.text = context.getString(R.string.pick_on_mic)
                    } else {
                        listOf(
                            binding.divider2,
                            binding.pickBroadcaster,
                        ).forEach {
                            it.isVisible = false
                        }
                    }

                }

            }
        }

        // This is wired outside the fetch callback, so messaging works before the response
        // arrives.
        binding.message.onSingleClick {
            dialog.dismiss()
            onChatTo(userId)
        }

        // Everything below runs only when the response comes back. Until then the level, more,
        // add, profile, mic and @ buttons have no handlers.
        service?.fetchUserInfo(userId) { resp: UserInfoResp ->
            var user = resp.user
            // Friend status and the partner id are copied onto the user object that later goes to
            // the relationship check and to the kick and add-friend dialogs. No couple gives a
            // partner id of 0L.
            user.isFriend = resp.isFriend
            val id = resp.couple?.couple?.id ?: 0L
            user.coupleUserId = id

            binding.avatar.loadRound(resp.user.avatar.small, 36.dp)
            binding.userId.text = context.getString(R.string.user_id, userId)
            binding.name.text = resp.user.nickname
            binding.genderAgeLabel.gender = resp.user.gender
            binding.genderAgeLabel.age = resp.user.age
            binding.userTag.bindTags(user.level, resp.expandTags)
            binding.tvLevel.text = context.getString(R.string.user_level, user.level)
            Glide.with(context).load(AppConfigManager.getLevelBigIcon(user.level)).into(binding.ivLevel)
            // 头像框
            binding.avatarDecor.isVisible = user.titlePhoto.isNotEmpty()
            if (user.titlePhoto.isNotEmpty()) {
                // A .json frame is played as a Lottie animation. Any other non-empty value is
                // loaded as an image by Glide.
                if (user.titlePhoto.endsWith(".json")) {
                    binding.avatarDecor.setAnimationFromUrl(user.titlePhoto)
                    // REVERSE combined with INFINITE plays the animation forward, then backward,
                    // without end.
                    binding.avatarDecor.repeatMode = LottieDrawable.REVERSE
                    binding.avatarDecor.repeatCount = LottieDrawable.INFINITE
                    binding.avatarDecor.playAnimation()

                } else {
                    Glide.with(binding.avatarDecor).load(user.titlePhoto).into(binding.avatarDecor)
                }
            }

            binding.level.onSingleClick {
                val config = AppConfigManager.getAppConfig()
                // Example: a link "L" for user 42 becomes "L?userId=42". With no config or no
                // link, the click does nothing.
                val levelLink = config?.links?.userLevel?.let { "$it?userId=${userId}" }
                if (levelLink != null) PicaPageManager.openLink(levelLink)
            }

            val couple = resp.couple
            // The two containers are toggled so only one of them shows. A null couple level is
            // shown as 0.
            if (couple != null) {
                binding.containerCouple.isVisible = true
                binding.containerNoCouple.isVisible = false
                binding.cpName.text = couple.couple?.title
                binding.cpLevel.text =
                    context.getString(R.string.cp_level, couple.couple?.level ?: 0)

                resp.couple?.couple?.let { binding.viewCouple.bind(it) }

                Glide.with(context).load(resp.couple?.house?.icon).into(binding.ivCpHouse)
                binding.couple.onSingleClick {
                    val config = AppConfigManager.getAppConfig()
                    val coupleProfile = config?.links?.coupleProfile?.let { "$it?userId=${userId}" }
                    if (coupleProfile != null) PicaPageManager.openLink(coupleProfile)
                }
            } else {
                binding.containerCouple.isVisible = false
                binding.containerNoCouple.isVisible = true
            }

            binding.more.onSingleClick {
                // The kick action is always built but only added when the current account is the
                // room owner; report is added for everyone.
                val kickOff = ActionDialog.Action("踢出房间", false) {
                    KickOffDialog(
                        context,
                        user,
                        service?.roomInfo!!.id
                    ).show(fragmentManager)

                }
                val report = ActionDialog.Action("举报", true) {
                    PicaPageManager.openReportPage("user", listOf(userId.toString()), "room_chat")
                }
                ActionDialog(context as AppCompatActivity).apply {
                    if (AccountManager.getUserId() == service?.roomInfo?.owner?.id) addAction(kickOff)
                    addAction(report)
                }.show()
            }

            // Each of the three lambdas configures the add button differently: the first as add
            // friend, the second as make couple, the third hides it.
            RelationshipUtil.checkRelationship(
                user,
                {
                    binding.addOn.isVisible = true
                    binding.tvAddOn.text = context.getString(R.string.add_on)

                    binding.addOn.onSingleClick {
                        dialog.dismiss()
                        // If the local user info is missing, the dialog still closes but nothing
                        // opens.
                        AccountManager.getUserInfo()?.user?.let {
                            AddFriendDialog(
                                context,
                                it,
                                user,
                                "room_chat",
                                service?.roomInfo?.id.toString(),
                                "余额不足_加好友_房间内个人信息页半屏"
                            ).show(fragmentManager)
                        }
                    }
                },
                {
                    binding.addOn.isVisible = true
                    binding.tvAddOn.text = context.getString(R.string.make_couple)
                    binding.addOn.onSingleClick {
                        dialog.dismiss()
                        // This shadows the outer userId with the local account id, while peerId is
                        // the viewed user.
                        val userId = AccountManager.getUserId().toString()
                        val peerId = resp.user.id.toString()
                        PicaPageManager.openCommonWebPage(
                            bundle = Bundle().apply {
                                putString("url", BaseConstants.getH5CPUrl(userId, peerId))
                                putBoolean("hide_title", true)
                            }
                        )
                    }
                },
                {
                    binding.addOn.isVisible = false
                }
            )

            binding.prof.onSingleClick {
                dialog.dismiss()
                PicaPageManager.openPersonalPage(userId.toLong())
            }
            binding.pickBroadcaster.onSingleClick {
                // The action is chosen by comparing the button text with the strings set earlier.
                // Pick on shows a toast and calls onMicAction(true); pick off calls
                // onMicAction(false). The dialog closes in either case.
                if (binding.pickBroadcaster.text == context.getString(R.string.pick_on_mic)) {
                    Toast.makeText(context, R.string.invited, Toast.LENGTH_SHORT).show()
                    onMicAction(true)
                } else if (binding.pickBroadcaster.text == context.getString(R.string.pick_off_mic)) {
                    onMicAction(false)
                }
                dialog.dismiss()
            }

            binding.at.onSingleClick {
                dialog.dismiss()
                // The nickname comes from the response, so @ needs the fetch to have succeeded.
                onAtUser(userId, resp.user.nickname)
            }
        }
    }
}
