/*
 * Hosts a web page in a full-screen or bottom-anchored half-screen activity reached by router
 * path, with its URL and options injected from intent extras. onCreate injects and applies the
 * theme before super, and initView decides whether the title bar shows and styles the system bars.
 * initData places the web fragment in the container, and initListener wires back navigation and
 * copies page titles posted by the fragment under "update_title" into the title bar.
 */
package com.obtara.base.web

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.R
import com.obtara.base.databinding.ActivityCommomWebBinding
import com.obtara.base.manager.ARouterManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.ext.hide
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.common.utils.UrlParseUtils
import com.obtara.widget.CustomTitleView

@Route(path = ARouterManager.PATH_COMMON_WEB)
class CommonWebActivity : BaseActivity<CommonWebViewModel, ActivityCommomWebBinding>() {

    companion object {
        /**
         * Value of the "half" extra that selects the half-screen theme, window layout and bottom
         * slide animation.
         */
        const val SHOW_MODE_PRESENT = 1
    }

    @JvmField
    var url: String = ""

    @JvmField
    var hideTitle: Boolean = false

    @JvmField
    var isHalf: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection must run first because isHalf picks the theme, and setTheme must come before
        // super.onCreate for the theme to take effect.
        ARouter.getInstance().inject(this)
        if (isHalf == SHOW_MODE_PRESENT) {
            setTheme(R.style.HalfScreen)
        } else {
            setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
        if (window != null) {
            if (isHalf == SHOW_MODE_PRESENT) {
                with(window!!.attributes) {
                    width = ScreenUtils.getScreenWidth(BaseUtil.getApp())
                    // Height adds the navigation and status bar heights to the screen height, so
                    // the bottom-gravity window spans the screen plus both bars.
                    height = ScreenUtils.getScreenHeight(BaseUtil.getApp()) +
                            ScreenUtils.getNavigationBarHeight(this@CommonWebActivity) +
                            ScreenUtils.getStatusBarHeight(BaseUtil.getApp())

                    gravity = Gravity.BOTTOM
                    window!!.attributes = this
                }
                overridePendingTransition(
                    com.obtara.common.R.anim.bottom_trans_alpha_ad_enter_anim,
                    com.obtara.common.R.anim.bottom_trans_alpha_ad_exit_anim
                )
            }
        }

    }

    override fun initView() {
        // A true hide_title extra wins. Otherwise the title hides when the URL has hide_topbar=1
        // or in half mode, so a URL ending in ?hide_topbar=1 hides it even without the extra.
        if (!hideTitle) {
            hideTitle =
                UrlParseUtils.getQueryParameter(url, "hide_topbar") == "1" || isHalf == SHOW_MODE_PRESENT
        }
        if (hideTitle) {
            dataBinding.titleBar.hide()
            ImmersionBar.with(this, false)?.apply {
                fullScreen(true)
                statusBarColor(R.color.transparent)
                navigationBarColor(R.color.transparent)
                statusBarDarkFont(true)
                init()
            }
        } else {
            ImmersionBar.with(this, false)?.apply {
                fitsSystemWindows(true)
                statusBarColor(R.color.white)
                navigationBarColor(R.color.white)
                statusBarDarkFont(true)
                init()
            }
            dataBinding.titleBar.run {
                val model = CustomTitleView.TitleModel()
                model.backIcon = R.drawable.ic_back_black
                model.lineShow = View.GONE
                model.textCenterColor = ResourceUtils.getColor(R.color.black)
                titleModel = model
            }
        }
    }

    override fun initData() {
        // Without a URL there is nothing to show, so the activity closes before adding the
        // fragment.
        if (url.isEmpty()) {
            finish()
            return
        }

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val fragment =
            ARouter.getInstance().build("/base/fragment_common_web")
                .navigation() as Fragment
        // The URL is only put when the router-built fragment already has an arguments bundle; null
        // arguments leave it unset.
        fragment.arguments?.putString("url", url)
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    override fun initListener() {
        dataBinding.titleBar.onBackLick = {
            ActManager.finish(this@CommonWebActivity)
        }

        supportFragmentManager.setFragmentResultListener(
            "update_title",
            this
        ) { _, bundle ->
            var result = bundle.getString("title") ?: ""
            dataBinding.titleBar.titleModel?.run {
                textCenter = result
            }
        }
    }
}
