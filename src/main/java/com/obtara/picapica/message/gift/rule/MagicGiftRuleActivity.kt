/*
 * Shows the magic gift rule page in a half-height window. When data is initialised, it gets the
 * common web fragment through its route, gives it the rule page url and puts it in the container.
 * The back click closes the activity through ActManager.
 */
package com.obtara.picapica.message.gift.rule

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.R
import com.obtara.base.constants.BaseConstants
import com.obtara.base.constants.UIConfig
import com.obtara.common.base.BaseActivity
import com.obtara.common.utils.ActManager
import com.obtara.picapica.message.databinding.ActivityMagicalGiftRuleBinding

class MagicGiftRuleActivity: BaseActivity<MagicGiftRuleViewModel, ActivityMagicalGiftRuleBinding>() {

    override fun initView() {
        UIConfig.setHalfWindow(this)
    }

    override fun initData() {
        supportFragmentManager.beginTransaction().apply {
            val fragment = ARouter.getInstance()
                .build("/base/fragment_common_web")
                .navigation() as Fragment
            // The safe call writes the url only into an arguments bundle that already exists; if
            // there is none, no url is set.
            fragment.arguments?.putString(
                "url",
                BaseConstants.h5MagicGiftRuleUrl
            )
            replace(R.id.container, fragment)
            commit()
        }
    }

    override fun initListener() {
        dataBinding.click = Click()
    }

    inner class Click {
        fun onBack() {
            ActManager.finish(this@MagicGiftRuleActivity)
        }
    }
}
