/*
 * Gives activities a data binding as their root view: initRootView fills dataBinding and returns
 * its root, which BaseVmActivity.onCreate passes to setContentView before initView runs.
 */
package com.obtara.common.base

import android.view.View

import androidx.databinding.ViewDataBinding

import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import com.obtara.common.ext.inflateWithGeneric

abstract class BaseActivity<VM : BaseViewModel<out IUiState, out IUiIntent>,VB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var dataBinding: VB

    override fun initRootView(): View? {
        dataBinding = inflateWithGeneric(layoutInflater)
        return dataBinding.root
    }

}
