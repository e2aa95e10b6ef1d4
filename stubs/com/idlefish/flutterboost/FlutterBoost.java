/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which isn't served and runs the Flutter
 * engine, which can't run on the JVM: a plain stand-in. open() keeps the page it was asked to
 * open (its name and arguments) and opens nothing; opened() lists them, latest last.
 */
package com.idlefish.flutterboost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final List<FlutterBoostRouteOptions> opened = Collections.synchronizedList(new ArrayList<>());

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        opened.add(options);
    }

    public List<FlutterBoostRouteOptions> opened() {
        return new ArrayList<>(opened);
    }
}
