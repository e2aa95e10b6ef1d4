/*
 * Runs a fixed activity startup. onCreate injects routing arguments, sets the content view from
 * initRootView and creates the view model. It then calls initView, initObserve, initListener and
 * initData in that order.
 */
package com.obtara.common.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import com.obtara.common.ext.getVmClazz

abstract class BaseVmActivity<VM : BaseViewModel<out IUiState, out IUiIntent>> : AppCompatActivity() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // A subclass must override initRootView, because the default null makes onCreate throw
        // here.
        setContentView(initRootView() ?: throw IllegalArgumentException("DataBinding must be init."))
        initViewModel()
        if (!::viewModel.isLateinit) {
            throw IllegalArgumentException("ViewModel must be init.")
        }
        initView()
        initObserve()
        initListener()
        initData()
    }

    open fun initRootView(): View? {
        return null
    }

    private fun initViewModel() {
        viewModel = createViewModel()
    }

    private fun createViewModel(): VM {
        // The view model is scoped to this activity, and its class comes from getVmClazz applied
        // to this activity.
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    abstract fun initView()

    open fun initObserve() {}

    abstract fun initListener()

    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
    }
}
