// Stands for: FlutterBoost, the container that opens the app's Flutter pages (not served, and
// its Flutter engine can't run on the JVM). A plain stand-in for the engine: open() is taken and
// logged, and no Flutter page shows.
package com.idlefish.flutterboost;

public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        System.out.println("[flutter] open " + options.pageName() + " " + options.arguments());
    }
}
