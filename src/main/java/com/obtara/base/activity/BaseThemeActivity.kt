/*
 * Base activity that applies an immersive bar style during initView, with a black navigation bar
 * and a light status bar font; subclasses can replace setImmersion or override only the status bar
 * color.
 */
package com.obtara.base.activity

import androidx.databinding.ViewDataBinding
import com.obtara.base.R
import com.obtara.common.base.BaseActivity
import com.obtara.common.base.BaseViewModel
import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import com.obtara.common.statusbar.ImmersionBar

abstract class BaseThemeActivity<VM : BaseViewModel<out IUiState, out IUiIntent>, VB : ViewDataBinding> :
    BaseActivity<VM, VB>() {
    override fun initView() {
        setImmersion()
    }


    open fun setImmersion() {
        // The safe call skips all styling when with returns null, and init runs last, after every
        // setting is chained.
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(defaultStatusBarColor())
            navigationBarColor(R.color.black)
            fitsSystemWindows(true)
            statusBarDarkFont(false)
            fullScreen(true)
            init()
        }
    }

    /**
     * 默认的状态栏颜色
     */
    open fun defaultStatusBarColor(): Int {
        return R.color.color_242424
    }
}
