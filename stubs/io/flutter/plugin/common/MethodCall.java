/* Stand-in for Flutter's method call (see io/flutter/embedding/engine/dart/DartExecutor.java). */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
