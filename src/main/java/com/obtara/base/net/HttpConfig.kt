/*
 * Sets up the shared networking client once, with timeouts, an on-disk cache, logging, persistent
 * cookies, the header interceptor, a response converter and the token-refresh interceptor. The
 * converter reads the code, message and data fields of each response. Its error callback also
 * forces a logout when the server reports an expired token. logout clears session state only if a
 * user is still logged in, so expiry codes that arrive after the first one do nothing further.
 */
package com.obtara.base.net

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.IMessageService
import com.obtara.common.utils.ActManager
import com.obtara.net.NetConfig
import com.obtara.net.convert.SerializationConverter
import com.obtara.net.cookie.PersistentCookieJar
import com.obtara.net.interceptor.LogRecordInterceptor
import com.obtara.net.okhttp.setConverter
import com.obtara.net.okhttp.setDebug
import com.obtara.net.okhttp.setRequestInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache

object HttpConfig {

    const val CODE_SUCCESS = "0"
    const val CODE_TOKEN_EXPIRED = "10005"

    const val CODE_WALLET_INSUFFICIENT_DIAMOND_ERROR = "21101" // 钻石不足错误码
    const val CODE_WALLET_INSUFFICIENT_COIN_ERROR = "21102" // 金币不足错误码

    const val CODE = "code"
    const val DATA = "data"
    const val MESSAGE = "message"

    /**
     * Relative name only; init resolves it under the app's cache directory.
     */
    private val cacheDir = File("http_cache")
    /**
     * 128 * 1024 * 1024 = 134217728 bytes.
     */
    private const val CACHE_SIZE = 128 * 1024 * 1024L // 这个值只是一个上限，不会立即生效
    private const val MAX_CONTENT_LENGTH = 250000000L
    private const val CONNECT_TIMEOUT = 30L
    private const val READ_TIMEOUT = 30L
    private const val WRITE_TIMEOUT = 30L

    @JvmStatic
    fun init(context: Context, baseUrl: String) {
        Logger.t("HttpConfig").d("baseUrl: $baseUrl")
        NetConfig.initialize(baseUrl, context) {
            // 连接超时时间
            connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            // 读超时时间
            readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            // 写超时时间
            writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            // 缓存配置
            cache(Cache(File(context.cacheDir, cacheDir.path), CACHE_SIZE))
            // 设置debug信息
            setDebug(false)
            addInterceptor(LogRecordInterceptor(false))
            cookieJar(PersistentCookieJar(context))
            setRequestInterceptor(CustomRequestInterceptor())
            // Tells the converter which code string means success and which JSON keys hold the
            // code, the message and the data; the lambda receives a code and returns a string.
            setConverter(
                    SerializationConverter(
                        CODE_SUCCESS,
                        CODE,
                        MESSAGE,
                        DATA
                    ) { code ->
                        if (code == CODE_TOKEN_EXPIRED) {
                            logout(context)
                        }
                        // A non-numeric code makes toInt throw NumberFormatException. Example:
                        // 10005 gives a text with the code appended, while 21101 gives an empty
                        // string.
                        if (code.toInt() < 10100) {
                            "服务异常. code = $code"
                        } else ""
                    }
            )
            // Added after the converter setup; it reads a replacement token from the headers of
            // each response.
            addInterceptor(RefreshTokenInterceptor())
        }
    }

    internal fun logout(context: Context) {
        // Order: stop IM by local broadcast, close all activities, log out the message service if
        // the router finds one, clear the user info, then open the login page.
        if (AccountManager.isAlreadyLogin()) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.obtara.im.action.STOP"))
            ActManager.finishAll()
            ARouter.getInstance().navigation(IMessageService::class.java)
                ?.logout()
            AccountManager.setUserInfo(null)
            PicaPageManager.openLoginPage()
        }
    }

}
