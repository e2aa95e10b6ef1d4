/*
 * Implements IGiftService by showing the gift box as a bottom dialog over a fragment, creating the
 * mp4 animation player and forwarding selector updates through GiftModuleManager. showGiftBox
 * returns early if a dialog registered for the same fragment is still showing, and otherwise drops
 * the stale entry. It then builds a CommonDialog whose binding listener inflates the layout and
 * puts a GiftBoxMainFragment in its container. After that it shows the dialog and registers it.
 * Dismissing the dialog calls the callback's onDismiss and clears the registration.
 */
package com.obtara.picapica.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obtara.base.bean.GiftAnimationConfigBean
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.bean.SelectorUserConfig
import com.obtara.base.provider.IGiftService
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.listener.DialogShowOrDismissListener
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.gift.animations.GiftAnimationManager
import com.obtara.picapica.gift.databinding.FragmentGiftBoxDialogBinding
import com.obtara.picapica.gift.fragment.GiftBoxMainFragment

class GiftServiceImpl : IGiftService {

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun showGiftBox(
        context: Fragment,
        config: GiftBoxConfigBean,
        callback: IGiftService.Callback?
    ) {
        // This uses the same hashCode key that register stores under.
        GiftModuleManager.INSTANCE.getRegistedDialog(context.hashCode())?.run {
            if (isShowing) return
            GiftModuleManager.INSTANCE.removeDialog(context.hashCode())
        }

        val dialog = CommonDialog()
        dialog.dialogOptions.run {
            layoutId = R.layout.fragment_gift_box_dialog
            width =  ScreenUtils.getScreenWidth(BaseUtil.getApp())
            unLeak = true
        }
        DialogShowOrDismissListener().also {
            // Clearing the entry on dismiss lets the next showGiftBox call for this fragment build
            // a new dialog.
            it.onDialogDismiss {
                callback?.onDismiss()
                GiftModuleManager.INSTANCE.removeDialog(context.hashCode())
            }
            dialog.dialogOptions.showDismissMap["giftBoxDialog"] = it
        }


        val inflater = LayoutInflater.from(BaseUtil.getApp())
        val options = dialog.dialogOptions
        // This runs later, when the dialog builds its view. The returned root becomes the dialog's
        // content.
        options.bindingListener = {
                parent, dialog ->

            DataBindingUtil.inflate<FragmentGiftBoxDialogBinding>(
                inflater,
                options.layoutId,
                parent,
                false
            ).also {
                it.setVariable(com.obtara.common.BR.data, "")
                // Data bindings in the layout follow the dialog's lifecycle rather than the host
                // fragment's.
                it.lifecycleOwner = dialog
            }.also { dataBinding ->
                val fragment = GiftBoxMainFragment()
                // This lets the gift box close its own dialog.
                fragment.setDismissAction(dialog::dismiss)
                fragment.initConfig(config,callback)

                // The dialog is registered before its view is made, so only an older one is closed here.
                GiftModuleManager.INSTANCE.getRegistedDialog(context.hashCode())?.takeIf { it !== dialog }?.run {
                    dismiss()
                }
                // Unlike commit(), this does not throw if the dialog's state has already been
                // saved.
                dialog.childFragmentManager.beginTransaction()
                    .replace(com.obtara.picapica.gift.R.id.container, fragment).commitAllowingStateLoss()

                // GiftModuleManager.updateSelector reads this binding to find the container.
                dialog.dialogBinding = dataBinding
            }.root
        }
        dialog.showOnWindow(context.childFragmentManager,DialogGravity.CENTER_BOTTOM,com.obtara.common.R.style.BottomTransAlphaADAnimation)
        // This also attaches an ON_DESTROY observer to the host fragment, so the entry is removed
        // even if dismiss never fires.
        GiftModuleManager.INSTANCE.register(context,dialog)
    }

    override fun getGiftMp4AnimationManager(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        callback: ((config: GiftAnimationConfigBean) -> Unit)?
    ): IGiftService.AnimationPlayer {
        // Each call returns a new player bound to the given lifecycle owner and container.
        return GiftAnimationManager(lifecycleOwner, container,callback)
    }


    override fun updateSelector(selectorUserConfig: SelectorUserConfig) {
        GiftModuleManager.INSTANCE.updateSelector(selectorUserConfig)
    }
}
