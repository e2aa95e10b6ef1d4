/*
 * Stand-in for FlutterBoost (the Flutter page engine, not served here; Flutter can't run on the
 * JVM). setup() keeps the app's delegate and engine and follows the activity in front
 * (currentActivity); open() keeps the page asked for (openedPages) and hands it to the delegate's
 * pushFlutterRoute, which opens the app's Flutter container page; nothing is rendered. Events go
 * both ways by name: addEventListener / sendEventToFlutter on the native side, and for the Dart
 * side (tests, the start command) sendEventToNative, pushNativeRoute and eventsSentToFlutter.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    public static final String ENGINE_ID = "flutter_boost_default_engine";

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final List<FlutterBoostRouteOptions> openedPages = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> eventsToFlutter = new ArrayList<>();
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;
    private Application application;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (this.application != application) {
            // A new application is a new process: what the last one registered is gone.
            this.application = application;
            listeners.clear();
            eventsToFlutter.clear();
            openedPages.clear();
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        FlutterEngine engine = FlutterEngineCache.getInstance().get(ENGINE_ID);
        if (engine == null) {
            engine = new FlutterEngine(application);
            FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** The engine that setup() started; its Dart executor carries the method channels. */
    public FlutterEngine getEngine() {
        return FlutterEngineCache.getInstance().get(ENGINE_ID);
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.i("FlutterBoost", "open " + options.pageName() + " " + options.arguments());
        openedPages.add(options);
        if (delegate != null) {
            delegate.pushFlutterRoute(options);
        }
    }

    /** The pages asked for so far, oldest first. */
    public List<FlutterBoostRouteOptions> openedPages() {
        return openedPages;
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        final List<EventListener> owner = list;
        return () -> owner.remove(listener);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        // The event is only recorded for eventsSentToFlutter; FlutterBoost hands it to the Dart
        // side over its channel.
        eventsToFlutter.add(new java.util.AbstractMap.SimpleEntry<>(key, args));
    }

    /** The events native code sent to the Dart side, oldest first. */
    public List<Map.Entry<String, Map<String, Object>>> eventsSentToFlutter() {
        return eventsToFlutter;
    }

    /** What a Dart page does to send an event to native listeners. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list == null) return;
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(key, args);
        }
    }

    /** What a Dart page does to open a native page. */
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        if (delegate != null) {
            delegate.pushNativeRoute(options);
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = activity; }
        @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
        @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) currentActivity = null;
        }
    }
}
