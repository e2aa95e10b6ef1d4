/*
 * Declares an ARouter provider for showing the gift box, creating MP4 gift animation players and
 * updating the recipient selector. It gives init an empty body, so implementers need not override
 * it.
 */
package com.obtara.base.provider

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.obtara.base.bean.GiftAnimationConfigBean
import com.obtara.base.bean.GiftBoxConfigBean
import com.obtara.base.bean.SelectorUserConfig

interface IGiftService : IProvider {

    fun showGiftBox(context: Fragment, config: GiftBoxConfigBean, callback: Callback? = null)

    /**
     * Returns an AnimationPlayer tied to the given lifecycle owner and container. The optional
     * callback receives a GiftAnimationConfigBean.
     */
    fun getGiftMp4AnimationManager(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        callback: ((config: GiftAnimationConfigBean) -> Unit)? = null
    ): AnimationPlayer

    fun updateSelector(selectorUserConfig: SelectorUserConfig)

    /**
     * Every method here has an empty default body, so implementers override only the events they
     * handle.
     */
    interface Callback {

        fun onDismiss() {}

        fun onRechargeBtnClicked() {}

        fun onChooseSendGiftUserBtnClicked() {}

        fun onShowPrivilegeBtnClicked() {}

    }

    interface AnimationPlayer {
        fun play(config: GiftAnimationConfigBean)
    }

    override fun init(context: Context?) {

    }
}
