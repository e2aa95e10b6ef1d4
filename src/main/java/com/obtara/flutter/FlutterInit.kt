/*
 * Starts a single Flutter engine at startup, caches it, and then configures FlutterBoost routing.
 * When Flutter asks to open a native page, the request goes to
 * FlutterPageRouter.openPageByUrlFromFlutter. When it asks to open a Flutter page,
 * FlutterCustomActivity is started on the cached engine. The setup callback binds the method
 * channel to FlutterChannelListener.handler, and registerEvent runs last, after setup has been
 * called.
 */
package com.obtara.flutter

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.obtara.common.base.BaseApplication
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

object FlutterInit {
    /**
     * A null application fails here with a NullPointerException before any engine or FlutterBoost
     * state is created.
     */
    fun init(application: BaseApplication?) {
        // Instantiate a FlutterEngine.
        val flutterEngine = FlutterEngine(application!!)
        // Start executing Dart code in the FlutterEngine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )

        // Cache the FlutterEngine to be used by FlutterFragment.
        FlutterEngineCache.getInstance().put("cb_default_engine", flutterEngine);

        FlutterBoost
            .instance()
            .setup(application, object : FlutterBoostDelegate {
                override fun pushNativeRoute(flutterBoostRouteOptions: FlutterBoostRouteOptions) {
                    FlutterPageRouter.openPageByUrlFromFlutter(
                        flutterBoostRouteOptions.pageName(),
                        flutterBoostRouteOptions.arguments()
                    )
                }

                override fun pushFlutterRoute(flutterBoostRouteOptions: FlutterBoostRouteOptions) {
                    // destroyEngineWithActivity(false) keeps the shared engine alive when this
                    // activity finishes; the intent is built from, and started by, FlutterBoost's
                    // current activity.
                    val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterCustomActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .destroyEngineWithActivity(false)
                        .url(flutterBoostRouteOptions.pageName())
                        .urlParams(flutterBoostRouteOptions.arguments())
                        .build(FlutterBoost.instance().currentActivity())
                    FlutterBoost.instance().currentActivity().startActivity(intent)
                }
            }) {
                // This runs with the engine FlutterBoost passes to the setup callback, so the
                // channel named PICA_METHOD_CHANNEL is bound on that engine's Dart executor.
                MethodChannel(
                    it.dartExecutor,
                    FlutterEventHelper.PICA_METHOD_CHANNEL).setMethodCallHandler(
                    FlutterChannelListener.handler)
            }

        FlutterEventHelper.registerEvent()
    }
}
