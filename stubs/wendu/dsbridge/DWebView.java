// Stand-in for DSBridge-Android (wendu.dsbridge.DWebView): a WebView that exposes the registered Java objects to the page's
// script and answers its calls. The page calls window._dsbridge.call("namespace.method", '{"data":...,"_dscbstub":"cb"}');
// a method (Object arg) answers at once, a method (Object arg, CompletionHandler) answers through the page's callback function.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers a Java object whose public methods the page may call as "namespace.method" ("" for no namespace) */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs the script in the page, on the main thread */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    private String dispatch(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method method = findMethod(target.getClass(), methodName, callback != null);
            boolean async = method != null && method.getParameterTypes().length == 2;
            if (method == null) {
                return ret.toString();
            }
            method.setAccessible(true);
            if (async) {
                method.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(callback, retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(callback, null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(callback, value, false);
                    }
                });
            } else {
                ret.put("data", method.invoke(target, arg));
            }
            ret.put("code", 0);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
            }
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> clazz, String name, boolean preferAsync) {
        Method sync = null;
        Method async = null;
        for (Method m : clazz.getMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 2 && p[0] == Object.class && p[1] == CompletionHandler.class) {
                async = m;
            } else if (p.length == 1 && p[0] == Object.class) {
                sync = m;
            }
        }
        return preferAsync && async != null ? async : (sync != null ? sync : async);
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("code", 0);
            data.put("data", value);
            String script = String.format("%s(%s.data);", callback, data);
            if (complete) {
                script += "delete window." + callback;
            }
            evaluateJavascript(script);
        } catch (JSONException ignored) {
        }
    }
}
