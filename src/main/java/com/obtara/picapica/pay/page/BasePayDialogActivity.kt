/*
 * Shows a payment screen as a full-width panel anchored to the bottom of the screen. In onCreate
 * it first injects the intent extras into its fields, then sizes the window and sets the slide
 * animation. It then packs those fields with the subclass's getType into a config for a
 * RechargeFragment. If the fragment rejects the config, the activity closes; otherwise it hosts
 * the fragment and makes the system bars transparent.
 */
package com.obtara.picapica.pay.page

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.bean.PayDialogConfigBean
import com.obtara.common.ext.onSingleClick
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.pay.R
import com.obtara.picapica.pay.bean.DialogConfigBean

abstract class BasePayDialogActivity : AppCompatActivity() {

    @JvmField var tag: String? = null

    @JvmField var enterSource: String? = null
    @JvmField var roomId: String? = null
    @JvmField var roomTitle: String? = null
    @JvmField var roomMode: String? = null
    @JvmField var roomLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_recharge)

        // The window is as wide as the screen, fills the height, and its content sits at the
        // bottom, so it looks like a bottom sheet over the caller.
        window?.apply {
            val wlp = attributes
            wlp.width = ScreenUtils.getScreenWidth(BaseUtil.getApp())
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM
            attributes = wlp
        }
        overridePendingTransition(
            com.obtara.common.R.anim.bottom_trans_alpha_ad_enter_anim,
            com.obtara.common.R.anim.bottom_trans_alpha_ad_exit_anim
        )

        val payFragment = RechargeFragment()
        val result = payFragment.initConfig(
            PayDialogConfigBean(
                tag, PayDialogConfigBean.SensorData(enterSource, roomId, roomTitle, roomMode, roomLabel)
            ),
            getType()
        )
        // A false result ends the activity before any view or fragment is set up, so the user
        // never sees an empty panel.
        if (!result) {
            finish()
            return
        }
        // Tapping the area outside the panel takes the same path as the back key, so it also gets
        // the closing animation.
        findViewById<View>(R.id.touch_dismiss).onSingleClick {
            onBackPressed()
        }
        // State loss is allowed so that adding the fragment in onCreate cannot throw if state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, payFragment)
            .commitAllowingStateLoss()

        ImmersionBar.with(this, false)?.run {
            fullScreen(true)
            statusBarColor(com.obtara.base.R.color.transparent)
            navigationBarColor(com.obtara.base.R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

    }

    /**
     * Subclasses choose which dialog type the fragment is configured with.
     */
    protected abstract fun getType(): DialogConfigBean.DialogType

    /**
     * The same animation pair is applied again when closing so the panel slides out the way it
     * came in.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            com.obtara.common.R.anim.bottom_trans_alpha_ad_enter_anim,
            com.obtara.common.R.anim.bottom_trans_alpha_ad_exit_anim
        )
    }

}
