/*
 * Fragment counterpart of BaseActivity: initRootView inflates dataBinding against container
 * without attaching it and returns its root. BaseVmFragment.onCreateView then hands that root to
 * the framework.
 */
package com.obtara.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.obtara.common.base.intf.IUiIntent
import com.obtara.common.base.intf.IUiState
import com.obtara.common.ext.inflateWithGeneric

abstract class BaseFragment<VM : BaseViewModel<out IUiState, out IUiIntent>, VB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var dataBinding: VB

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        dataBinding = inflateWithGeneric(layoutInflater, container, false)
        return dataBinding.root
    }

}
