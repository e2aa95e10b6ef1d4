/*
 * Namespaces under which bridge objects are registered on the web view, used by JavaScript as call
 * prefixes.
 */
package com.obtara.base.web.api

object JSNamespace {

    /**
     * 礼物特效 JSApi
     */
    const val GIFT = "gift"

    /**
     * 通用 JsApi
     */
    const val COMMON = "common"

    /**
     * 获取一些通用信息，如包名、状态栏高度等
     */
    const val UTIL = "util"

    /**
     * Native 通知 H5 的 Api
     */
    const val NOTICE = "noticeNative"
}
