/*
 * Holds the Application passed to init and exposes app-wide objects and package facts read through
 * it: resources, theme, assets, package manager, app name, version and display settings. Every
 * getter here except getLanguageWithRegion goes through getApp, so init must be called before any
 * of them.
 */
package com.obtara.common.utils

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * Base Util
 */
object BaseUtil {
    /**
     * Set by init; calling init again replaces the stored application.
     */
    private lateinit var sApp: Application

    /**
     * Stores the application object.
     *
     * @param app application
     */
    @JvmStatic
    fun init(app: Application) {
        sApp = app
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    @JvmStatic
    fun getApp(): Application {
        if (!this::sApp.isLateinit) throw NullPointerException("reflect failed.")
        // If init was never called, reading this lateinit property fails with
        // UninitializedPropertyAccessException.
        return sApp
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    private fun getApplicationByReflect(): Application {
        // Asks the framework's ActivityThread class, through reflection, for the current thread
        // and then its Application; any of the caught reflection failures is printed and ends in
        // the same NullPointerException as a null result.
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val app = activityThread.getMethod("getApplication").invoke(thread)
            if (app == null) {
                throw NullPointerException("u should init first")
            } else {
                return app as Application
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        throw NullPointerException("u should init first")
    }

    @JvmStatic
    fun getResources(): Resources {
        return getApp().resources
    }

    @JvmStatic
    fun getTheme(): Resources.Theme {
        return getApp().theme
    }

    @JvmStatic
    fun getAssets(): AssetManager {
        return getApp().assets
    }

    @JvmStatic
    fun getPackageName(): String {
        return getApp().packageName
    }

    @JvmStatic
    fun getAppName(): String {
        // The label comes from ApplicationInfo, so it is the app's display name rather than its
        // package name.
        val applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0)
        return getPackageManager().getApplicationLabel(applicationInfo).toString()
    }

    @JvmStatic
    fun getPackageManager(): PackageManager {
        return getApp().packageManager
    }

    @JvmStatic
    fun getAppVersionName(): String {
        val packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0)
        return packageInfo.versionName
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(): Long {
        val packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0)
        // longVersionCode exists only from API 28 (P); on older devices the int versionCode is
        // widened, e.g. 42 becomes 42L.
        return if (AndroidVersion.atLeast(Build.VERSION_CODES.P)) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    @JvmStatic
    fun getConfiguration(): Configuration {
        return getApp().resources.configuration
    }

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics {
        return getApp().resources.displayMetrics
    }

    @JvmStatic
    fun getLanguageWithRegion(): String {
        val locale = Locale.getDefault()
        // Joins language and country with an underscore, e.g. English in the United States gives
        // "en_US"; when no country is set the result ends with the underscore.
        return locale.language + "_" + locale.country
    }
}
