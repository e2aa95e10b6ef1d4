/*
 * Keeps each platform's settings in one place: the QQ app ID and file provider authority, the
 * WeChat app ID and secret, and the Umeng app key and secret.
 */
package com.obtara.loginshare

internal object Constant {
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_APP_AUTHORITIES = "com.obtara.loginshare.fileprovider"

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    const val UMENG_APP_SECRET = "YOUR_UMENG_APP_SECRET"
}
