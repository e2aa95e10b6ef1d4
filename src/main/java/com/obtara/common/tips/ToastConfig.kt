/*
 * Holds the global toast state: the application context, the last toast built and the factory that
 * builds toasts. Since context is lateinit, initialize must run before any toast call.
 */
package com.obtara.common.tips

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.obtara.common.tips.interfaces.ToastFactory

/**
 * @desc 全局Toast 配置类
 */
object ToastConfig {
    internal lateinit var context: Context
    private var toast: Toast? = null
    @JvmField
    var toastFactory: ToastFactory = ToastFactory.DEFAULT_2

    @JvmStatic
    fun initialize(application: Application, toastFactory: ToastFactory? = null) {
        this.context = application
        // A null factory keeps the current one, which is DEFAULT_2 unless it was set earlier.
        toastFactory?.run {
            ToastConfig.toastFactory = this
        }

    }

    @JvmStatic
    fun cancel() {
        toast?.cancel()
    }

    @JvmStatic
    fun initialize(application: Application) {
        initialize(application, null)
    }

    internal fun setToast(toast: Toast?) {
        this.toast = toast
    }

    internal fun getToast(): Toast? {
        return toast
    }
}
