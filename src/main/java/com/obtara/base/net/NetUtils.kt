/*
 * Supplies the header names and values used by the request interceptor. These are a
 * user-agent-style string built from app, device, locale, network and channel data, a Bearer
 * authorization derived from the stored token, and a fixed JSON content type.
 */
package com.obtara.base.net

import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.manager.AccountManager
import com.obtara.base.provider.IBaseAppService
import com.obtara.common.utils.BaseUtil
import com.obtara.common.utils.NetworkUtils

object NetUtils {

    /**
     * 检验接口签名需要
     */
    const val X_CA_Sign = "X-CA-Sign"
    const val X_CA_Timestamp = "X-CA-Timestamp"

    /**
     * 标注设备id
     */
    const val X_MD_UUID = "X-MD-UUID"

    const val X_MD_UA = "X-MD-UA"

    const val X_MD_SMID = "X-MD-SMID"

    const val Authorization = "Authorization"

    const val ContentType = "Content-Type"

    /**
     * 生成 X-MD-UA 请求头的值
     * 格式为：Picapica/[Version] ([tel model];[os version];[os name];[language region];[network info];[channel])
     */
    fun getUa(): String{
        val appVersionName = BaseUtil.getAppVersionName()
        val model = Build.MODEL
        val osVer = "Android ${Build.VERSION.RELEASE}"
        // 例如：google sdk_gphone_x86 arm64
        val osName = Build.MANUFACTURER + " " + Build.MODEL
        val languageRegion = BaseUtil.getLanguageWithRegion()
        val netWorkState = NetworkUtils.getNetworkType(BaseUtil.getApp() as Context)
        // 取不到渠道时使用 unknown
        val channel = ARouter.getInstance().build("/app/app_service").navigation().let {
            (it as? IBaseAppService)?.getChannel() ?: "unknown"
        }
        // Fields are joined by semicolons with no spaces, in the order they are read above.
        return "Picapica/$appVersionName ($model;$osVer;$osName;$languageRegion;$netWorkState;$channel)"
    }

    /**
     * Returns null when logged out or when the token is null or empty, so callers can leave the
     * header out.
     */
    fun getAuthorization(): String?{
        if (AccountManager.isAlreadyLogin()) {
            val token = AccountManager.getToken()
            if (!token.isNullOrEmpty()) {
                return "Bearer $token"
            }
        }
        return null
    }

    fun getContentType(): String{
        return "application/json;charset=utf-8"
    }

}
