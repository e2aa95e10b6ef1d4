/*
 * Aims the app's HTTP client and router at a running Backend before a test drives its screens.
 */
package com.obtara.backend

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.obtara.base.net.HttpConfig
import com.obtara.config.NetConfig
import org.robolectric.RuntimeEnvironment

/**
 * Points the app at [backend] through the environment page's setting (a custom host), and starts
 * ARouter again on this test's app (it keeps its state across the tests of a JVM).
 */
fun pointAppAt(backend: Backend, app: Application = RuntimeEnvironment.getApplication()) {
    NetConfig.setEnv(NetConfig.ENV_CUSTOM, backend.url)
    // Runs after setEnv, so getHttpHost already returns the backend's URL.
    HttpConfig.init(app, NetConfig.getHttpHost())
    ARouter.openDebug()
    runCatching { ARouter.getInstance().destroy() }
    ARouter.init(app)
}
