/* Stand-in for Flutter's launch settings (see com/idlefish/flutterboost/FlutterBoost.java). */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode { opaque, transparent }
}
