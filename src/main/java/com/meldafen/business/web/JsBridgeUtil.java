/*
 * Posts the load to the web view's own message queue, so it runs later on the UI thread whatever
 * thread the caller is on.
 */
package com.meldafen.business.web;

import wendu.dsbridge.DWebView;

/**
 * Loads a URL or a "javascript:" call into the bridge web view on its UI thread, so that callers on
 * a JavaScript-interface thread can use it too.
 */
public class JsBridgeUtil {

    public static void loadUrl(final DWebView webView, final String url) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
