/*
 * Compares the device's SDK_INT, or the app's targetSdkVersion, against a given API level using
 * strict and non-strict comparisons. The target checks read applicationInfo through
 * BaseUtil.getApp, so BaseUtil.init must have run first.
 */
package com.obtara.common.utils

import android.os.Build

/**
 * Android Version Util
 */
object AndroidVersion {
    @JvmStatic
    fun above(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT > sdkVersion

    @JvmStatic
    fun below(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT < sdkVersion

    @JvmStatic
    fun atLeast(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT >= sdkVersion

    @JvmStatic
    fun at(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT == sdkVersion

    /**
     * Read again on every call; targetSdkVersion is the value declared by the installed app, not
     * the device level.
     */
    @JvmStatic
    fun getTargetSdkVersion(): Int = BaseUtil.getApp().applicationInfo.targetSdkVersion

    @JvmStatic
    fun targetAtLeast(sdkVersion: Int): Boolean = getTargetSdkVersion() >= sdkVersion

    @JvmStatic
    fun targetAt(sdkVersion: Int): Boolean = getTargetSdkVersion() == sdkVersion

    @JvmStatic
    fun targetAbove(sdkVersion: Int): Boolean = getTargetSdkVersion() > sdkVersion

    @JvmStatic
    fun targetBelow(sdkVersion: Int): Boolean = getTargetSdkVersion() < sdkVersion
}
