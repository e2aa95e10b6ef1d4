/*
 * Shows a card anchored near the top of the screen that promotes either a room or a user to chat
 * with, chosen by data.type. The first call to show() builds a CommonDialog. Its binding listener
 * inflates the layout, fills it through bindRoomData or bindPrivateChatData, and labels the button
 * with its text and data.duration. Once the dialog is on screen, startTimer rewrites that label
 * every second through the binding stored on the CommonDialog, and closes the card when the count
 * runs out. Every close goes through dismiss(), and the dismiss listener passes each close on to
 * onDismiss.
 */
package com.obtara.picapica.home.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.api.CommonApi
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.manager.dialog.GlobalDialog
import com.obtara.base.provider.IMessageService
import com.obtara.base.utils.GlideDataBindingComponent
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DialogShowOrDismissListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.home.R
import com.obtara.picapica.home.bean.HomeDistributeBean
import com.obtara.picapica.home.databinding.DialogHomeDistributeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeDistributeDialog(
    private val context: Context,
    private val manager: FragmentManager,
    private val data: HomeDistributeBean
) : GlobalDialog() {

    /**
     * The generated ARouter injector sets this field. Because it is lateinit, reading it before
     * injection has run throws.
     */
    @Autowired
    lateinit var iMessageService: IMessageService

    /**
     * Created on the first show() and reused after that, so the layout options and the binding
     * listener are set up only once.
     */
    var dialog: CommonDialog? = null
    /**
     * Invoked from the CommonDialog's dismiss listener, so the caller hears about every close,
     * whatever caused it.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * The avatar, name and button action are filled only when both the room and its owner exist.
     * The description is always set, and it is null when roomData is missing.
     */
    private fun bindRoomData(bind: DialogHomeDistributeBinding) {
        data.roomData?.room?.let { socialRoom ->

            socialRoom.owner?.let { user ->
                GlideDataBindingComponent.loadImageCircle(bind.ivAvatar, user.avatar.small)
                bind.tvName.text = user.nickname
                bind.genderLabel.gender = user.gender
                bind.genderLabel.age = user.age

                // Opens the owner's current room, passing the literal "recommend", and then closes
                // the card.
                bind.button.onSingleClick {
                    PicaPageManager.openChatRoomPage(user.inRoomId,
                        "recommend")
                    dismiss()
                }
            }
        }

        bind.tvDesc.text = data.roomData?.recommendText
    }

    private fun bindPrivateChatData(bind: DialogHomeDistributeBinding) {
        data.privateChatData?.let { chatUserData ->

            chatUserData.user?.let { user ->
                GlideDataBindingComponent.loadImageCircle(bind.ivAvatar, user.avatar.small)
                bind.tvName.text = user.nickname
                bind.genderLabel.gender = user.gender
                bind.genderLabel.age = user.age
                bind.button.onSingleClick {
                    // Runs on the main dispatcher so the suspending sayHello call finishes before
                    // the chat opens. If anything throws, the card still closes, but no chat is
                    // opened.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            CommonApi.sayHello(user.id)
                            val serviceProvider =
                                ARouter.getInstance()
                                    .build("/message/message_service")
                                    .navigation() as? IMessageService
                            // The service is looked up again here with a safe cast, so a null or
                            // mismatched provider skips opening the chat instead of throwing.
                            serviceProvider?.let {
                                it.openChat(user.id.toString(), 0)
                            }
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dismiss()
                        }
                    }
                }
            }
        }

        bind.tvDesc.text = data.privateChatData?.recommendText
    }

    /**
     * The result is null when the matching sub-object is missing, and an empty string for any
     * other type. With a duration of 5, the label then reads "null(5s)" or "(5s)".
     */
    fun getButtonText(): String? {
        return when {
            data.type == "room" -> data.roomData?.buttonText
            data.type == "privateChat" -> data.privateChatData?.buttonText
            else -> ""
        }
    }

    override fun show() {

        if (dialog == null) {

            dialog = CommonDialog().apply {

                dialogOptions.layoutId = R.layout.dialog_home_distribute
                dialogOptions.unLeak = true
                dialogOptions.fullHorizontal = true
                dialogOptions.fullHorizontalMargin = 16.dp
                dialogOptions.useCommitAllowingStateLoss = true
                dialogOptions.gravity = DialogGravity.CENTER_TOP
                dialogOptions.animStyle = R.style.TopTransAlphaAnimation
                // The card sits the status bar height plus 42dp from the top. For example, a 24dp
                // status bar gives a 66dp offset.
                dialogOptions.verticalMargin =
                    ScreenUtils.getStatusBarHeight(this@HomeDistributeDialog.context) + 42.dp

                // The countdown starts on the show event rather than when show() is called, so the
                // first label update lines up with what the user sees.
                dialogOptions.showDismissMap["HomeDistributeDialog"] = DialogShowOrDismissListener().apply {
                    onDialogDismiss {
                        this@HomeDistributeDialog.onDismiss?.invoke()
                    }
                    onDialogShow {
                        startTimer()
                    }
                }

                val inflater = LayoutInflater.from(this@HomeDistributeDialog.context)
                // The returned root becomes the dialog's content. The binding is also stored in
                // dd.dialogBinding, which startTimer reads back through dialog to update the
                // button.
                dialogOptions.bindingListener = { containerView, dd ->
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        inflater, dialogOptions.layoutId,
                        containerView, false
                    )
                    binding.setVariable(BR.data, "")
                    binding.lifecycleOwner = dd

                    val bind = binding as DialogHomeDistributeBinding

                    if (data.type == "room") {
                        // Only "room" and "privateChat" fill the card. Any other type leaves the
                        // avatar, the name and the button's click action unset.
                        bindRoomData(bind)
                    } else if (data.type == "privateChat") {
                        bindPrivateChatData(bind)
                    }
                    bind.button.text = "${getButtonText()}(${data.duration}s)"
                    bind.ivClose.onSingleClick {
                        this@HomeDistributeDialog.dismiss()
                    }
                    dd.dialogBinding = binding
                    binding.root
                }
            }
        }

        // Runs on every show(), each time reusing the same CommonDialog.
        dialog?.showOnWindow(manager)
    }

    /**
     * Any exception thrown while closing is caught and printed, so the timer, the buttons and the
     * close icon can all call this without guarding.
     */
    override fun dismiss() {
        try {
            dialog?.dismiss()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startTimer() {
        // The extra second keeps the full count on screen. With a duration of 5 the timer runs
        // 6000 ms, and a tick with 5999 ms left shows "5s".
        val time = (data.duration + 1) * 1000L
        object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                // A tick with less than 1000 ms left gives sec = 0 and closes the card. onFinish
                // also calls dismiss in case no such tick occurs.
                if (sec > 0) {
                    val bind = dialog?.dialogBinding as? DialogHomeDistributeBinding
                    bind?.button?.text = "${getButtonText()}(${sec}s)"
                } else {
                    dismiss()
                }
            }
        }.start()
    }
}
