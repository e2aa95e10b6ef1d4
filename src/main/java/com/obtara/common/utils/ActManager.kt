package com.obtara.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Null counts as invalid. From API 17 a finishing but not yet destroyed activity still counts as
 * valid.
 */
fun Activity?.isValid() = this != null && if (AndroidVersion.atLeast(17)) !this.isDestroyed else !this.isFinishing

/**
 * The activities that are alive, in the order they were created; the application registers it
 * with registerActivityLifecycleCallbacks through init.
 */
object ActManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** The activity created last that is still alive. */
    @JvmStatic
    fun top(): Activity? = activities.lastOrNull()

    @JvmStatic
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun finish(activity: Activity?) {
        if (activity.isValid()) activity?.finish()
    }

    @JvmStatic
    fun finishAll() {
        activities.toList().forEach { finish(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
