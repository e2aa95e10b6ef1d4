/*
 * Stand-in for DSBridge (not served by the registry): the X5 WebView with a JavaScript bridge.
 * Java objects are added by namespace; the page calls their @JavascriptInterface methods through
 * the one interface this view adds, `_dsbridge`:
 *
 *   _dsbridge.call("common.getToken", JSON.stringify({data: arg, callback: "cb1"}))
 *
 * answers {"code": 0, "data": result} at once (code -1 with a message when there is no such
 * method). A method taking (Object, CompletionHandler) answers later: its handler calls the page's
 * global function named by `callback` with the same {code, data}. A method name without a dot
 * is looked up in the "" namespace. callHandler(method, args) calls the page's
 * window._dsbridgeHandle(method, args).
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> namespaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only the bridge itself is added; DSBridge also registers its internal _dsb namespace
        // (hasNativeMethod, dsinit, returnValue and others), so page calls to those get the
        // missing-namespace answer here.
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /**
     * Makes the object's @JavascriptInterface methods callable as `namespace.method`; an object
     * added again under the same namespace replaces the first.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * Calls the page's handler for method with the arguments (as a JSON array).
     */
    public void callHandler(String method, Object[] args) {
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(arg == null ? JSONObject.NULL : arg);
            }
        }
        // Sent at once; DSBridge queues calls until the page's bridge has initialised and hands
        // them to window._handleMessageFromNative with an id for the reply, which this stub never
        // returns.
        evaluate("window._dsbridgeHandle&&window._dsbridgeHandle(" + JSONObject.quote(method) + "," + data + ")");
    }

    private void evaluate(final String script) {
        Runnable run = () -> evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    private static String answer(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1,\"data\":null}";
        }
    }

    private static Method find(Object target, String name, Class<?>... parameters) {
        try {
            Method method = target.getClass().getMethod(name, parameters);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * The interface the page sees as `_dsbridge`.
     */
    public final class Bridge {
        @JavascriptInterface
        public String call(String method, String argJson) {
            int dot = method.lastIndexOf('.');
            String namespace = dot < 0 ? "" : method.substring(0, dot);
            String name = method.substring(dot + 1);
            Object target = namespaces.get(namespace);
            if (target == null) {
                return answer(-1, "No JavaScript object in namespace '" + namespace + "'");
            }
            Object data = JSONObject.NULL;
            String callback = null;
            try {
                JSONObject arg = argJson == null || argJson.isEmpty() ? new JSONObject() : new JSONObject(argJson);
                data = arg.opt("data");
                if (data == null) {
                    data = JSONObject.NULL;
                }
                callback = arg.optString("callback", null);
            } catch (JSONException e) {
                return answer(-1, "The arguments of " + method + " are not JSON");
            }
            Method async = find(target, name, Object.class, CompletionHandler.class);
            Method sync = find(target, name, Object.class);
            Method noArg = find(target, name);
            try {
                // DSBridge picks the (Object, CompletionHandler) method whenever one exists and
                // has no no-argument form; this stub chooses the asynchronous one only with a
                // callback or when nothing else matches, and also calls no-argument methods.
                if (async != null && (callback != null || (sync == null && noArg == null))) {
                    async.invoke(target, data, new Answer<>(callback));
                    return answer(0, null);
                }
                if (sync != null) {
                    return answer(0, sync.invoke(target, data));
                }
                if (noArg != null) {
                    return answer(0, noArg.invoke(target));
                }
            } catch (IllegalAccessException e) {
                return answer(-1, e.toString());
            } catch (InvocationTargetException e) {
                return answer(-1, String.valueOf(e.getCause()));
            }
            return answer(-1, "No JavaScript interface method " + method);
        }
    }

    /**
     * Answers one asynchronous call through the page's callback; after complete it answers no
     * more.
     */
    private class Answer<T> implements CompletionHandler<T> {
        private final String callback;
        private boolean done;

        Answer(String callback) {
            this.callback = callback;
        }

        @Override
        public synchronized void complete(T retValue) {
            if (done) {
                return;
            }
            done = true;
            if (callback != null) {
                String name = JSONObject.quote(callback);
                evaluate("try{window[" + name + "](" + answer(0, retValue) + ");delete window[" + name + "]}catch(e){}");
            }
        }

        @Override
        public void complete() {
            complete(null);
        }
    }
}
