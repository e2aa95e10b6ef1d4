// Stand-in for the Flutter engine's method channel (io.flutter.plugin.common), which isn't served
// and needs the engine: only the answer to a call from the Dart side, Result.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);
    }
}
