/* Stand-in for Flutter's messenger (see io/flutter/embedding/engine/dart/DartExecutor.java). */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's takes BinaryMessageHandler instead.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
