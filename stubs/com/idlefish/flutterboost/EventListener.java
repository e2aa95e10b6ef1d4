/* Stand-in for FlutterBoost's event listener (see FlutterBoost.java): an event from the Dart side. */
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
