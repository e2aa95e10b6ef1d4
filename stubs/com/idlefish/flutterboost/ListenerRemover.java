/* Stand-in for FlutterBoost's listener remover (see FlutterBoost.java). */
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
