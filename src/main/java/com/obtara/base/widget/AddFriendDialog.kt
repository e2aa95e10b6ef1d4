/*
 * Shows a centered dialog for adding a friend by sending a gift. The constructor sets up a
 * CommonDialog whose binding listener inflates the send-gift layout and calls initView. show()
 * stores the title and success callback before displaying the dialog, so both are in place when
 * initView reads them. initView loads both users' avatars, starts a gift-info request that fills
 * the gift views, and wires the send button to the add-friend request. On success it runs the
 * callback, posts an event and dismisses; on the insufficient-diamond error it opens a recharge
 * dialog instead.
 */
package com.obtara.base.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtara.base.R
import com.obtara.base.api.CommonApi
import com.obtara.base.bean.User
import com.obtara.base.databinding.DialogSendGiftBinding
import com.obtara.base.event.AddFriendSuccessEvent
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.dp
import com.obtara.common.ext.onSingleClick
import com.obtara.net.exception.ResponseException
import com.obtara.net.utils.scopeNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加好友
 */
class AddFriendDialog(
    val context: Context,
    private val from: User,
    val to: User,
    val module: String? = null,
    val moduleId: String? = null,
    val enterSource: String? = null,
) {
    /**
     * These are only read when the layout is built in initView, so assigning them after the
     * dialog's view exists has no effect on what is shown.
     */
    private var title: String = ""
    private var onAddFriendSuccess: () -> Unit = {}

    val dialog: CommonDialog = CommonDialog()

    init {
        dialog.dialogOptions.apply {
            layoutId = R.layout.dialog_send_gift
            unLeak = true
            val layoutInflater = LayoutInflater.from(context)
            // Runs when the dialog creates its view: `it` becomes the binding's lifecycle owner
            // and keeps the binding, and the returned root becomes the dialog content.
            bindingListener = { parent, it ->
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
                binding.setVariable(BR.data, "")
                binding.lifecycleOwner = it
                initView(binding as DialogSendGiftBinding)
                it.dialogBinding = binding

                binding.root
            }
        }
    }

    internal fun initView(binding: DialogSendGiftBinding) {
        binding.title.text = title

        // One option set serves both avatars: center-crop first, then round the corners with a
        // 39dp radius.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(39.dp))

        Glide.with(context)
            .load(from.avatar.medium)
            .apply(options)
            .into(binding.avatarLeft)
        Glide.with(context)
            .load(to.avatar.medium)
            .apply(options)
            .into(binding.avatarRight)
        fetchGiftAndBind(binding)

        binding.send.onSingleClick {
            scopeNet {
                // Failures from this call skip the success steps below, so the callback, event and
                // dismissal happen only after the request returns.
                val resp = CommonApi.addFriend(to.id.toInt(), module, moduleId)
                Log.i("AddFriend", "add friend success resp=$resp")
                onAddFriendSuccess()
                sendEvent(AddFriendSuccessEvent(to.id.toInt()))

                dialog.dismiss()
            }.catch {
                // The tag is turned into a string before the comparison, so a tag of any type
                // matches when its text equals the code, and a null tag becomes "null" and never
                // matches.
                if (it is ResponseException && "${it.tag}" == HttpConfig.CODE_WALLET_INSUFFICIENT_DIAMOND_ERROR) {
                    Log.w("AddFriend", "add friend 余额不足，去充值")
                    // 状态码 21101 是余额不足要去充值
                    dialog.dialogActivity?.supportFragmentManager?.let { manager ->
                        PicaPageManager.showRechargeDialogFragment(
                            manager,
                            bundleOf(
                                "enter_source" to enterSource,
                                "pay_tag" to AddFriendDialog.ADD_FRIEND_PAY_TAG
                            )
                        )
                    }
                } else {
                    // Any other failure, including a ResponseException with a different tag, logs
                    // the error and closes the dialog without running the success callback.
                    Log.e("AddFriend", "add friend exception: ${it.message}")
                    dialog.dismiss()
                }
                false
            }
        }
    }

    private fun fetchGiftAndBind(binding: DialogSendGiftBinding) {
        val appConfig = AppConfigManager.getAppConfig()
        // 直接用礼物送出的id
        val giftId = appConfig?.addFriendGiftId ?: 0
        // A new Main-dispatcher scope is used so the view updates run on the main thread, and the
        // request is not tied to the dialog's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                CommonApi.getGiftInfo(giftId).let {

                    // A response without a gift leaves the layout's default gift icon, name and
                    // description unchanged.
                    if (it.gift == null) {
                        Log.i("AddFriend", "getGiftInfo failure resp=$it")
                        return@let
                    }
                    Log.i("AddFriend", "getGiftInfo success gift=${it.gift}")
                    // 更新礼物信息
                    Glide.with(context)
                        .load(it.gift.picUrl)
                        .into(binding.giftIcon)
                    binding.giftName.text = it.gift.name
                    binding.desc.text = it.gift.desc
                }
            } catch (e: Exception) {
                // Any exception is only logged, and the gift views keep their default content.
                Log.e("AddFriend", "getGiftInfo failure: ${e.message}")
            }
        }
    }


    /**
     * The default title comes from the send-gift string resource, and the default callback does
     * nothing.
     */
    fun show(
        manager: FragmentManager,
        title: String = context.getString(R.string.title_send_gift),
        onAddFriendSuccess: () -> Unit = {}
    ) {
        this.title = title
        this.onAddFriendSuccess = onAddFriendSuccess

        dialog.showOnWindow(
            manager,
            gravity = DialogGravity.CENTER_CENTER,
            windowAnimations = com.obtara.common.R.style.AlphaEnterExitAnimation
        )
    }

    companion object {
        /**
         * Passed to the recharge dialog under the "pay_tag" key together with the enter source.
         */
        const val ADD_FRIEND_PAY_TAG = "add_friend_pay_tag"
    }
}
