/*
 * Fragment base with the same startup shape as BaseVmActivity, spread over lifecycle callbacks.
 * onAttach keeps the host activity, and onCreateView injects routing arguments and returns
 * initRootView. onViewCreated then builds the view model and runs initView, initData, initObserve
 * and initListener.
 */
package com.obtara.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import com.obtara.common.ext.getVmClazz

abstract class BaseVmFragment<VM : BaseViewModel<out  IUiState, out IUiIntent>> : Fragment() {

    lateinit var viewModel: VM

    /**
     * Set in onAttach, and the host must be an AppCompatActivity, otherwise the cast throws
     * ClassCastException.
     */
    lateinit var activity: AppCompatActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ARouter.getInstance().inject(this)
        // The default initRootView returns null, so subclasses must override it or onCreateView
        // throws.
        return initRootView(inflater, container, savedInstanceState) ?: throw IllegalArgumentException("DataBinding must be inited.")
    }

    open fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created only once the view exists, so initRootView must not read
        // viewModel.
        viewModel = createViewModel()
        if (!::viewModel.isLateinit) {
            throw IllegalArgumentException("ViewModel must be inited.")
        }
        initView()
        initData()
        initObserve()
        initListener()
    }

    /**
     * It is open so that subclasses can obtain the view model from another owner.
     */
    protected open fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    abstract fun initView()

    open fun initObserve() {}

    abstract fun initListener()

    abstract fun initData()

}
