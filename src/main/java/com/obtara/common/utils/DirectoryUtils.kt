/*
 * Resolves a cache folder path from the application object that BaseUtil.getApp() answers.
 */
package com.obtara.common.utils

object DirectoryUtils {

    /** The app's external cache folder, or its internal one when there is no external storage. */
    @JvmStatic
    fun getAppExternalCacheStorage(): String =
        (BaseUtil.getApp().externalCacheDir ?: BaseUtil.getApp().cacheDir).absolutePath
}
