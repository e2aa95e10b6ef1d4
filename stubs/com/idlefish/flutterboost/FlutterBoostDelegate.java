/* Stand-in for FlutterBoost's delegate (see FlutterBoost.java): the app opens the pages asked for. */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
