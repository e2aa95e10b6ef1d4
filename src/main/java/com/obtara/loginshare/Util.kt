/*
 * Checks whether WeChat or QQ is installed by looking up each app's fixed package name through
 * PackageManager.
 */
package com.obtara.loginshare

import android.content.Context
import android.content.pm.PackageManager

internal object Util {
    private const val PACKAGE_NAME_WX = "com.tencent.mm" // 微信包名
    private const val PACKAGE_NAME_QQ = "com.tencent.mobileqq" // QQ 包名

    fun isWxInstalled(context: Context): Boolean {
        return isPackageInstalled(context, PACKAGE_NAME_WX)
    }

    fun isQqInstalled(context: Context): Boolean {
        return isPackageInstalled(context, PACKAGE_NAME_QQ)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so a lookup
     * that returns means true and only that exception maps to false; any other exception
     * propagates.
     */
    private fun isPackageInstalled(context: Context, pkgName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
