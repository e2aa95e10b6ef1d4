/*
 * Makes the application a ViewModelStoreOwner with one store for the whole process, so view models
 * obtained from getAppViewModelProvider are shared across screens. onCreate also sets up MMKV
 * storage, the serialization hook and logging.
 */
package com.obtara.common.base

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.obtara.common.hook.JsonSerializeHook
import com.obtara.common.serialize.serialize.Serialize
import com.obtara.common.utils.BaseUtil

abstract class BaseApplication : Application(), ViewModelStoreOwner {

    private var factory: ViewModelProvider.Factory? = null

    private lateinit var appViewModelStore: ViewModelStore

    override fun onCreate() {
        BaseUtil.init(this)
        super.onCreate()
        // The store is only created here, so getViewModelStore and getAppViewModelProvider must
        // not be called before onCreate.
        appViewModelStore = ViewModelStore()
        MMKV.initialize(this)
        Serialize.setHook(JsonSerializeHook())
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    // Creates the application-wide factory on first use
    private fun getAppFactory(): ViewModelProvider.Factory {
        // The AndroidViewModelFactory is kept in factory after the first call, and later calls
        // reuse it.
        factory = if (factory == null) {
            ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        } else {
            factory
        }
        // The cast cannot fail, because factory was set to a non-null value just above.
        return factory as ViewModelProvider.Factory
    }

}
