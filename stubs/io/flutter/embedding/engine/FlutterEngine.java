/*
 * Stand-in for the Flutter engine (see com/idlefish/flutterboost/FlutterBoost.java): no Dart
 * runs; its Dart executor carries the method channels registered on it.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * Ignores context; real engine loads native code here.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
