package com.obtara.common.notify

import android.app.Service

/**
 * T is the data passed to show. The overloads taking a Service show or refresh a foreground
 * notification, optionally with a service type.
 */
interface IBaseNotify<T> {
    /**
     * 初始化通道
     */
    fun initChannel()

    /**
     * 设置builder
     */
    fun initBuilder()

    /**
     * 显示通知
     */
    fun show(mData: T)

    /**
     * 显示通知
     */
    fun show()

    /**
     * 显示通知
     *
     * @param mService 由于前台通知需要有服务支撑
     */
    fun show(mService: Service?, mData: T)

    /**
     * 刷新前台通知
     */
    fun show(mService: Service?)

    /**
     * 刷新前台通知
     */
    fun show(mService: Service?, foregroundServiceType: Int)

    /**
     * 显示通知
     *
     * @param mService 由于前台通知需要有服务支撑
     * @param mData    数据
     */
    fun show(mService: Service?, foregroundServiceType: Int, mData: T)

    /**
     * 取消
     */
    fun cancel()
}
