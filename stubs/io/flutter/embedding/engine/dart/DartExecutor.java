/*
 * Stand-in for Flutter's Dart executor (see com/idlefish/flutterboost/FlutterBoost.java): no Dart
 * runs. It keeps the method-call handler of each channel; invokeMethodFromDart is what a Dart page
 * does to call native code over a channel (the reply comes to the given result).
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private boolean running;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        running = true;
    }

    public boolean isExecutingDart() {
        return running;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    public void invokeMethodFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        // The handler runs at once on the caller's thread; in Flutter, calls from Dart reach
        // handlers on the platform's main thread.
        handler.onMethodCall(new MethodCall(method, arguments), result);
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String name) {
            dartEntrypointFunctionName = name;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
