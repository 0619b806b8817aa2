// Small stand-in for DSBridge (wendu.dsbridge.DWebView): the page reaches each added object as
// window.<namespace> through the platform's JavaScript interfaces.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with JavaScript on, whose page can call the app's handler objects by namespace.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Makes object's @JavascriptInterface methods callable from the page as namespace.method(..). */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace, object);
        // The library instead routes every page call through one bridge object, as
        // dsBridge.call("namespace.method"), rather than one interface per object.
        addJavascriptInterface(object, namespace);
    }
}
