/*
 * Stand-in for FlutterBoost (the Flutter page engine, not served here; Flutter can't run on the
 * JVM): open() takes the page a native caller asks for and keeps it, in order, as the pages the
 * engine was asked to show (openedPages); nothing is rendered.
 */
package com.idlefish.flutterboost;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final List<FlutterBoostRouteOptions> openedPages = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        Log.i("FlutterBoost", "open " + options.pageName() + " " + options.arguments());
        openedPages.add(options);
    }

    /** The pages asked for so far, oldest first. */
    public List<FlutterBoostRouteOptions> openedPages() {
        return openedPages;
    }
}
