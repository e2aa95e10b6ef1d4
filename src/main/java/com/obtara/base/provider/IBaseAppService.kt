/*
 * Declares an ARouter provider that supplies the channel, environment and HTTP and H5 host
 * strings, and performs logout with an optional jump to login.
 */
package com.obtara.base.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IBaseAppService : IProvider {

    /**
     * 渠道号
     */
    fun getChannel(): String

    /**
     * 环境
     */
    fun getEnv(): String

    /**
     * 获取http地址
     */
    fun getHttpHost(): String

    /**
     * 获取H5地址
     */
    fun getH5Host(): String

    /**
     * 退出登录
     */
    fun logout(openLogin: Boolean)

}
